package app.download;

import android.content.Context;

import continuations.Continuation2;
import coroutines.AppDispatchers;
import coroutines.AppScope;
import coroutines.CoroutineScope;
import coroutines.Coroutines;
import app.tiktok.query.DownloadPrefs;
import dispatch.CoroutineDispatcher;
import functions.SuspendFunction;
import lambdas.ContinuationImpl;
import result.Results;
import runtime.Intrinsics;
import scopes.IoDispatcher;
import app.tiktok.data.TiktokData;
import app.tiktok.data.TiktokDataDao;
import app.core.ShowToastContinuation;
import values.Unit;

/**
 * Background task that deletes one entry from the database and then shows a toast.
 */
public final class SaveVideoTask extends ContinuationImpl implements SuspendFunction {
    public final SavedVideosFragment fragment;
    public final TiktokData data;

    public SaveVideoTask(SavedVideosFragment savedVideosFragment, TiktokData tiktokData, Continuation2 continuation2) {
        super(continuation2);
        this.fragment = savedVideosFragment;
        this.data = tiktokData;
    }

    @Override // ContinuationImpl
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new SaveVideoTask(this.fragment, this.data, continuation2);
    }

    @Override // SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        SaveVideoTask saveVideoTask = (SaveVideoTask) create((Continuation2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        saveVideoTask.invokeSuspend(unit);
        return unit;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        Context context = this.fragment.getContext();
        // If the fragment is already detached, nothing happens: no delete and no toast.
        if (context != null) {
            DownloadPrefs.Companion.getClass();
            TiktokDataDao dao = DownloadPrefs.getDatabase(context);
            TiktokData data = this.data;
            Intrinsics.checkNotNull(data);
            dao.delete(data);
            String string = context.getString(2131886299);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AppScope appScope = AppScope.instance;
            CoroutineDispatcher coroutineDispatcher = AppDispatchers.defaultDispatcher;
            // The toast is posted on the application-wide scope so that it still appears if the
            // fragment goes away.
            Coroutines.launch(appScope, IoDispatcher.dispatcher, new ShowToastContinuation(context, string, null), 2);
        }
        return Unit.INSTANCE;
    }
}
