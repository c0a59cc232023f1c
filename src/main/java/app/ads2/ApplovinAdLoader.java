/*
 * Shows AppLovin MAX ads held in its public fields: native ad views from the requester and the
 * holder, an app-open ad and an interstitial. Each show method returns true only when it finds a
 * loaded ad and attaches or shows it, and false otherwise, so a caller can fall back to something
 * else. initialize sets the "max" mediation provider and then starts the SDK with a listener that
 * carries this loader and the context. The native ad callbacks on this class store nothing.
 */
package app.ads2;

import callbacks.SdkInitListener;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.AdLoader;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.ads.nativetemplates.TemplateView;
import com.valderio.admob.AdsManager;

public final class ApplovinAdLoader extends MaxNativeAdListener implements AdLoader {
    public final boolean enabled;
    public AdsManager adsManager;
    public interstitial.InterstitialAdHolder interstitialAd;
    public NativeAdRequester nativeRequester;
    public NativeAdHolder nativeHolder;
    public appopen.AppOpenAdHolder appOpenAd;
    /**
     * Set as soon as an interstitial holder is found, after which showInterstitialAd returns false
     * on every later call.
     */
    public boolean interstitialShown;

    public ApplovinAdLoader(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean showNativeAd(ViewGroup container, ColorDrawable shimmer) {
        NativeAdRequester requester = this.nativeRequester;
        if (requester != null) {
            MaxNativeAdView adView = requester.adView;
            if (adView != null) {
                // Clears whatever the container held so the ad view is its only child.
                container.removeAllViews();
                // Width is wrap-content (-2) and height is 360 dp turned into pixels with the
                // system display metrics; at density 2.0 that is 720 px.
                container.addView(adView, new FrameLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 360.0f, Resources.getSystem().getDisplayMetrics())));
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean showTemplateAd(TemplateView view, ColorDrawable shimmer) {
        NativeAdHolder holder = this.nativeHolder;
        if (holder != null) {
            MaxNativeAdView adView = holder.adView;
            if (adView != null) {
                view.removeAllViews();
                // Same layout as showNativeAd but 480 dp tall; at density 3.0 that is 1440 px.
                view.addView(adView, new FrameLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 480.0f, Resources.getSystem().getDisplayMetrics())));
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean showAppOpenAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        appopen.AppOpenAdHolder ad = this.appOpenAd;
        if (ad != null) {
            MaxAppOpenAd maxAd = ad.ad;
            // An app-open ad that has not finished loading is not shown, and false is returned.
            if (maxAd.isReady()) {
                maxAd.showAd();
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean showInterstitialAd(Activity activity) {
        // The interstitial is only attempted once
        if (this.interstitialShown) return false;
        interstitial.InterstitialAdHolder ad = this.interstitialAd;
        if (ad == null) return false;
        // The flag is set before the readiness check, so an interstitial that is not ready yet
        // still uses up the single attempt.
        this.interstitialShown = true;
        MaxInterstitialAd maxAd = ad.ad;
        if (maxAd.isReady()) {
            maxAd.showAd(activity);
            return true;
        }
        return false;
    }

    @Override
    public final void initialize(Context context) {
        // The mediation provider is set on the SDK instance before initializeSdk is called with
        // the listener.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.getInstance(context).initializeSdk(new SdkInitListener(12, this, context));
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
        // A failure is only passed to the base class, so any views already held in nativeRequester
        // or nativeHolder stay in place.
        super.onNativeAdLoadFailed(adUnitId, error);
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
    }
}
