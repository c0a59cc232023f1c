// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader (not served here): loadAd hands the listener a placeholder
// MaxNativeAdView, or fails with 204 "No Fill" while AppLovinSdk.failLoads is set. Callbacks run at once.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) return;
        if (AppLovinSdk.failLoads) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                public int getCode() { return 204; }
                public String getMessage() { return "No Fill"; }
            });
            return;
        }
        MaxAd ad = () -> adUnitId;
        listener.onNativeAdLoaded(new MaxNativeAdView("medium_template_1", context), ad);
    }
}
