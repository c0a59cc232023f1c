/*
 * A process-wide singleton binds services and records the ServiceConnection objects it bound, so
 * that unbinding can use the stored entry. Binding refuses packages flagged as stopped. K_2
 * connections skip the record entirely. Other connections are recorded before binding, and the
 * record is dropped when binding fails or throws. Unbinding always goes through, ignoring
 * illegal-argument, illegal-state and no-such-element errors.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.C_2;
import com.google.android.gms.common.internal.K_2;

import packages.PackageInfoProvider;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import service.binding.ServiceBinder;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;

    public final ConcurrentHashMap boundConnections = new ConcurrentHashMap();

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock once the instance
     * exists.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        C_2.i(instance);
        return instance;
    }

    /**
     * The context's class name is used only in the duplicate-binding warning. With no executor,
     * the binding goes through ServiceBinder.
     */
    public final boolean bindService(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int flags) {
        return this.bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(final Context context, final ServiceConnection serviceConnection) {
        // K_2 connections are never recorded, so they fall through to a plain unbind.
        if (!(serviceConnection instanceof K_2)) {
            final ConcurrentHashMap boundConnections = this.boundConnections;
            if (boundConnections.containsKey(serviceConnection)) {
                try {
                    final ServiceConnection stored = (ServiceConnection)boundConnections.get(serviceConnection);
                    try {
                        context.unbindService(stored);
                    }
                    catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex) {}
                }
                finally {
                    // The record is dropped even if unbinding throws something not caught here.
                    boundConnections.remove(serviceConnection);
                }
                return;
            }
        }
        try {
            context.unbindService(serviceConnection);
        }
        catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex) {}
    }

    public final boolean bindInternal(final Context context, final String callerName, final Intent intent, final ServiceConnection key, final int flags, final Executor executor) {
        final ComponentName component = intent.getComponent();
        // The stopped-package check needs an explicit component. Implicit intents skip it.
        if (component != null) {
            final String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((PackageInfoProvider.from(context).getApplicationInfo(0, packageName).flags & 0x200000) != 0x0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            }
            catch (PackageManager.NameNotFoundException ex) {}
        }
        if (key instanceof K_2) {
            // The executor overload of Context.bindService exists from API 29. Below that, or
            // without an executor, ServiceBinder is used.
            return Build.VERSION.SDK_INT >= 29 && executor != null ? context.bindService(intent, flags, executor, key) : ServiceBinder.bindService(context, intent, key, flags);
        }
        final ConcurrentHashMap boundConnections = this.boundConnections;
        // The value equals the key, so the warning fires only when a distinct but equal connection
        // is already recorded. Rebinding the same object logs nothing and still binds.
        final ServiceConnection serviceConnection = (ServiceConnection)boundConnections.putIfAbsent(key, key);
        if (serviceConnection != null && key != serviceConnection) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", key, callerName, intent.getAction()));
        }
        boolean bound;
        try {
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bound = context.bindService(intent, flags, executor, key);
            }
            else {
                bound = ServiceBinder.bindService(context, intent, key, flags);
            }
        }
        catch (Throwable t) {
            // remove(key, key) drops only this exact mapping, so an entry held by a different
            // equal connection stays.
            boundConnections.remove(key, key);
            throw t;
        }
        // A refused binding leaves no record, and unbindService later falls back to a plain
        // unbind.
        if (!bound) {
            boundConnections.remove(key, key);
            return false;
        }
        return bound;
    }
}
