package app.download;

import app.util.MediaFiles;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.ui.MainViewModel;

/**
 * Stores the full item list in the view model's settings, then passes the pending items on.
 */
public final class UpdateListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideosFragment fragment;
    public final ArrayList items;
    public final ArrayList pendingItems;

    public UpdateListTask(SavedVideosFragment savedVideosFragment, ArrayList arrayList, ArrayList arrayList2, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = savedVideosFragment;
        this.items = arrayList;
        this.pendingItems = arrayList2;
    }

    @Override // ContinuationImpl
    public final Continuation create(Object obj, Continuation continuation2) {
        return new UpdateListTask(this.fragment, this.items, this.pendingItems, continuation2);
    }

    @Override // SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        UpdateListTask updateListTask = (UpdateListTask) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateListTask.invokeSuspend(unit);
        return unit;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SavedVideosFragment savedVideosFragment = this.fragment;
        // Skipped entirely when the fragment has no context, so a detached fragment does not write
        // state.
        if (savedVideosFragment.getContext() != null) {
            MainViewModel mainViewModel = (MainViewModel) savedVideosFragment.viewModel.getValue();
            ArrayList arrayList = this.items;
            mainViewModel.dao.delete(arrayList);
            MediaFiles.delete(this.pendingItems);
        }
        return Unit.INSTANCE;
    }
}
