package ads

import app.ads.AdLoader
import app.ads.AdmobAdLoader
import app.ads2.ApplovinAdLoader
import com.valderio.admob.AdsManager

/** The ad networks in the order AdsManager tries them: AdMob first unless the config says otherwise. */
object AdProviderSource : () -> List<AdLoader> {
    /**
     * Builds new loaders on every call, and reads admobFirst and useApplovinHomeAd from the config
     * as it stands at that moment.
     */
    override fun invoke(): List<AdLoader> {
        val admob = AdmobAdLoader()
        val max = ApplovinAdLoader(AdsManager.config.useApplovinHomeAd)
        return if (AdsManager.config.admobFirst) listOf(admob, max) else listOf(max, admob)
    }
}
