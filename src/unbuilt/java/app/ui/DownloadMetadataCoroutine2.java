/*
 * Runs as a coroutine body that hands parsed metadata to the download screen, tagging each step
 * with the fixed value 2. It first updates the loading display, then, only when the metadata
 * carries data, starts a download job in an application-wide scope that reports through the view
 * model's progress and result LiveData. The progress controller is updated afterwards whether or
 * not a job started.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import binding.FragmentDownloadBinding;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;
import continuation.Continuation2;
import coroutines.AppScope;
import coroutines.CoroutineScope;
import coroutines.Coroutines;
import dispatch.DispatcherHolder;
import app.tiktok.DownloadMediaJob;
import app.tiktok.ParseProgress;
import app.tiktok.TTMetadataWrap;
import functions.SuspendFunction;
import intrinsics.Intrinsics;
import results.ResultKt;
import stdlib.Unit;
import suspending.ContinuationImpl;

public final class DownloadMetadataCoroutine2 extends ContinuationImpl implements SuspendFunction {

    public final DownloadFragment fragment;
    public final TTMetadata metadata;
    public final String originUrl;

    public DownloadMetadataCoroutine2(DownloadFragment fragment, TTMetadata metadata, String originUrl, Continuation2 continuation) {
        super(continuation);
        this.fragment = fragment;
        this.metadata = metadata;
        this.originUrl = originUrl;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        return new DownloadMetadataCoroutine2(this.fragment, this.metadata, this.originUrl, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so none of the screen updates run
        // after an error.
        ResultKt.throwOnFailure(result);
        DownloadFragment.showLoading(this.fragment, 2, this.metadata);
        // With null data no download starts, but the loading and progress updates around this
        // check still run.
        if (this.metadata.getData() != null) {
            MutableLiveData progressLiveData = this.fragment.getViewModel().progressLiveData;
            MutableLiveData resultLiveData = this.fragment.getViewModel().resultLiveData;
            String originUrl = this.originUrl;
            Intrinsics.checkNotNullParameter(originUrl, "originUrl");
            // The job is launched, not awaited, so this body returns at once while the download
            // runs on the shared dispatcher and feeds the two LiveData fields taken from the view
            // model.
            Coroutines.launch$default(AppScope.INSTANCE, DispatcherHolder.dispatcher, new DownloadMediaJob(this.metadata, originUrl, 2, progressLiveData, resultLiveData, null), 2);
        }
        ((FragmentDownloadBinding) this.fragment.binding).progressController.update(new ParseProgress(), new TTMetadataWrap(null, 2, this.metadata, null, 25));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given completion before running it, so each start
        // gets its own object instead of reusing this one.
        return ((DownloadMetadataCoroutine2) create((Continuation2) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }
}
