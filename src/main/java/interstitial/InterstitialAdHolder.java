package interstitial;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;

/** Holds the MAX interstitial, loaded when the holder is made. */
public final class InterstitialAdHolder {
    public final MaxInterstitialAd ad;

    public InterstitialAdHolder(Context context) {
        ad = new MaxInterstitialAd("YOUR_AD_UNIT_ID", context);
        // Loading starts as the holder is made; the ad may not be ready when first read.
        ad.loadAd();
    }
}
