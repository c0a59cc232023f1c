package app.download;

import com.google.android.gms.internal.measurement.l1_2;

import java.util.ArrayList;

import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction;
import lambdas.ContinuationImpl;
import result.Results;
import values.Unit;
import app.ui.MainViewModel;

/**
 * Stores the full item list in the view model's settings, then passes the pending items on.
 */
public final class UpdateListTask extends ContinuationImpl implements SuspendFunction {
    public final SavedVideosFragment fragment;
    public final ArrayList items;
    public final ArrayList pendingItems;

    public UpdateListTask(SavedVideosFragment savedVideosFragment, ArrayList arrayList, ArrayList arrayList2, Continuation2 continuation2) {
        super(continuation2);
        this.fragment = savedVideosFragment;
        this.items = arrayList;
        this.pendingItems = arrayList2;
    }

    @Override // ContinuationImpl
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new UpdateListTask(this.fragment, this.items, this.pendingItems, continuation2);
    }

    @Override // SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        UpdateListTask updateListTask = (UpdateListTask) create((Continuation2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        updateListTask.invokeSuspend(unit);
        return unit;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        SavedVideosFragment savedVideosFragment = this.fragment;
        // Skipped entirely when the fragment has no context, so a detached fragment does not write
        // state.
        if (savedVideosFragment.getContext() != null) {
            MainViewModel mainViewModel = (MainViewModel) savedVideosFragment.viewModel.getValue();
            ArrayList arrayList = this.items;
            mainViewModel.settings.h(arrayList);
            l1_2.e(this.pendingItems);
        }
        return Unit.INSTANCE;
    }
}
