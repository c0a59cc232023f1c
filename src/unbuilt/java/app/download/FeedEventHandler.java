package app.download;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ItemClickListener;
import base.PageListener;
import coroutines.AppDispatchers;
import coroutines.Coroutines;
import dispatch.CoroutineDispatcher;
import navigation.AppState;
import runtime.Intrinsics;
import scopes.IoDispatcher;
import app.tiktok.data.TiktokData;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.display.DisplayActivity;

/**
 * Handles refresh, retry and item clicks for the saved videos screen, and forwards each of them to
 * the fragment.
 */
public final class FeedEventHandler implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener, PageListener {
    public final SavedVideosFragment fragment;

    public FeedEventHandler(SavedVideosFragment savedVideosFragment) {
        this.fragment = savedVideosFragment;
    }

    @Override
    public void reloadHistory() {
        SavedVideosFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs in the fragment's lifecycle scope, so the wait is cancelled when the fragment is
        // destroyed.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this$0), AppDispatchers.io, new WaitForLoadCoroutine(this$0, null), 2);
    }

    @Override
    public void retryLoad() {
        SavedVideosFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this$0);
        CoroutineDispatcher coroutineDispatcher = AppDispatchers.defaultDispatcher;
        Coroutines.launch(lifecycleScope, IoDispatcher.dispatcher, new RefreshCoroutine(this$0, null), 2);
    }

    @Override
    public void onItemClick(Object tiktokData) {
        TiktokData data = (TiktokData) tiktokData;
        SavedVideosFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int defaultValue = DisplayActivity.DEFAULT_VALUE;
        Context context = this$0.getContext();
        // Throws on a null item before any attempt to open it.
        Intrinsics.checkNotNull(data);
        // An entry that can no longer be opened is removed from storage and from the list
        if (!AppState.tryOpen(context, data)) {
            Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this$0), AppDispatchers.io, new SaveVideoTask(this$0, data, null), 2);
            // The row is removed from the adapter right away, while the database delete runs in
            // the background, so the UI does not wait for storage.
            this$0.getAdapter().remove(data);
        }
    }
}
