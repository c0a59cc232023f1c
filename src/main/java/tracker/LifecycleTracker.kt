package tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import core.ActivityTracker
import java.lang.ref.WeakReference

/** Activity callbacks that BasicApp registers: keeps the activity in front in core.ActivityTracker. */
object LifecycleTracker : Application.ActivityLifecycleCallbacks {
    // BasicApp calls it once after registering; the tracking needs no more set-up
    fun handle() {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        // A weak reference, so the tracker does not keep a finished activity alive.
        ActivityTracker.currentActivity = WeakReference(activity)
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is still the tracked one; one resumed since
        // keeps its place.
        if (ActivityTracker.currentActivity.get() === activity) ActivityTracker.currentActivity = WeakReference(null)
    }
}
