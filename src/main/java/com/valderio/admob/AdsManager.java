/*
 * Holds the app-wide ad state in static fields and acts as the ad listener, an activity-lifecycle
 * callback and a lifecycle observer. The activity callbacks keep currentActivity pointing at the
 * last started or resumed activity. On ON_START, that activity is offered to each provider's
 * app-open ad in list order, and tryShowAd walks the same list for interstitials. When a network
 * ad fails to load, every registered home loader's fragment is switched to the first house ad not
 * yet clicked. The flags initialized, adsEnabled and shown, together with config, gate these
 * paths, and shown is the only flag this class writes.
 */
package com.valderio.admob;

import listeners.AdItemClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.AdConfig;
import app.ads.AdLoader;
import ads.AdProviderSource;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.tiktok.query.AdEntity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.ui.ActionClickListener;
import app.ui.HomeAdLoader;
import app.ui.DownloadFragment;

import state.AppState;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("StaticFieldLeak")
public final class AdsManager extends AdListener implements Application.ActivityLifecycleCallbacks,
LifecycleObserver{

    /**
     * Set to true after an app-open ad is really shown; while config.showOnce is true it blocks
     * any later app-open ad.
     */
    public static boolean shown;
    /**
     * Raw set; onAdFailedToLoad casts every element to HomeAdLoader, so any other element type
     * throws ClassCastException there.
     */
    public static final HashSet homeAdLoaders = new HashSet();
    public static AdConfig config = new AdConfig(true, true, null, true, false);
    /**
     * Static reference to the foreground activity, replaced on start and resume and cleared only
     * by the matching destroy callback.
     */
    public static Activity currentActivity;
    public static final AdsManager INSTANCE = new AdsManager();
    /**
     * Built from AdProviderSource on the first getAdProviders call and reused after that; the list
     * order sets which network is asked first.
     */
    public static final Lazy<List<AdLoader>> adProviders;
    public static boolean loading;
    public static boolean ready;
    public static boolean initialized;
    public static boolean adsEnabled = true;

    static {
        AdProviderSource source = AdProviderSource.INSTANCE;
        // The source object itself serves as the Function0 that yields the provider list; the lazy
        // wrapper runs it at most once.
        adProviders = LazyKt.lazy((Function0) source);
    }

    private AdsManager() {}

    public static List<AdLoader> getAdProviders() {
        return adProviders.getValue();
    }

    /**
     * The interstitial of the first network that has one ready; none while ads are off.
     */
    public static boolean tryShowAd(Activity activity) {
        if (!adsEnabled) {
            return false;
        }
        // The first provider that returns true ends the loop, so later providers are not asked
        // even if they also have an ad ready.
        for (AdLoader loader : getAdProviders()) {
            if (loader.showInterstitialAd(activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        // Each registered home loader gets its own house-ad fallback, so one failure updates every
        // home fragment in the set.
        Iterator it = homeAdLoaders.iterator();
        while (it.hasNext()) {
            DownloadFragment downloadFragment = ((HomeAdLoader) it.next()).fragment;
            FirebaseAnalytics analytics = AppState.analytics;
            if (analytics != null) {
                // Logged once per loader inside the loop, so with three loaders in the set one
                // failure logs three events.
                analytics.logEvent("loadCustomAd", null);
            }
            // The close button gets its handler before any house ad is chosen, so it is set even
            // when every house ad has already been clicked.
            downloadFragment.binding.nativeAd.closeButton.setOnClickListener(new ActionClickListener(downloadFragment, 2));
            Iterator entries = ((List) downloadFragment.houseAds.getValue()).iterator();
            while (true) {
                if (entries.hasNext()) {
                    AdEntity adEntity = (AdEntity) entries.next();
                    // The clicked flag is a delegated property, read through the first entry of
                    // the generated property table.
                    KProperty property = AdEntity.$$delegatedProperties[0];
                    // Ads already clicked are skipped; the first unclicked one is shown and the
                    // loop breaks. If all are clicked, the views keep their current state.
                    if (!((Boolean) adEntity.clickedPref.getValue(property)).booleanValue()) {
                        // The house-ad view replaces the network ad card: one becomes visible
                        // while the other is removed from layout.
                        downloadFragment.binding.nativeAd.root.setVisibility(View.VISIBLE);
                        downloadFragment.binding.adContainer.adCard.setVisibility(View.GONE);
                        downloadFragment.binding.nativeAd.icon.setImageResource(adEntity.icon);
                        downloadFragment.binding.nativeAd.description.setText(adEntity.desc);
                        downloadFragment.binding.nativeAd.title.setText(adEntity.title);
                        downloadFragment.binding.nativeAd.root.setOnClickListener(new AdItemClickListener(3, adEntity, downloadFragment));
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Clears only when the destroyed activity is the tracked one: after A and then B resume,
        // destroying A leaves currentActivity on B.
        if (Intrinsics.areEqual(currentActivity, activity)) {
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Resume and start both write the field, so the last of either callback decides which
        // activity gets an app-open ad.
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Nothing is shown before initialization, whatever the other flags say.
        if (!initialized) {
            return;
        }
        if (adsEnabled) {
            AdConfig adConfig = config;
            // With showOnce false every ON_START may show an ad; with it true only the starts
            // before the first successful show can.
            if (!adConfig.showOnce || !shown) {
                Activity activity = currentActivity;
                if (activity != null) {
                    // Only shown when a filter is set and it does not exclude the activity
                    Function1<Activity, Boolean> activityFilter = adConfig.activityFilter;
                    if (activityFilter != null && !activityFilter.invoke(activity)) {
                        Iterator it = getAdProviders().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (((AdLoader) it.next()).showAppOpenAd(activity)) {
                                // Marked only when a provider actually shows, so a start where all
                                // providers return false leaves the next start free to try again.
                                shown = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
