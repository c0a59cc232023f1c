package state

import com.google.firebase.analytics.FirebaseAnalytics

/** TEMPORARY: the app's analytics holder (BasicApp sets it), only the member FetchMetadataJob reads. */
object AppState {
    @JvmField
    var analytics: FirebaseAnalytics? = null
}
