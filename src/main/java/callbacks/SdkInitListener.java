package callbacks;

import android.content.Context;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.ads2.ApplovinAdLoader;
import app.ads2.NativeAdHolder;
import app.ads2.NativeAdRequester;
import appopen.AppOpenAdHolder;
import interstitial.InterstitialAdHolder;

/**
 * Called when the AppLovin SDK is up (type 12, from ApplovinAdLoader.initialize): loads the MAX
 * ads into the listener's holders; the home-page native ad only when the listener is enabled.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final int type;
    public final Object target;
    public final Context context;

    public SdkInitListener(int type, Object target, Context context) {
        this.type = type;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        ApplovinAdLoader listener = (ApplovinAdLoader) target;
        listener.interstitialAd = new InterstitialAdHolder(context);
        listener.appOpenAd = new AppOpenAdHolder(context);
        listener.nativeRequester = new NativeAdRequester(context, listener);
        if (listener.enabled) {
            NativeAdHolder holder = new NativeAdHolder();
            MaxNativeAdLoader loader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", context);
            loader.setNativeAdListener(holder);
            loader.loadAd();
            listener.nativeHolder = holder;
        }
    }
}
