// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd (not served here); the behaviour is in FullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    /**
     * The activity is ignored here. The real SDK shows the ad over it.
     */
    public void showAd(Activity activity) {
        showAd();
    }
}
