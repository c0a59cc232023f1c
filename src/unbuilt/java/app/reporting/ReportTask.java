/*
 * Callable that, when enabled, wraps a CoreAction(4) for the core and session in a TaskBridge and
 * runs it on the core's executor, which completes a TaskCompletionSource.
 */
package app.reporting;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import reportcore.CrashCore;
import reportcore.ExecutorHolder;

import session.SessionData;

import tasks.TaskBridge;

import work.CoreAction;

/**
 * Queues a core action on the core's executor when enabled. Returns null in both cases.
 */
public final class ReportTask implements Callable {
    public final SessionData sessionData;
    public final CrashCore core;
    public final boolean enabled;

    public ReportTask(boolean enabled, CrashCore core, SessionData sessionData) {
        this.enabled = enabled;
        this.core = core;
        this.sessionData = sessionData;
    }

    @Override
    public final Object call() {
        if (this.enabled) {
            // Created on each call, so every enabled call queues its own action.
            CoreAction action = new CoreAction(4, this.core, this.sessionData);
            ExecutorService executor = ExecutorHolder.shared;
            TaskCompletionSource tcs = new TaskCompletionSource();
            Executor exc = this.core.executor;
            exc.execute(new TaskBridge(action, exc, tcs, 6));
            // The task is fetched but not awaited, so call returns while the action may still be
            // running.
            Object ignored = tcs.getTask();
        }
        return null;
    }
}
