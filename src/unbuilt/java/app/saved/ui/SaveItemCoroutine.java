package app.saved.ui;

import android.content.Context;

import app.core.ShowToastContinuation;
import app.tiktok.data.TiktokData;
import app.tiktok.data.TiktokDataDao;
import app.tiktok.query.DownloadPrefs;

import continuations.Continuation2;

import coroutines.AppDispatchers;
import coroutines.AppScope;
import coroutines.Coroutines;
import coroutines.WorkScope;

import dispatching.DefaultPool;

import lambdas.BinaryFunction;

import results.VoidValue;

import runtime.Checks;

import scopes.IoDispatcher;

import suspending.SuspendBlock;

import utils.Utils;

/**
 * Deletes the item from the database, then shows a confirmation toast.
 */
public final class SaveItemCoroutine extends SuspendBlock implements BinaryFunction {
    public final SavedFragment host;
    public final TiktokData item;

    public SaveItemCoroutine(SavedFragment host, TiktokData item, Continuation2 completion) {
        super(completion);
        this.host = host;
        this.item = item;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        Continuation2 coroutine = new SaveItemCoroutine(this.host, this.item, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Utils.throwOnFailure(result);
        Context context = this.host.j();
        // When j() returns null, nothing is deleted and no toast appears.
        if (context != null) {
            DownloadPrefs.instance.getClass();
            TiktokDataDao dao = DownloadPrefs.getDatabase(context);
            TiktokData item = this.item;
            // The item must be non-null before deletion.
            Checks.checkNotNull(item);
            dao.delete(item);
            String message = context.getString(2131886299);
            Checks.checkExpression(message, "getString(...)");
            AppScope scope = AppScope.instance;
            DefaultPool pool = AppDispatchers.defaultPool;
            // The toast uses the app-wide scope, not the fragment's, and is launched only after
            // delete returns.
            Coroutines.launch(scope, IoDispatcher.instance, new ShowToastContinuation(context, message, null), 2);
        }

        return VoidValue.VALUE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WorkScope workScope = (WorkScope) scope;
        return (
                (SaveItemCoroutine) this.create((Continuation2) completion, workScope)
        ).invokeSuspend(VoidValue.VALUE);
    }
}
