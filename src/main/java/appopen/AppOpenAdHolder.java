package appopen;

import android.content.Context;

import com.applovin.mediation.ads.MaxAppOpenAd;

/** Holds the MAX app-open ad, loaded when the holder is made. */
public final class AppOpenAdHolder {
    public final MaxAppOpenAd ad;

    public AppOpenAdHolder(Context context) {
        ad = new MaxAppOpenAd("YOUR_AD_UNIT_ID", context);
        ad.loadAd();
    }
}
