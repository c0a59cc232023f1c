package app.saved.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recycler.FooterListener;
import app.recycler.ItemClickListener;
import app.tiktok.data.TiktokData;

import coroutines.AppDispatchers;
import coroutines.Coroutines;

import dispatching.DefaultPool;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.display.DisplayActivity;

import runtime.Checks;

import scopes.IoDispatcher;

import state.AppState;

// b() and c() keep their names: one of them implements the refresh listener.
public final class ItemRefreshListener
implements SwipeRefreshLayout.OnRefreshListener, FooterListener, ItemClickListener {
    public final SavedFragment host;

    public ItemRefreshListener(SavedFragment host) {
        this.host = host;
    }

    @Override
    public void b() {
        SavedFragment fragment = this.host;
        // Loads in the background on the fragment's scope from LifecycleOwnerKt.a.
        Coroutines.launch(LifecycleOwnerKt.a(fragment), AppDispatchers.background, new WaitForLoadJob(fragment, null), 2);
    }

    @Override
    public void onItemChosen(Object value) {
        TiktokData item = (TiktokData) value;
        SavedFragment fragment = this.host;
        Checks.checkParameter(fragment, "this$0");
        int mode = DisplayActivity.mode;
        Context context = fragment.j();
        // The item must be non-null before the existence check.
        Checks.checkNotNull(item);
        // Only when AppState.exists is false is the item deleted in the background. The adapter
        // drops it right after the launch call.
        if (!AppState.exists(context, item)) {
            Coroutines.launch(LifecycleOwnerKt.a(fragment), AppDispatchers.background, new SaveItemCoroutine(fragment, item, null), 2);
            fragment.getAdapter().removeItem(item);
        }
    }

    @Override
    public void c() {
        SavedFragment fragment = this.host;
        Checks.checkParameter(fragment, "this$0");
        LifecycleCoroutineScopeImpl scope = LifecycleOwnerKt.a(fragment);
        DefaultPool pool = AppDispatchers.defaultPool;
        // Runs on the IO dispatcher, not the background dispatcher used by the other callbacks.
        Coroutines.launch(scope, IoDispatcher.instance, new StopRefreshJob(fragment, null), 2);
    }
}
