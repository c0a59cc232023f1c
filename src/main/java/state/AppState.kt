package state

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's shared state: the analytics instance that BasicApp sets, and the loader flag. */
object AppState {
    @JvmField
    var analytics: FirebaseAnalytics? = null

    @JvmField
    var flag: Boolean = false
}
