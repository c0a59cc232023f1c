package app.download;

import java.util.List;

import base.BaseListAdapter;
import config.RemoteConfig;
import continuations.Continuation2;
import coroutines.CoroutineScope;
import databinding.SavedVideosBinding;
import functions.SuspendFunction;
import lambdas.ContinuationImpl;
import result.Results;
import runtime.Ref;
import values.Unit;

/**
 * Applies one loaded page to the adapter and sets the paging load state.
 */
public final class LoadPageTask extends ContinuationImpl implements SuspendFunction {
    public final SavedVideosFragment fragment;
    public final int page;
    public final Ref result;

    public LoadPageTask(SavedVideosFragment savedVideosFragment, int page, Ref ref, Continuation2 continuation2) {
        super(continuation2);
        this.fragment = savedVideosFragment;
        this.page = page;
        this.result = ref;
    }

    @Override // ContinuationImpl
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new LoadPageTask(this.fragment, this.page, this.result, continuation2);
    }

    @Override // SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        LoadPageTask loadPageTask = (LoadPageTask) create((Continuation2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        loadPageTask.invokeSuspend(unit);
        return unit;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        SavedVideosFragment this$0 = this.fragment;
        ((SavedVideosBinding) this$0.binding).selectAll.setChecked(false);
        Ref ref = this.result;
        int page = this.page;
        // Page 0 replaces the whole list, but only when the adapter allows updates; later pages
        // are appended.
        if (page == 0) {
            VideoAdapter adapter = this$0.getAdapter();
            List list = (List) ref.element;
            if (adapter.canUpdate()) {
                adapter.items = list;
                adapter.notifyDataSetChanged();
            }
        } else {
            BaseListAdapter adapter2 = this$0.getAdapter();
            List list2 = (List) ref.element;
            adapter2.addAll(adapter2.items.size(), list2);
        }
        if (RemoteConfig.current.getShowHistoryPageAd()) {
            this$0.getAdapter().getItemCount();
        }
        // An empty first page gets the empty state. A page shorter than pageSize means the end was
        // reached. A full page keeps loading open.
        if (((List) ref.element).isEmpty() && page == 0) {
            this$0.getAdapterWrap().setLoadState(259);
        } else if (((List) ref.element).size() < this$0.pageSize) {
            this$0.getAdapterWrap().setLoadState(260);
        } else {
            this$0.getAdapterWrap().setLoadState(258);
        }
        ((SavedVideosBinding) this$0.binding).swipeRefresh.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
