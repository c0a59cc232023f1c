/*
 * Applies one page of loaded entries to the saved-videos list when resumed. The page arrives in a
 * shared Ref filled by the caller. The task clears select-all, puts the page into the adapter,
 * sets the footer wrapper's state from the page size, and stops the refresh spinner. create and
 * invoke clone the task and run it without suspending.
 */
package app.download;

import java.util.List;

import app.recycler.ItemAdapter;
import remote.RemoteConfig;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import databinding.SavedVideosBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class LoadPageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideosFragment fragment;
    public final int offset;
    public final Ref.ObjectRef result;

    public LoadPageTask(SavedVideosFragment fragment, int offset, Ref.ObjectRef result, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.offset = offset;
        this.result = result;
    }

    @Override // ContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new LoadPageTask(this.fragment, this.offset, this.result, completion);
    }

    @Override // SuspendFunction
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        LoadPageTask loadPageTask = (LoadPageTask) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadPageTask.invokeSuspend(unit);
        return unit;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SavedVideosFragment fragment = this.fragment;
        ((SavedVideosBinding) fragment.binding).selectAll.setChecked(false);
        // ref.element must hold a List, or the casts below fail.
        Ref.ObjectRef ref = this.result;
        int offset = this.offset;
        // Offset 0 replaces the whole list at once, also while the list scrolls (a full change may
        // be announced then); later pages are appended.
        if (offset == 0) {
            VideoAdapter adapter = fragment.getAdapter();
            adapter.items = (List) ref.element;
            adapter.notifyDataSetChanged();
        } else {
            ItemAdapter adapter2 = fragment.getAdapter();
            // Inserting at the current size appends the page after the rows already shown.
            adapter2.insertItems(adapter2.items.size(), (List) ref.element);
        }
        if (RemoteConfig.config.getShowHistoryPageAd()) {
            fragment.getAdapter().getItemCount();
        }
        // Worked states with pageSize 20: an empty first page gives 259. A page of 12 items at any
        // offset gives 260, and so does an empty later page. A page of exactly 20 items gives 258.
        if (((List) ref.element).isEmpty() && offset == 0) {
            fragment.getAdapterWrap().setState(259);
        } else if (((List) ref.element).size() < fragment.pageSize) {
            fragment.getAdapterWrap().setState(260);
        } else {
            fragment.getAdapterWrap().setState(258);
        }
        ((SavedVideosBinding) fragment.binding).swipeRefresh.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
