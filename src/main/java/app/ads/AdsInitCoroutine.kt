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
    withContext(Dispatchers.Main) { AdsWarmupCoroutine(adsManager) }
}
