/*
 * A one-argument callback whose caseIndex picks the work. Index 0 shows parse progress in the
 * fragment's load view, index 1 handles a finished parse, and any other index applies a purchase
 * flag to the ad settings. A finished parse either starts a background save, may slide in a banner
 * and may ask for an in-app review, or shows a failure status and a toast. Both of those paths
 * then clear the fragment's downloading flag. Every branch acts on the one fragment captured at
 * construction.
 */
package app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.core.LauncherPrefs;
import app.core.ShowToastContinuation;

import app.tiktok.ParseProgress;
import app.tiktok.TTMetadataWrap;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.valderio.admob.AdsManager;

import app.util.AppContext;

import banner.BannerState;

import databinding.LoadViewBinding;

import preference.PreferenceDelegate;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import prefs.Prefs;

import kotlin.reflect.KProperty;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.LoadView;

import tasks.CompleteListener;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadPageObserver extends Lambda implements Function1 {
    /**
     * Fixed per instance and selects the branch in invoke, so one class serves several observers.
     */
    public final int caseIndex;
    public final DownloadFragment fragment;

    public DownloadPageObserver(DownloadFragment fragment, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {

        switch (caseIndex) {

            case 0: {
                // The argument must be a ParseProgress; the null and the 2 are passed through to
                // showDataDefault as they are.
                LoadView.showDataDefault(fragment.binding.loadView, (ParseProgress) arg, null, 2);
                return Unit.INSTANCE;
            }
            case 1: {
                final TTMetadataWrap item = (TTMetadataWrap) arg;
                // The result flag decides between saving and reporting failure.
                if (item.result) {
                    // Launched on the IO dispatcher in the global scope, so the save outlives this
                    // call and keeps going if the fragment goes away; the downloading flag below
                    // is cleared before the save ends.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveVideoCoroutine(fragment, item, null));
                    // Only API levels 23 to 28 inclusive reach the banner code.
                    if (Build.VERSION.SDK_INT < 29 && Build.VERSION.SDK_INT >= 23) {
                        Context context = AppContext.getContext();
                        // Creates the shared preferences once and caches them in Prefs for later
                        // calls.
                        if (Prefs.sharedPreferences == null) {
                            SharedPreferences created = context.getApplicationContext().getSharedPreferences("valderio", 0);
                            Intrinsics.checkNotNullExpressionValue(created, "getSharedPreferences(...)");
                            Prefs.sharedPreferences = created;
                        }

                        SharedPreferences preferences = Prefs.sharedPreferences;
                        // Reached only if the cache is still unset, in which case this throws
                        // instead of returning.
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }

                        // A missing can_show key counts as true, so the banner shows unless the
                        // key was stored as false and the banner state is enabled.
                        if (preferences.getBoolean("can_show", true) && BannerState.enabled) {
                            // Starts the banner 150 pixels above its place and animates it down to
                            // 0.
                            fragment.binding.banner.setTranslationY(-150.0F);
                            fragment.binding.banner.setVisibility(View.VISIBLE);
                            fragment.binding.banner.animate().translationY(0.0F);
                        }
                    }

                    Context context = fragment.requireContext();
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the fragment's own context when there is no application
                    // context.
                    Context reviewContext = applicationContext == null ? context : applicationContext;
                    ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
                    KProperty[] properties = LauncherPrefs.properties;
                    PreferenceDelegate lastReviewTime = LauncherPrefs.lastLauncherTimePref;
                    // ask for a review at most once a day
                    if (System.currentTimeMillis() - ((Number) lastReviewTime.getValue(properties[0])).longValue() >= DateUtils.DAY_IN_MILLIS) {
                        // What happens after the review flow request is left to the listener,
                        // which gets the context and the review manager.
                        Task task = reviewManager.requestReviewFlow();
                        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
                        task.addOnCompleteListener(new CompleteListener(13, context, reviewManager));
                    }
                } else {
                    // Failure path: the status text gets the failure colour and message.
                    LoadView loadView = fragment.binding.loadView;
                    LoadViewBinding loadViewBinding = loadView.binding;
                    loadViewBinding.statusText.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.color_fail));
                    loadViewBinding.statusText.setText(loadView.getContext().getString(R.string.download_failed));
                    Context context = fragment.requireContext();
                    String message = context.getString(R.string.download_failed_retry);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    GlobalScope scope = GlobalScope.INSTANCE;
                    // The retry toast is posted on the main dispatcher.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(context, message, null));
                }

                // Cleared on both outcomes once this callback has run.
                fragment.downloading = false;

                return Unit.INSTANCE;
            }
            default: {
                // A true value means purchased, which turns ads off; the fragment then decides
                // which ads to hide.
                final Boolean purchased = (Boolean) arg;
                final AdsManager adsManager = AdsManager.INSTANCE;
                boolean showAds = !purchased;
                adsManager.getClass();
                AdsManager.adsEnabled = showAds;
                fragment.hideAdsIfNeeded();
                return Unit.INSTANCE;
            }
        }

    }
}
