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

/**
 * Background task that deletes one entry from the database and then shows a toast.
 */
public final class SaveVideoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideosFragment fragment;
    public final TiktokData data;

    public SaveVideoTask(SavedVideosFragment savedVideosFragment, TiktokData tiktokData, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = savedVideosFragment;
        this.data = tiktokData;
    }

    @Override // ContinuationImpl
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveVideoTask(this.fragment, this.data, continuation2);
    }

    @Override // SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        SaveVideoTask saveVideoTask = (SaveVideoTask) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveVideoTask.invokeSuspend(unit);
        return unit;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.fragment.getContext();
        // If the fragment is already detached, nothing happens: no delete and no toast.
        if (context != null) {
            TiktokDataDao dao = DownloadPrefs.getTiktokDao(context);
            TiktokData data = this.data;
            Intrinsics.checkNotNull(data);
            dao.delete(data);
            String string = context.getString(2131886299);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The toast is posted on the application-wide scope so that it still appears if the
            // fragment goes away.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(context, string, null));
        }
        return Unit.INSTANCE;
    }
}
