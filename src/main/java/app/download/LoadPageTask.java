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

/**
 * Applies one loaded page to the adapter and sets the paging load state.
 */
public final class LoadPageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideosFragment fragment;
    public final int page;
    public final Ref.ObjectRef result;

    public LoadPageTask(SavedVideosFragment savedVideosFragment, int page, Ref.ObjectRef ref, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = savedVideosFragment;
        this.page = page;
        this.result = ref;
    }

    @Override // ContinuationImpl
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LoadPageTask(this.fragment, this.page, this.result, continuation2);
    }

    @Override // SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        LoadPageTask loadPageTask = (LoadPageTask) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadPageTask.invokeSuspend(unit);
        return unit;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SavedVideosFragment this$0 = this.fragment;
        ((SavedVideosBinding) this$0.binding).selectAll.setChecked(false);
        Ref.ObjectRef ref = this.result;
        int page = this.page;
        // Page 0 replaces the whole list at once, also while the list scrolls (a full change may
        // be announced then); later pages are appended.
        if (page == 0) {
            VideoAdapter adapter = this$0.getAdapter();
            List list = (List) ref.element;
            adapter.items = list;
            adapter.notifyDataSetChanged();
        } else {
            ItemAdapter adapter2 = this$0.getAdapter();
            List list2 = (List) ref.element;
            adapter2.insertItems(adapter2.items.size(), list2);
        }
        if (RemoteConfig.config.getShowHistoryPageAd()) {
            this$0.getAdapter().getItemCount();
        }
        // An empty first page gets the empty state. A page shorter than pageSize means the end was
        // reached. A full page keeps loading open.
        if (((List) ref.element).isEmpty() && page == 0) {
            this$0.getAdapterWrap().setState(259);
        } else if (((List) ref.element).size() < this$0.pageSize) {
            this$0.getAdapterWrap().setState(260);
        } else {
            this$0.getAdapterWrap().setState(258);
        }
        ((SavedVideosBinding) this$0.binding).swipeRefresh.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
