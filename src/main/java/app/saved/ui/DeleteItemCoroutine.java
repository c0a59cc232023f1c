/*
 * Coroutine body that deletes one saved item through the DAO from DownloadPrefs and then shows a
 * success toast. ItemRefreshListener launches it on the IO dispatcher in the fragment's lifecycle
 * scope. invoke builds a fresh instance with create and runs invokeSuspend, which does the delete
 * on that dispatcher. The toast goes to a separate GlobalScope launch on the main dispatcher.
 */
package app.saved.ui;

import android.content.Context;

import app.core.ShowToastContinuation;
import app.tiktok.data.TiktokData;
import app.tiktok.data.TiktokDataDao;
import app.tiktok.query.DownloadPrefs;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class DeleteItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedFragment host;
    public final TiktokData item;

    /**
     * completion is null when the object is handed straight to launch; create supplies the real
     * one.
     */
    public DeleteItemCoroutine(SavedFragment host, TiktokData item, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance bound to its own continuation, sharing the same host and
        // item.
        Continuation coroutine = new DeleteItemCoroutine(this.host, this.item, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Context context = this.host.getContext();
        // A detached fragment has no context, so the whole body is skipped: there is no delete and
        // no toast, even though the adapter has already dropped the item.
        if (context != null) {
            TiktokDataDao dao = DownloadPrefs.getTiktokDao(context);
            TiktokData item = this.item;
            // Throws NullPointerException before the DAO is touched if item is null.
            Intrinsics.checkNotNull(item);
            dao.delete(item);
            String message = context.getString(R.string.deleted_successfully);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // Launched in GlobalScope, so the toast still runs if the fragment's scope is
            // cancelled after the delete.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(context, message, null));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope workScope = (CoroutineScope) scope;
        // Unit is passed as the initial result, so throwOnFailure lets the body run.
        return (
                (DeleteItemCoroutine) this.create(workScope, (Continuation) completion)
        ).invokeSuspend(Unit.INSTANCE);
    }
}
