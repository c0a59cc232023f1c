/*
 * Keeps a caller-supplied AtomicInteger in step with activity lifecycles, adding one on each
 * create and subtracting one on each destroy, so the code that holds the same instance can read
 * how many activities are alive.
 */
package counter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

/** Counts the activities of this process that are created and not yet destroyed. */
class ActivityCounter(val activityCount: AtomicInteger) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCount.incrementAndGet()
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount.decrementAndGet()
    }

    /**
     * Start, resume, pause, stop and state saving leave the count unchanged.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
