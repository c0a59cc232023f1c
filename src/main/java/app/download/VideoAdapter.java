/*
 * Adapter for saved-video rows. It inflates item_video rows as VideoItemHolder, takes each row's
 * view type from the entry's type field, and owns a coroutine scope on the main dispatcher that
 * every holder shares. Holders report removals through a listener bound to removeItem, and
 * detaching from the RecyclerView cancels the shared scope.
 */
package app.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.recycler.BindableViewHolder;
import app.recycler.ItemAdapter;
import callbacks.ItemListener;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import app.tiktok.data.TiktokData;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class VideoAdapter extends ItemAdapter {
    public final int variant;
    public final CoroutineScope scope;
    public final ItemListener listener;

    public VideoAdapter(Context context, int variant, ArrayList items) {
        super(context, items);
        this.variant = variant;
        // This is a plain Job, not a supervisor, so a failing child coroutine cancels the whole
        // scope and the other rows' work with it.
        CompletableJob job = JobKt.Job(null);
        CoroutineContext coroutineContext = job.plus(Dispatchers.getMain());
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
        // Holders call this listener to drop an entry from items through the base adapter's
        // removeItem.
        this.listener = this::removeItem;
    }

    @Override // ItemAdapter
    public final BindableViewHolder createViewHolder(ViewGroup parent) {
        switch (this.variant) {
            case 0: {
                View inflate = this.inflater.inflate(R.layout.item_video, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                // The adapter's variant is passed on and chooses how the holder binds. The same
                // listener and scope objects are shared by all holders.
                return new VideoItemHolder(inflate, this.listener, this.scope, 0);
            }
            default: {
                View inflate2 = this.inflater.inflate(R.layout.item_video, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new VideoItemHolder(inflate2, this.listener, this.scope, 1);
            }
        }
    }

    /**
     * Returns true only for a position inside the list whose entry type is not 0. With 5 items,
     * position 5 gives false without reading items.
     */
    public final boolean isContentPosition(int position) {
        switch (this.variant) {
            case 0:
                return position < getItemCount() && getItemViewType(position) != 0;
            default:
                return position < getItemCount() && getItemViewType(position) != 0;
        }
    }

    @Override // ItemAdapter, RecyclerView.Adapter
    public final int getItemViewType(int position) {
        switch (this.variant) {
            case 0:
                return ((TiktokData) this.items.get(position)).type;
            default:
                return ((TiktokData) this.items.get(position)).type;
        }
    }

    @Override // ItemAdapter, RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Cancelling the Job ends every coroutine the holders launched in the scope.
                CoroutineScopeKt.cancel(this.scope, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                CoroutineScopeKt.cancel(this.scope, null);
                return;
        }
    }
}
