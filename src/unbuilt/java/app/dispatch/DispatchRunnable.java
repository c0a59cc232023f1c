/*
 * Holds an integer code, a target and an argument, and when run switches on the code to cast both
 * objects to the types that branch expects and perform one deferred action. The actions include
 * scheduling a transport job and releasing a latch, swapping a player's video surface, folding
 * playback updates into coordinator state, delivering queued player messages, sending analytics
 * events, logging personalization events, propagating work cancellation, notifying constraint
 * listeners, forwarding ad SDK callbacks and completing futures from callables. Two branches
 * delegate to private helpers that fill a provider holder once or add to a provider collection.
 * The three fields are final, so each run performs the same action on the same pair.
 */
package app.dispatch;

import transport.FragmentDownloadItemBinding;
import transport.DeliveryContext;
import transport.TransportServices;

import playerview.PlayerViewListener;

import checks.NullChecks;

import upload.UploadRequest;
import upload.Uploader;

import intents.IntentHandler;
import intents.ResultSupplier;

import player.PlayerComponent;
import player.PlayerControl;
import player.QueuedMessage;
import player.ArrayTimeline;
import player.PlayerImpl;
import player.PlayerException;
import player.MediaTimeline;
import player.QueueItem;
import player.PlaybackCoordinator;
import player.PlaybackUpdate;
import player.PlayerCallback;

import personalization.PersonalizationManager;

import android.app.job.JobParameters;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.core.content.res.ResourcesCompat;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import components.ProviderCollection;
import components.ProviderHolder;

import inject.ValueProvider;
import inject.Completer;

import scheduling.TransportPriority;
import media.UriHandler;
import video.TextureRenderer;
import playerevents.EventDispatcher;
import analytics.AnalyticsDispatcher;
import analytics.EventContext;
import analytics.IntEvent;
import analytics.SurfaceEvent;
import config.ExperimentPayload;
import connector.AnalyticsBridge;
import connector.AnalyticsEventLogger;
import concurrency.ThreadConfig;
import concurrency.ResolvableTask;
import futures.FutureHolder;
import playerutil.PlayerAsserts;
import playerutil.PlatformInfo;

