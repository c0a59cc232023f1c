package app.saved.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recycler.FooterListener;
import app.recycler.ItemClickListener;
import app.tiktok.data.TiktokData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import state.AppState;

public final class ItemRefreshListener
implements SwipeRefreshLayout.OnRefreshListener, FooterListener, ItemClickListener {
    public final SavedFragment host;

    public ItemRefreshListener(SavedFragment host) {
        this.host = host;
    }

    @Override
    public void onFooterBound() {
        SavedFragment fragment = this.host;
        // Loads in the background on the fragment's scope from LifecycleOwnerKt.getLifecycleScope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> SavedFragmentKt.loadHistoryPage(fragment, fragment.getAdapter().getItemCount(), (Continuation) cont));
    }

    @Override
    public void onItemClick(Object value) {
        TiktokData item = (TiktokData) value;
        SavedFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        // The item must be non-null before the existence check.
        Intrinsics.checkNotNull(item);
        // Only when AppState.tryOpen is false is the item deleted in the background. The adapter
        // drops it right after the launch call.
        if (!AppState.tryOpen(context, item)) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteItemCoroutine(fragment, item, null));
            fragment.getAdapter().removeItem(item);
        }
    }

    @Override
    public void onRefresh() {
        SavedFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // Runs on the main dispatcher, not the IO dispatcher used by the other callbacks.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope1, cont) -> SavedFragmentKt.loadHistoryPage(fragment, 0, (Continuation) cont));
    }
}
