/*
 * Coroutine body that removes one saved entry. It gets the dao from DownloadPrefs with the
 * fragment's context, deletes the record, then shows a localized success toast. create clones the
 * task for a new continuation, and invoke runs the clone without suspending. FeedEventHandler
 * launches it on the IO dispatcher after an entry fails to open.
 */
package app.download;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.tiktok.query.DownloadPrefs;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.tiktok.data.TiktokData;
import app.tiktok.data.TiktokDataDao;
import app.core.ShowToastContinuation;
import kotlin.Unit;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class DeleteVideoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideosFragment fragment;
    public final TiktokData data;

    public DeleteVideoTask(SavedVideosFragment fragment, TiktokData data, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.data = data;
    }

    @Override // ContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteVideoTask(this.fragment, this.data, completion);
    }

    @Override // SuspendFunction
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        DeleteVideoTask deleteVideoTask = (DeleteVideoTask) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        deleteVideoTask.invokeSuspend(unit);
        return unit;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.fragment.getContext();
        // Without a context, nothing is deleted and no toast appears.
        if (context != null) {
            TiktokDataDao dao = DownloadPrefs.getTiktokDao(context);
            TiktokData data = this.data;
            // A null entry fails here with NullPointerException before the dao is touched.
            Intrinsics.checkNotNull(data);
            dao.delete(data);
            String string = context.getString(R.string.deleted_successfully);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The toast is launched on the main dispatcher because FeedEventHandler starts this
            // body on IO. GlobalScope keeps the toast launch separate from the fragment's
            // lifecycle scope.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(context, string, null));
        }
        return Unit.INSTANCE;
    }
}
