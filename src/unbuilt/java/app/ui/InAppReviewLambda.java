package app.ui;

import coroutines.Builders;
import coroutines.Dispatchers;
import coroutines.GlobalScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.core.LauncherPrefs;
import app.core.ShowToastContinuation;

import app.tiktok.ParseProgress;
import app.tiktok.TTMetadataWrap;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.valderio.admob.AdsManager;

import mainthread.MainDispatcherLoader;

import scheduling.DefaultScheduler;

import app.AppContext;

import banner.BannerState;

import databinding.FragmentDownloadBinding;
import databinding.LoadViewBinding;

import delegate.PrefDelegate;

import dispatch.AppDispatcher;
import dispatch.AppDispatchers;

import errors.ReviewErrorCodes;

import functions.Function1;

import java.util.HashMap;
import java.util.Locale;

import lang.Unit;

import logging.PlayLogger;

import prefs.Prefs;

import reflect.KProperty;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.LoadView;

import review.ReviewClient;
import review.ReviewException;
import review.ReviewTask;

import service.ServiceConnector;

import tasks.CompleteListener;

import intrinsics.Intrinsics;
import intrinsics.Lambda;

/**
 * caseIndex 0 shows parse progress, 1 handles a parsed result, and any other value applies the
 * purchase state.
 */
public final class InAppReviewLambda extends Lambda implements Function1 {
    public final int caseIndex;
    public final DownloadFragment fragment;

