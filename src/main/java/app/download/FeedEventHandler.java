/*
 * One object serves the saved-videos list as swipe-refresh listener, item-click listener and
 * footer listener. It turns each event into a coroutine in the fragment's lifecycle scope, so
 * every job is cancelled when that lifecycle is destroyed. Footer binding waits for more data on
 * IO, a refresh reloads on Main, and a tap tries to open the entry.
 */
package app.download;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recycler.FooterListener;
import app.recycler.ItemClickListener;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import state.AppState;
import app.tiktok.data.TiktokData;

public final class FeedEventHandler implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener, FooterListener {
    public final SavedVideosFragment fragment;

    public FeedEventHandler(SavedVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFooterBound() {
        SavedVideosFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Binding the footer starts the wait-for-load coroutine on IO, and each footer bind
        // launches another one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> WaitForLoadCoroutineKt.waitForLoadCoroutine(fragment, (Continuation) cont));
    }

    @Override
    public void onRefresh() {
        SavedVideosFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // Refresh starts on Main, unlike the footer load, which runs on IO.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> RefreshCoroutineKt.refreshCoroutine(fragment, (Continuation) cont));
    }

    @Override
    public void onItemClick(Object item) {
        TiktokData data = (TiktokData) item;
        SavedVideosFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(data);
        // An entry that can no longer be opened is removed from storage and from the list
        if (!AppState.tryOpen(context, data)) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteVideoTask(fragment, data, null));
            // The row leaves the adapter at once on the main thread, without waiting for the IO
            // deletion to finish.
            fragment.getAdapter().removeItem(data);
        }
    }
}
