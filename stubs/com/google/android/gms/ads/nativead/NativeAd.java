// Stand-in for play-services-ads' NativeAd (not served here): a placeholder ad that has only a headline.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    private final String headline;

    protected NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Releases nothing here, unlike the real ad.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
