package app.ads

import androidx.lifecycle.ProcessLifecycleOwner
import com.valderio.admob.AdsManager

/**
 * The warm-up after the networks are initialised, run on the main thread: AdsManager starts
 * hearing the app come to the front (its ON_START shows the app-open ad).
 */
fun warmUpAds(adsManager: AdsManager) {
    // Lifecycle observers must be added on the main thread, which is why the warm-up runs there.
    ProcessLifecycleOwner.get().lifecycle.addObserver(adsManager)
}
