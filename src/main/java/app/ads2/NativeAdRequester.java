/*
 * Starts a MAX native ad load as soon as it is constructed and registers itself as that load's
 * listener. The view from a successful load is stored in adView, which showNativeAd attaches.
 * Until that callback runs, adView is null.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdRequester extends MaxNativeAdListener {
    public final MaxNativeAdListener listener;
    public MaxNativeAdView adView;

    public NativeAdRequester(Context context, MaxNativeAdListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        MaxNativeAdLoader loader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", context);
        // The listener is registered before loadAd so that the load callback reaches this object.
        loader.setNativeAdListener(this);
        loader.loadAd();
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
        super.onNativeAdLoadFailed(adUnitId, error);
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
        // A later successful load overwrites the stored view.
        this.adView = adView;
    }
}
