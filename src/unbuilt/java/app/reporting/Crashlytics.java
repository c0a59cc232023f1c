/*
 * Entry point for recording non-fatal exceptions. getInstance fetches the instance registered in
 * AppRegistry, and recordException builds an event on the caller's thread and queues it on the
 * controller's worker.
 */
package app.reporting;

import android.util.Log;

import app.util.AppRegistry;

import helpers.SwitchRunnable;

import reportcore.CrashController;
import reportcore.CrashCore;

import tasks.ExceptionEventTask;
import tasks.TaskWorker;

public final class Crashlytics {
    public final CrashCore core;

    public Crashlytics(CrashCore core) {
        this.core = core;
    }

    /**
     * Returns the registered instance; throws when the component is missing.
     */
    public static Crashlytics getInstance() {
        Crashlytics crashlytics = (Crashlytics) AppRegistry.getDefault().get(Crashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        } else {
            return crashlytics;
        }
    }

    /**
     * Queues a non-fatal exception on the worker; a null value is logged and ignored.
     */
    public final void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null);
        } else {
            CrashController controller = this.core.controller;
            Thread currentThread = Thread.currentThread();
            // getClass() throws NullPointerException at once if controller is null.
            controller.getClass();
            // The time and thread are taken on the caller's side before queuing, so the event
            // names where the exception was recorded, not the worker thread.
            long timestamp = System.currentTimeMillis();
            ExceptionEventTask eventCallable = new ExceptionEventTask(controller, timestamp, throwable, currentThread);
            TaskWorker worker = controller.worker;
            worker.getClass();
            // Submitted rather than run, so recordException returns without waiting for the event
            // to be handled.
            worker.submit(new SwitchRunnable(eventCallable, 3));
        }
    }
}
