// Part of the AppLovin MAX stand-in (the SDK is not served here): what MaxInterstitialAd and MaxAppOpenAd share.
// loadAd makes a placeholder ad ready (or fails with 204 "No Fill" while AppLovinSdk.failLoads is set); showAd
// records the ad in AppLovinSdk.shownAds and, as nothing is really on screen, calls onAdDisplayed then onAdHidden.
// Callbacks run at once on the calling thread.
package com.applovin.mediation.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

abstract class FullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AppLovinSdk.failLoads) {
            ad = null;
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                    public int getCode() { return 204; }
                    public String getMessage() { return "No Fill"; }
                });
            }
            return;
        }
        ad = () -> adUnitId;
        if (listener != null) listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            Log.w("AppLovinSdk", "showAd called before the ad " + adUnitId + " is ready");
            return;
        }
        // an ad is shown once; a new load is needed before the next show
        ad = null;
        synchronized (AppLovinSdk.shownAds) {
            AppLovinSdk.shownAds.add(shown);
        }
        if (listener != null) {
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        }
    }
}
