package app.ads

import android.content.Context
import com.valderio.admob.AdsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Khởi tạo từng ad provider với context, rồi chạy bước warm-up quảng cáo trên Main dispatcher.
 */

suspend fun adsInitCoroutine(context: Context, adsManager: AdsManager) {
    // Providers are initialized one by one on the caller's context, all before the warm-up step,
    // which only starts after every initialize call has returned.
    AdsManager.getAdProviders().forEach {
        it.initialize(context)
    }

    // Bước warm-up chạy trên Main dispatcher
    withContext(Dispatchers.Main) { warmUpAds(adsManager) }
}

/** The coroutine SplashActivity launches once per process: [adsInitCoroutine]. */
class AdsInitCoroutine(
    private val context: Context,
    private val adsManager: AdsManager,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = adsInitCoroutine(context, adsManager)
}
