// Stand-in for the AppLovin MAX SDK's MaxAppOpenAd (not served here); the behaviour is in FullscreenAd.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
