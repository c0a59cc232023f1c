// Stand-in for play-services-ads' AdListener (not served here): the load callbacks AdLoader calls.
package com.google.android.gms.ads;

/**
 * Only two callbacks here. The real AdListener also has click, open and close ones.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
