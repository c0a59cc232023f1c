/*
 * Stands in for a native Crashlytics component that may arrive later. The constructor registers a
 * callback that stores the real instance in delegate. Until that happens the getters return the
 * fallback logger and report not ready and no session. Opening a session is always queued on the
 * deferred component instead of going through delegate.
 */
package app.crashlytics;

import android.util.Log;

import deferred.DeferredComponent;

import java.util.concurrent.atomic.AtomicReference;

import session.SessionData;

import tasks.OpenSessionTask;

import util.Strings;

public final class NativeBridge {
    public final DeferredComponent nativeComponent;
    /**
     * Empty until the component is available; atomic so a value set from the callback is seen by
     * any reading thread.
     */
    public final AtomicReference<NativeBridge> delegate = new AtomicReference(null);
    public static final CrashlyticsLogger DISABLED = new CrashlyticsLogger();

    public NativeBridge(DeferredComponent nativeComponent) {
        this.nativeComponent = nativeComponent;
        nativeComponent.whenAvailable(new CrashlyticsCallback(this, 0));
    }

    public CrashlyticsLogger getLogger(String sessionId) {
        NativeBridge bridge = (NativeBridge)this.delegate.get();
        CrashlyticsLogger logger;
        if (bridge == null) {
            // Used while no component has arrived yet.
            logger = DISABLED;
        } else {
            logger = bridge.getLogger(sessionId);
        }

        return logger;
    }

    public boolean isReady() {
        NativeBridge bridge = (NativeBridge)this.delegate.get();
        boolean ready;
        if (bridge != null && bridge.isReady()) {
            ready = true;
        } else {
            ready = false;
        }

        return ready;
    }

    public boolean hasSessionFor(String sessionId) {
        NativeBridge bridge = (NativeBridge)this.delegate.get();
        boolean hasSession;
        if (bridge != null && bridge.hasSessionFor(sessionId)) {
            hasSession = true;
        } else {
            hasSession = false;
        }

        return hasSession;
    }

    public void openSession(String sessionId, long timestamp, SessionData sessionData) {
        String message = Strings.concat("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        OpenSessionTask task = new OpenSessionTask(sessionId, timestamp, sessionData);
        // The open session task is queued until the component is available.
        this.nativeComponent.whenAvailable(task);
    }
}
