/*
 * Keeps the native ad view delivered by the MAX load callback so that showTemplateAd can attach it
 * later; a failed load leaves any earlier view untouched.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Listener that holds the MaxNativeAdView read by ApplovinAdLoader.showTemplateAd. The view stays
 * null until something assigns it.
 */
public final class NativeAdHolder extends MaxNativeAdListener {
    public MaxNativeAdView adView;

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
        super.onNativeAdLoadFailed(adUnitId, error);
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
        // Each successful load replaces the view held before.
        this.adView = adView;
    }
}
