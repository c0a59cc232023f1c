/*
 * One callback class for three interfaces, with the type and target chosen by whoever builds it.
 * As a deferred handler it hands the native component to a NativeBridge. As an observer it
 * forwards each value to a DownloadPageObserver. As a task continuation it either reports whether
 * a Crashlytics report was enqueued or releases a waiting latch.
 */
package app.crashlytics;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import inject.DeferredHandler;
import inject.Provider;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import report.ReportResult;

import app.ui.DownloadPageObserver;

/**
 * Dispatches by type: the constructor from NativeBridge passes 0, so onNativeAvailable casts
 * target to NativeBridge; onChanged casts it to DownloadPageObserver; then casts it to CountDownLatch
 * unless type is 4.
 */
public final class CrashlyticsCallback implements DeferredHandler, Observer, Continuation {
    public final int type;
    public final Object target;

    public CrashlyticsCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onNativeAvailable(Provider provider) {
        NativeBridge bridge = (NativeBridge) target;
        bridge.getClass();
        // Level 3 is debug, so this message appears only when the tag is enabled at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Once stored, the bridge forwards its calls to this instance instead of its fallbacks.
        NativeBridge available = (NativeBridge) provider.get();
        bridge.delegate.set(available);
    }

    @Override
    public void onChanged(Object arg) {
        // Every type forwards the same value unchanged to the observer's invoke.
        switch (type) {
            case 1: {
                ((DownloadPageObserver) target).invoke(arg);
                return;
            }
            case 2: {
                ((DownloadPageObserver) target).invoke(arg);
                return;
            }
            default: {
                ((DownloadPageObserver) target).invoke(arg);
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (type) {
            case 4: {
                boolean enqueued;
                // Success means the report was enqueued, after which its file is deleted from
                // disk.
                if (task.isSuccessful()) {
                    ReportResult result = (ReportResult) task.getResult();
                    CrashlyticsLogger logger = CrashlyticsLogger.INSTANCE;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId);
                    File reportFile = result.reportFile;
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    enqueued = true;
                } else {
                    // Logged through Log.w directly, so it is not gated by the logger's level
                    // check.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
            // Lets a thread waiting on the latch continue; the task's own result is ignored.
            default: {
                ((CountDownLatch) target).countDown();
                return null;
            }
        }
    }
}
