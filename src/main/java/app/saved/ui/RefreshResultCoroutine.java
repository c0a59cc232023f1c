/*
 * Applies one loaded page of saved items to the screen. It unchecks select-all, replaces or
 * extends the adapter's list, sets the load module's state from the page's size and stops the
 * swipe-refresh spinner. invoke makes a fresh instance with create and runs invokeSuspend at once.
 * It touches views, so it must run on the main thread.
 */
package app.saved.ui;

import app.download.VideoAdapter;
import app.recycler.ItemAdapter;

import remote.RemoteConfig;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import databinding.SavedVideosBinding;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class RefreshResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared box whose element holds the page as a List. It is read when invokeSuspend runs, not
     * when this object is made.
     */
    public final Ref.ObjectRef listRef;
    public final SavedFragment host;
    /**
     * Position of the page's first item in the whole list; 0 means a refresh from the top.
     */
    public final int offset;

    public RefreshResultCoroutine(SavedFragment host, int offset, Ref.ObjectRef listRef, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.offset = offset;
        this.listRef = listRef;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Ref.ObjectRef listRef = this.listRef;
        Continuation coroutine = new RefreshResultCoroutine(this.host, this.offset, listRef, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SavedFragment fragment = this.host;
        ((SavedVideosBinding) fragment.binding).selectAll.setChecked(false);
        // Offset 0 replaces the list, any other offset appends a page.
        if (this.offset == 0) {
            VideoAdapter adapter = fragment.getAdapter();
            // In replace mode the list is swapped at once, also while the list scrolls: a full
            // change may be announced then, and this runs outside any layout pass.
            adapter.items = (List) this.listRef.element;
            // Positions are not tracked when the whole list is swapped, so a full change is
            // announced.
            adapter.notifyDataSetChanged();
        } else {
            ItemAdapter adapter = fragment.getAdapter();
            // Inserting at the current size appends the page after the items already loaded.
            adapter.insertItems(adapter.items.size(), (List) this.listRef.element);
        }

        if (RemoteConfig.config.getShowHistoryPageAd()) {
            fragment.getAdapter().getItemCount();
        }

        // Example with pageSize 20: offset 0 and 0 items gives 259, 12 items at any offset gives
        // 260, and 20 items gives 258. At offset 40 with 0 items the first test fails and 0 < 20
        // gives 260.
        if (((List) this.listRef.element).isEmpty() && this.offset == 0) {
            fragment.getLoadModule().setState(259);
        } else if (((List) this.listRef.element).size() < fragment.pageSize) {
            fragment.getLoadModule().setState(260);
        } else {
            fragment.getLoadModule().setState(258);
        }

        ((SavedVideosBinding) fragment.binding).swipeRefresh.setRefreshing(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope workScope = (CoroutineScope) scope;
        // Unit is the initial result, so throwOnFailure passes and the page is applied.
        return (
                (RefreshResultCoroutine) this.create(workScope, (Continuation) completion)
        ).invokeSuspend(Unit.INSTANCE);
    }
}