/**
 * Runs one of several deferred actions, chosen by {@link #type}, on {@link #target} with {@link #argument}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 27 have their own case; any other value falls to the
     * default branch, which treats target as a Callable.
     */
    public final int type;
    /**
     * Cast to a different type in each branch; a target that does not match the chosen code fails
     * with ClassCastException when run() executes.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Logs two events only when every guard passes: a connector exists, both JSON payloads are
     * non-empty, a "global_config" object is present, its choiceId is non-empty, and that id
     * differs from the one cached under "global_config". For example, if the cache holds "a", a
     * payload with choiceId "a" returns without logging, while choiceId "b" replaces the cached
     * value and then logs both events.
     */
    private final void sendPersonalizationEvent() {
        PersonalizationManager manager = (PersonalizationManager) target;
        ExperimentPayload payload = (ExperimentPayload) argument;
        k1_2 state = manager.state;
        AnalyticsBridge connector = (AnalyticsBridge) ((ValueProvider) state.c).get();
        if (connector != null) {
            JSONObject globalConfig = payload.globalConfig;
            if (globalConfig.length() >= 1) {
                JSONObject armValues = payload.armValues;
                if (armValues.length() >= 1) {
                    JSONObject object = globalConfig.optJSONObject("global_config");
                    if (object != null) {
                        String choiceId = object.optString("choiceId");
                        if (!choiceId.isEmpty()) {
                            Map cache;
                            cache = (Map) state.d;
                            // The comparison and the put happen under one lock on the cache map,
                            // so two concurrent runs with the same new choiceId log the assignment
                            // only once.
                            synchronized (cache) {
                                if (choiceId.equals(((Map) state.d).get("global_config"))) {
                                    return;
                                }
                                ((Map) state.d).put("global_config", choiceId);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("arm_key", "global_config");
                            bundle.putString("arm_value", armValues.optString("global_config"));
                            bundle.putString("personalization_id", object.optString("personalizationId"));
                            // A missing armIndex is recorded as -1 rather than being left out of
                            // the bundle.
                            bundle.putInt("arm_index", object.optInt("armIndex", -1));
                            bundle.putString("group", object.optString("group"));
                            AnalyticsEventLogger logger = (AnalyticsEventLogger) connector;
                            logger.logEvent("fp", "personalization_assignment", bundle);
                            // A second, separate bundle carries only the choice id under "_fpid".
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("_fpid", choiceId);
                            logger.logEvent("fp", "_fpc", bundle1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts a provider only while the holder's delegate is still EMPTY; a second call throws.
     * Under the holder's lock it takes the pending completer, clears the handler and installs the
     * provider, so no other code synchronized on the holder can see a handler and the new delegate
     * at the same time.
     */
    private final void provideOnce() {
        ProviderHolder holder = (ProviderHolder) target;
        ValueProvider provider = (ValueProvider) argument;
        if (holder.delegate != ProviderHolder.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Completer completer;
        synchronized (holder) {
            completer = holder.handler;
            holder.handler = null;
            holder.delegate = provider;
        }
        // Called after the synchronized block, so the completer's code runs without the holder's
        // monitor held.
        completer.complete(provider);
    }

    /**
     * While the collection's values list is null, providers are queued unresolved. Once the list
     * exists, the provider is resolved at once through get() and only its value is stored. Holding
     * the collection's lock makes the null check and the add one step relative to other code
     * synchronized on the collection.
     */
    private final void deliverResult() {
        ProviderCollection collection = (ProviderCollection) target;
        ValueProvider provider = (ValueProvider) argument;
        synchronized (collection) {
            if (collection.values == null) {
                collection.providers.add(provider);
            } else {
                collection.values.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                TransportJob job = (TransportJob) target;
                job.getClass();
                try {
                    FragmentDownloadItemBinding binding = job.binding;
                    // Reschedules the binding's delivery context at HIGHEST priority with an
                    // attempt value of 1.
                    TransportPriority priority = TransportPriority.HIGHEST;
                    DeliveryContext context = ((DeliveryContext) binding.provider).withPriority(priority);
                    TransportServices.getInstance().scheduler.schedule(context, 1);
                } catch (SQLException e1) {
                }
                ((CountDownLatch) argument).countDown();
                return;
            }
            case 1: {
                UriHandler handler = (UriHandler) target;
                // The busy flag is cleared before the Uri is handed over.
                handler.busy = false;
                handler.handleUri((Uri) argument);
                return;
            }
            case 2: {
                int jobId = JobInfoSchedulerService.b;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            }
            // Replaces the renderer's texture and surface with the incoming texture and a new
            // Surface that wraps it, then points any attached player at the new surface.
            case 3: {
                TextureRenderer renderer = (TextureRenderer) target;
                SurfaceTexture oldTexture = renderer.surfaceTexture;
                Surface oldSurface = renderer.surface;
                SurfaceTexture texture = renderer.surfaceTexture = (SurfaceTexture) argument;
                Surface surface = renderer.surface = new Surface(texture);
                PlayerControl player = renderer.player;
                if (player != null) {
                    PlayerImpl impl = (PlayerImpl) player;
                    impl.checkThread();
                    impl.clearSurfaceCallbacks();
                    impl.sendRendererMessage(2, 8, null);
                    impl.setSurfaceInternal(surface, false);
                    impl.onSurfaceSizeChanged(-1, -1);
                }
                // The old texture and surface are released only after the player has been moved to
                // the new surface, so the player is never left holding a released surface.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 4: {
                ((Uploader) target).getClass();
                Uploader.upload((UploadRequest) argument);
                return;
            }
            case 5: {
                Intent intent = (Intent) argument;
                ((IntentHandler) target).getClass();
                // The target is used only for the null check made by getClass(); the intent goes
                // to the static handler.
                IntentHandler.handleIntent(intent);
                return;
            }
            case 6: {
                TaskCompletionSource completion = (TaskCompletionSource) argument;
                ResultSupplier supplier = (ResultSupplier) target;
                // Any Exception thrown by compute(), including runtime exceptions, settles the
                // task as failed instead of escaping run().
                try {
                    completion.setResult(supplier.compute());
                } catch (Exception e1) {
                    completion.setException(e1);
                }
                return;
            }
            case 7: {
                PlaybackCoordinator internal = (PlaybackCoordinator) target;
                int pendingOperationCount = internal.pendingOperations;
                PlaybackUpdate update = (PlaybackUpdate) argument;
                // Each update acknowledges some pending operations. For example, with 3 pending
                // and an update acknowledging 2, one remains and the new playback info is not
                // applied yet.
                int remaining = internal.pendingOperations = pendingOperationCount - update.operationAcks;
                // Discontinuity and play-when-ready reasons accumulate across updates until the
                // count reaches zero. If one update acknowledges 1 of 2 with a discontinuity and
                // the next acknowledges the last one without it, the applied update still reports
                // the discontinuity.
                if (update.positionDiscontinuity) {
                    internal.positionDiscontinuity = true;
                    internal.discontinuityReason = update.discontinuityReason;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    internal.playWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                // Only an exact count of zero applies the update; any positive remainder keeps
                // waiting.
                if (remaining == 0) {
                    MediaTimeline timeline = update.playbackInfo.timeline;
                    // The masking position is reset only when a non-empty timeline becomes empty.
                    if (!internal.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        internal.maskingWindowIndex = -1;
                        internal.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is treated as an ArrayTimeline whose child
                        // timelines match the holder queue one for one by index; checkState
                        // rejects any difference in count.
                        List list = Arrays.asList(((ArrayTimeline) timeline).timelines);
                        int size = list.size();
                        ArrayList queue = internal.mediaSourceHolders;
                        PlayerAsserts.checkState(size == queue.size());
                        for (int i1 = 0; i1 < list.size(); i1++) {
                            ((QueueItem) queue.get(i1)).timeline = (MediaTimeline) list.get(i1);
                        }
                    }
                    // The flag is read and cleared before the update is applied, so the next batch
                    // starts without a stale discontinuity. The reason fields are not cleared.
                    boolean positionDiscontinuity = internal.positionDiscontinuity;
                    internal.positionDiscontinuity = false;
                    internal.updatePlaybackInfo(update.playbackInfo, positionDiscontinuity, internal.discontinuityReason, 1,
                            internal.playWhenReadyChangeReason, false);
                }
                return;
            }
            case 8: {
                QueuedMessage message = (QueuedMessage) argument;
                ((PlayerComponent) target).getClass();
                try {
                    if (false) {
                        throw (PlayerException) null;
                    }
                    // The canceled flag is read under the message's own lock.
                    synchronized (message) {
                        // A message cancelled before its delivery is dropped: its handler does not run.
                        if (message.canceled) {
                            return;
                        }
                    }
                    // markProcessed(true) sits in the finally block, so the message is marked
                    // processed even when its handler throws.
                    try {
                        message.handler.handleMessage(message.messageType, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                    return;
                } catch (PlayerException e) {
                    // A PlayerException is logged and rethrown unchecked, so it is not swallowed.
                    PlayerAsserts.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 9: {
                EventDispatcher dispatcher = (EventDispatcher) target;
                dispatcher.getClass();
                int sdkInt = PlatformInfo.sdkInt;
                AnalyticsDispatcher analytics = dispatcher.component.player.analytics;
                // Sends a fixed event code with a fixed payload, stamped with the analytics
                // dispatcher's current event time.
                analytics.sendEvent(analytics.currentEventTime(), 1024, new IntEvent(13));
                return;
            }
            case 10: {
                EventDispatcher dispatcher = (EventDispatcher) target;
                dispatcher.getClass();
                int sdkInt = PlatformInfo.sdkInt;
                PlayerImpl impl = dispatcher.component.player;
                AnalyticsDispatcher analytics = impl.analytics;
                Surface surface = (Surface) argument;
                EventContext eventTime = analytics.currentEventTime();
                // The same event time is used both to stamp the event and inside its payload.
                analytics.sendEvent(eventTime, 1027, new SurfaceEvent(eventTime, surface, 1));
                // Shutters are hidden only when the reported surface is the player's current video
                // surface; 4 is View.INVISIBLE.
                if (impl.videoSurface == surface) {
                    for (PlayerViewListener listener : (CopyOnWriteArraySet<PlayerViewListener>) impl.videoListeners) {
                        View view = listener.playerView.shutterView;
                        if (view != null) {
                            view.setVisibility(4);
                        }
                    }
                }
                return;
            }
            case 11: {
                EventDispatcher dispatcher = (EventDispatcher) target;
                dispatcher.getClass();
                int sdkInt = PlatformInfo.sdkInt;
                AnalyticsDispatcher analytics = dispatcher.component.player.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1013, new PlayerCallback(11));
                return;
            }
            case 12: {
                EventDispatcher dispatcher = (EventDispatcher) target;
                dispatcher.getClass();
                int sdkInt = PlatformInfo.sdkInt;
                AnalyticsDispatcher analytics = dispatcher.component.player.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1018, new IntEvent(8));
                return;
            }
            case 13: {
                sendPersonalizationEvent();
                return;
            }
            case 14: {
                ((ResourcesCompat.FontCallback) target).c((Typeface) argument);
                return;
            }
            case 15: {
                // When isCancelled() on the wrapper's t returns true, the argument future is
                // cancelled with interruption allowed; otherwise nothing happens.
                if (((WorkerWrapper) target).t.isCancelled()) {
                    ((SettableFuture) argument).cancel(true);
                }
                return;
            }
            case 16: {
                List listenersList = (List) target;
                // The parameter names passed to the null checks match the captured variables of
                // the original lambda.
                NullChecks.checkNotNullParameter(listenersList, "$listenersList");
                ConstraintTracker tracker = (ConstraintTracker) argument;
                NullChecks.checkNotNullParameter(tracker, "this$0");
                // Listeners are called in list order, each with the tracker's e.
                for (ConstraintListener listener : (List<ConstraintListener>) listenersList) {
                    listener.a(tracker.e);
                }
                return;
            }
            case 17: {
                WorkForegroundRunnable work = (WorkForegroundRunnable) target;
                boolean cancelled = work.b.isCancelled();
                SettableFuture future = (SettableFuture) argument;
                // A cancelled work item cancels the argument future. Otherwise the future returned
                // by getForegroundInfoAsync() is passed to the argument future's l.
                if (!cancelled) {
                    future.l(work.f.getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
                return;
            }
            // Cases 18 to 24 only cast and pass the pair to a static helper that takes the target
            // as its first parameter.
            case 18: {
                Long delay = (Long) argument;
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) target, delay);
                return;
            }
            case 19: {
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) target, (AppLovinAd) argument);
                return;
            }
            case 20: {
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) target, (MotionEvent) argument);
                return;
            }
            case 21: {
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) target, (WebView) argument);
                return;
            }
            case 22: {
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) target,
                        (AppLovinNativeAdImpl) argument);
                return;
            }
            case 23: {
                ImageViewUtils.b((ImageView) target, (Bitmap) argument);
                return;
            }
            case 24: {
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                return;
            }
            case 25: {
                provideOnce();
                return;
            }
            case 26: {
                deliverResult();
                return;
            }
            case 27: {
                ThreadConfig config = (ThreadConfig) target;
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the runnable runs, so it executes under them. Neither is restored
                // afterwards, and a null policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy policy = config.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) argument).run();
                return;
            }
            default: {
                // A returned value is passed to the future through i and a thrown Exception
                // through j.
                Callable callable = (Callable) target;
                AbstractResolvableFuture future = (ResolvableTask) ((FutureHolder) argument).future;
                try {
                    future.i(callable.call());
                } catch (Exception e1) {
                    future.j(e1);
                }
                return;
            }
        }
    }
}
