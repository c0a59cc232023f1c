package settings

import android.app.Activity
import remote.RemoteConfig

/** The app-open ad filter: true keeps the ad away, which the remote config's show_open_ad does for every activity. */
object AdSettings : (Activity) -> Boolean {
    /**
     * The current config is read on each call, so a newly activated value applies to the next
     * activity.
     */
    override fun invoke(activity: Activity): Boolean = !RemoteConfig.config.showOpenPageAd
}
