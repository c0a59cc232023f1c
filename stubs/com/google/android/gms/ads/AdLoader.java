// Stand-in for play-services-ads' native AdLoader (not served here): loadAd hands a placeholder NativeAd to the
// forNativeAd listener and calls AdListener.onAdLoaded, or, while MobileAds.failLoads is set, calls
// AdListener.onAdFailedToLoad with "no fill". Callbacks run at once on the calling thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /**
     * Always false here. The real loader reports true while a load is under way, but here loads
     * finish inside loadAd.
     */
    public boolean isLoading() {
        return false;
    }

    public void loadAd(AdRequest request) {
        if (MobileAds.failLoads) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
            return;
        }
        if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd("Placeholder ad " + adUnitId) {});
        if (adListener != null) adListener.onAdLoaded();
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeListener, adListener);
        }
    }
}