    public InAppReviewLambda(DownloadFragment fragment, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {

        switch (caseIndex) {

            case 0: {
                LoadView.showDataDefault(((FragmentDownloadBinding) fragment.binding).loadView, (ParseProgress) arg, null, 2);
                return Unit.INSTANCE;
            }
            case 1: {
                final TTMetadataWrap item = (TTMetadataWrap) arg;
                // On success, the record is saved on the IO dispatcher while the banner and review
                // prompt run on the caller's thread.
                if (item.result) {
                    GlobalScope scope = GlobalScope.INSTANCE;
                    AppDispatcher dispatcher = AppDispatchers.io;


                    Builders.launch(scope, dispatcher, new SaveVideoCoroutine(fragment, item, null), 2);
                    // Only API 23 through 28 shows the slide-in banner.
                    if (Build.VERSION.SDK_INT < 29 && Build.VERSION.SDK_INT >= 23) {
                        Context context = AppContext.getContext();
                        // The shared preferences are created lazily on first use and cached in a
                        // static.
                        if (Prefs.sharedPreferences == null) {
                            SharedPreferences created = context.getApplicationContext().getSharedPreferences("valderio", 0);
                            Intrinsics.checkNotNullExpressionValue(created, "getSharedPreferences(...)");
                            Prefs.sharedPreferences = created;
                        }

                        SharedPreferences preferences = Prefs.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }

                        // The banner starts 150 pixels above its place and animates down to zero.
                        if (preferences.getBoolean("can_show", true) && BannerState.enabled) {
                            ((FragmentDownloadBinding) fragment.binding).banner.setTranslationY(-150.0F);
                            ((FragmentDownloadBinding) fragment.binding).banner.setVisibility(0);
                            ((FragmentDownloadBinding) fragment.binding).banner.animate().translationY(0.0F);
                        }
                    }

                    LauncherPrefs launcherPrefs = LauncherPrefs.INSTANCE;
                    Context context = fragment.requireContext();
                    launcherPrefs.getClass();
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the given context if there is no application context.
                    Context reviewContext = applicationContext == null ? context : applicationContext;
                    ReviewClient client = new ReviewClient(reviewContext);
                    k1_2 reviewManager = new k1_2(client);
                    System.currentTimeMillis();
                    KProperty[] properties = LauncherPrefs.properties;
                    KProperty lastReviewProperty = properties[0];
                    PrefDelegate lastReviewTime = LauncherPrefs.lastReviewTime;
                    ((Number) lastReviewTime.getValue(lastReviewProperty)).longValue();
                    // ask for a review at most once a day
                    if (System.currentTimeMillis() - ((Number) lastReviewTime.getValue(properties[0])).longValue() >= 86400000L) {
                        ReviewClient reviewClient = (ReviewClient) reviewManager.c;
                        PlayLogger logger = ReviewClient.logger;
                        logger.info("requestInAppReview (%s)", reviewClient.packageName);
                        Task task;
                        // Without a service connector, the Play Store is missing or unofficial, so
                        // the task fails at once with error code -1.
                        if (reviewClient.connector == null) {
                            Object[] formatArgs = new Object[0];
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore",
                                        PlayLogger.format(logger.tag,
                                        "Play Store app is either not installed or not the official version", formatArgs));
                            }
                            Locale locale = Locale.getDefault();
                            Integer errorCode = -1;
                            HashMap messages = ReviewErrorCodes.messages;
                            Integer errorKey = -1;
                            String errorMessage = String.format(locale, "Review Error(%d): %s", errorCode,
                                    !messages.containsKey(errorKey) ? ""
                                    : androidx.recyclerview.widget.a_2.k((String) messages.get(errorKey),
                                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                                    (String) ReviewErrorCodes.anchors.get(errorKey), ")"));
                            Status status = new Status(-1, errorMessage, null, null);
                            task = Tasks.forException(new ReviewException(status));
                        } else {
                            TaskCompletionSource source = new TaskCompletionSource<>();
                            ServiceConnector connector = reviewClient.connector;
                            ReviewTask request = new ReviewTask(reviewClient, source, source, 0);
                            // The source is registered before the bind is posted, so the
                            // completion listener can remove it later.
                            synchronized (connector.lock) {
                                connector.pendingSources.add(source);
                                source.getTask().addOnCompleteListener(new k1_2(24, connector, source));
                            }
                            synchronized (connector.lock) {
                                // getAndIncrement counts connection users; a previous count above
                                // zero only logs that the service is already connected.
                                if (connector.connectionCount.getAndIncrement() > 0) {
                                    PlayLogger connectorLogger = connector.logger;
                                    Object[] formatArgs = new Object[0];
                                    connectorLogger.getClass();
                                    if (Log.isLoggable("PlayCore", 3)) {
                                        Log.d("PlayCore", PlayLogger.format(connectorLogger.tag, "Already connected to the service.", formatArgs));
                                    }
                                }
                            }
                            ReviewTask bindTask = new ReviewTask(connector, source, request, 1);
                            connector.getHandler().post(bindTask);
                            task = source.getTask();
                        }
                        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
                        // The completion listener acts on the review result, whether the task
                        // succeeded or failed.
                        task.addOnCompleteListener(new CompleteListener(13, context, reviewManager));
                    }
                } else {
                    // On failure, the status text is shown in the error colour and a toast is
                    // posted on the main thread.
                    LoadView loadView = ((FragmentDownloadBinding) fragment.binding).loadView;
                    LoadViewBinding loadViewBinding = loadView.binding;
                    loadViewBinding.statusText.setTextColor(ContextCompat.getColor(AppContext.getContext(), 2131099752));
                    loadViewBinding.statusText.setText(loadView.getContext().getString(2131886269));
                    Context context = fragment.requireContext();
                    String message = context.getString(2131886395);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    GlobalScope scope = GlobalScope.INSTANCE;
                    DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
                    Builders.launch(scope, MainDispatcherLoader.dispatcher, new ShowToastContinuation(context, message, null), 2);
                }

                // Cleared on both paths, so a new download can start even though the save may
                // still be running.
                fragment.downloading = false;

                return Unit.INSTANCE;
            }
            default: {
                final Boolean purchased = (Boolean) arg;
                final AdsManager adsManager = AdsManager.INSTANCE;
                // A purchase turns ads off app-wide, since showAds is static.
                boolean showAds = !purchased;
                adsManager.getClass();
                AdsManager.showAds = showAds;
                fragment.hideAdsIfNeeded();
                return Unit.INSTANCE;
            }
        }

    }
}
