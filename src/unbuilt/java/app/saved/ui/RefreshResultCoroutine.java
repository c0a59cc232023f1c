package app.saved.ui;

import app.download.VideoAdapter;
import app.recycler.ItemAdapter;

import config.RemoteConfig;

import continuations.Continuation2;

import coroutines.WorkScope;

import databinding.SavedVideosBinding;

import java.util.List;

import lambdas.BinaryFunction;

import results.VoidValue;

import runtime.ObjectHolder;

import suspending.SuspendBlock;

import utils.Utils;

/**
 * Applies a loaded page to the adapter, then updates the load state and the refresh spinner.
 */
public final class RefreshResultCoroutine extends SuspendBlock implements BinaryFunction {
    public final ObjectHolder listRef;
    public final SavedFragment host;
    public final int mode;

    public RefreshResultCoroutine(SavedFragment host, int mode, ObjectHolder listRef, Continuation2 completion) {
        super(completion);
        this.host = host;
        this.mode = mode;
        this.listRef = listRef;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        ObjectHolder listRef = this.listRef;
        Continuation2 coroutine = new RefreshResultCoroutine(this.host, this.mode, listRef, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The checkbox is cleared before the list changes.
        Utils.throwOnFailure(result);
        SavedFragment fragment = this.host;
        ((SavedVideosBinding) fragment.binding).selectAll.setChecked(false);
        // Mode 0 replaces the list, any other mode appends a page.
        if (this.mode == 0) {
            VideoAdapter adapter = fragment.getAdapter();
            List items = (List) this.listRef.value;
            // In replace mode the list is swapped only when the adapter is ready. Otherwise it is
            // dropped, but the load state below still updates.
            if (adapter.isReady()) {
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
        } else {
            ItemAdapter adapter = fragment.getAdapter();
            List items = (List) this.listRef.value;
            // Appends after the current last item, at index items.size().
            adapter.addItems(adapter.items.size(), items);
        }

        if (RemoteConfig.settings.getShowHistoryPageAd()) {
            fragment.getAdapter().getItemCount();
        }

        // An empty first page sets 259, a page shorter than pageSize sets 260, and anything else
        // sets 258. For example, with pageSize 20, 7 items give 260 and 20 items give 258.
        if (((List) this.listRef.value).isEmpty() && this.mode == 0) {
            fragment.getLoadModule().setLoadState(259);
        } else if (((List) this.listRef.value).size() < fragment.pageSize) {
            fragment.getLoadModule().setLoadState(260);
        } else {
            fragment.getLoadModule().setLoadState(258);
        }

        ((SavedVideosBinding) fragment.binding).swipeRefresh.setRefreshing(false);
        // The refresh spinner stops only after the list and load state are updated.
        return VoidValue.VALUE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WorkScope workScope = (WorkScope) scope;
        return (
                (RefreshResultCoroutine) this.create((Continuation2) completion, workScope)
        ).invokeSuspend(VoidValue.VALUE);
    }
}
