// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): not served here and no ad server may
// be reached. Loads through AdLoader succeed at once with a placeholder ad, or fail with "no fill" while the
// test hook failLoads is set, so the app's fallback path runs.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** Test hook: while true every ad load fails with LoadAdError code 3 (no fill). */
    public static volatile boolean failLoads;

    private MobileAds() {}

    /**
     * Does nothing, unlike the real initialize, which starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
