package ads

import android.app.Activity

/**
 * How ads are shown, set once by the splash screen from the remote config: [showOnce] lets one
 * full-screen or dialog ad show per session, [activityFilter] names the activities no app-open ad
 * may cover (null: none is shown), [admobFirst] orders the networks.
 */
class AdConfig(
    @JvmField val showOnce: Boolean,
    @JvmField val adsEnabled: Boolean,
    @JvmField val activityFilter: ((Activity) -> Boolean)?,
    @JvmField val admobFirst: Boolean,
    @JvmField val useApplovinHomeAd: Boolean,
)
