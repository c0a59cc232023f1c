// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): not served here and no ad server may be reached.
// initializeSdk completes at once; MAX loads succeed with a placeholder ad, or fail with "no fill" while the test
// hook failLoads is set; every full-screen ad shown is recorded in the test hook shownAds.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.mediation.MaxAd;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdk {
    /** Test hook: while true every MAX load fails with MaxError code 204 (no fill). */
    public static volatile boolean failLoads;
    /** Test hook: each interstitial / app-open ad shown, oldest first. */
    public static final List<MaxAd> shownAds = new ArrayList<>();
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private boolean initialized;

    private AppLovinSdk() {}

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
        // only MAX is stood in for; the choice changes nothing here
    }

    public void initializeSdk(SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration() {});
    }

    public boolean isInitialized() {
        return initialized;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
