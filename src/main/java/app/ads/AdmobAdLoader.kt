package app.ads

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.valderio.admob.AdsManager

/**
 * The Google Mobile Ads network: it fills the home ad's template view. AdsManager is the load's
 * AdListener, so a failed load shows the house ad in its place.
 */
class AdmobAdLoader : AdLoader {
    override fun initialize(context: Context) = MobileAds.initialize(context)

    /**
     * This network has no container, app-open or interstitial ad here, so these return false and
     * the caller moves on.
     */
    override fun showNativeAd(container: ViewGroup, shimmer: ColorDrawable?) = false

    /**
     * Returns true as soon as the load is requested. The ad fills the view later, from the
     * forNativeAd callback.
     */
    override fun showTemplateAd(view: TemplateView, shimmer: ColorDrawable?): Boolean {
        com.google.android.gms.ads.AdLoader.Builder(view.context, NATIVE_AD_UNIT)
            .forNativeAd { ad ->
                shimmer?.let { view.setStyles(NativeTemplateStyle.Builder().withMainBackgroundColor(it).build()) }
                // The style is applied before the ad is set, so the view gets the shimmer colour
                // as its background.
                view.setNativeAd(ad)
            }
            .withAdListener(AdsManager.INSTANCE)
            .build()
            .loadAd(AdRequest.Builder().build())
        return true
    }

    override fun showAppOpenAd(activity: Activity) = false

    override fun showInterstitialAd(activity: Activity) = false

    private companion object {
        /** Google's published test unit for native ads; the app's own unit is not in the sources. */
        const val NATIVE_AD_UNIT = "ca-app-pub-3940256099942544/2247696110"
    }
}
