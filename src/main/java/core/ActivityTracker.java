package core;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity last resumed, kept by tracker.LifecycleTracker; the remove-ads dialog launches the billing flow on it.
 */
public final class ActivityTracker {
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
}
