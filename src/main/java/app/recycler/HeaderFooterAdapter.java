/*
 * Wraps an ItemAdapter and lays a list out as headers, then the inner items shifted by
 * headers.size(), then at most one status row picked by state, then footers. Header, footer and
 * status rows are prebuilt holders handed back from onCreateViewHolder by view type, so only item
 * rows reach the inner adapter. The is*Position predicates share one position arithmetic, used by
 * getItemViewType, binding, window attach and WrapperSpanSizeLookup. Attaching registers a
 * WrapperDataObserver on the inner adapter so its changes are re-announced at shifted positions.
 * Detaching unregisters it.
 */
package app.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.download.VideoAdapter;

public final class HeaderFooterAdapter extends RecyclerView.Adapter {

    /**
     * Status view types are negative. onCreateViewHolder checks header and footer keys before
     * these, so a header or footer key equal to one of them would shadow that status row.
     */
    private static final int TYPE_LOADING = -1001;
    private static final int TYPE_RETRY = -2001;
    private static final int TYPE_THE_END = -3001;
    public final ItemAdapter adapter;
    public final WrapperDataObserver dataObserver;
    public BindableViewHolder endViewHolder;
    public FooterListener footerListener;
    /**
     * Keys are view types and values are prebuilt holders. SparseArrayCompat keeps keys in
     * ascending order, so keyAt(i) gives both the i-th footer and its view type.
     */
    public final SparseArrayCompat footers;
    public final SparseArrayCompat headers;
    /**
     * Status holders may be null. A null holder hides its row even in the matching state.
     */
    public BindableViewHolder loadingViewHolder;
    public BindableViewHolder retryViewHolder;
    /**
     * 257 and 258 show the loading holder, 260 the retry holder and 259 the end holder. Any other
     * value shows no status row.
     */
    public int state;
    public WrapperSpanSizeLookup spanSizeLookup;

    public HeaderFooterAdapter(final ItemAdapter adapter) {
        // Starting at 258 means a loading row appears as soon as loadingViewHolder is set.
        this.state = 258;
        this.headers = new SparseArrayCompat();
        this.footers = new SparseArrayCompat();
        this.adapter = adapter;
        // Built once here; it only receives events between onAttachedToRecyclerView and
        // onDetachedFromRecyclerView.
        this.dataObserver = new WrapperDataObserver(this, adapter);
    }

    // Holders are reused, so they must be detached from an old parent before being handed out again
    public static void detachFromParent(final RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            final View itemView = viewHolder.itemView;
            if (itemView != null && itemView.getParent() != null && viewHolder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup)viewHolder.itemView.getParent()).removeView(viewHolder.itemView);
            }
        }
    }

    /**
     * True for positions past the headers, items and any visible status row. Example: headers.size()=1,
     * 5 items, state 258 with a loading holder gives a total of 7, so positions 7 and above
     * qualify.
     */
    public final boolean isAfterItems(final int position) {
        final int headerCount = this.headers.size();
        int itemCount = this.adapter.getItemCount() + headerCount;
        final int state = this.state;
        // The three state checks cannot overlap, so at most one status row is counted.
        if ((state == 258 || state == 257) && this.loadingViewHolder != null) {
            ++itemCount;
        }
        int count = itemCount;
        if (state == 260) {
            count = itemCount;
            if (this.retryViewHolder != null) {
                count = itemCount + 1;
            }
        }
        final int total;
        if (state == 259 && this.endViewHolder != null) {
            total = count + 1;
        }
        else {
            total = count;
        }
        return position >= total;
    }

    public final boolean isRetryPosition(final int position) {
        // The retry row sits right after the last item. Example: 2 headers and 3 items put it at
        // position 5.
        return this.state == 260 && position - this.headers.size() == this.adapter.getItemCount() && this.retryViewHolder != null;
    }

    public final boolean isEndPosition(final int position) {
        return this.state == 259 && position - this.headers.size() == this.adapter.getItemCount() && this.endViewHolder != null;
    }

    public final boolean isLoadingPosition(final int position) {
        final int state = this.state;
        if (state == 258) {
            // States 258 and 257 both place the loading row at headers.size() plus the inner
            // count. They differ only in onBindViewHolder.
            return position - this.headers.size() == this.adapter.getItemCount() && this.loadingViewHolder != null;
        }
        return state == 257 && position - this.headers.size() == this.adapter.getItemCount() && this.loadingViewHolder != null;
    }

    @Override
    public final int getItemCount() {
        final int state = this.state;
        int count;
        // Example: 2 headers, 3 items, state 260 with a retry holder and 1 footer gives 2+3+1+1=7.
        if ((state == 258 || state == 257) && this.loadingViewHolder != null) {
            count = this.headers.size() + this.adapter.getItemCount() + 1;
        }
        else if (state == 260 && this.retryViewHolder != null) {
            count = this.headers.size() + this.adapter.getItemCount() + 1;
        }
        else if (state == 259 && this.endViewHolder != null) {
            count = this.headers.size() + this.adapter.getItemCount() + 1;
        }
        else {
            count = this.headers.size() + this.adapter.getItemCount();
        }
        return count + this.footers.size();
    }

    @Override
    public final int getItemViewType(final int position) {
        // Order matters: header and footer checks come before status rows, and the remaining
        // positions fall to the inner adapter, shifted by headers.size().
        if (position < this.headers.size()) {
            // Headers come out in ascending key order, not insertion order.
            return this.headers.keyAt(position);
        }
        if (this.isAfterItems(position)) {
            // The index is the position minus the rows before the footers. Example: total 7 with 1
            // footer maps position 6 to footer index 0.
            return this.footers.keyAt(position - (this.getItemCount() - this.footers.size()));
        }
        if (this.isLoadingPosition(position)) {
            return TYPE_LOADING;
        }
        if (this.isRetryPosition(position)) {
            return TYPE_RETRY;
        }
        if (this.isEndPosition(position)) {
            return TYPE_THE_END;
        }
        // Item rows keep the inner adapter's own view types, which must not clash with header,
        // footer or status keys.
        return this.adapter.getItemViewType(position - this.headers.size());
    }

    /**
     * The state is always stored. A notification is sent only when the state changed and a row
     * exists before or after: the status row (after the items, before the footers) is removed,
     * inserted or changed.
     */
    public final void setState(final int state) {
        final int oldState = this.state;
        // The count is read before the state changes, so any difference comes only from the status
        // row appearing or vanishing.
        final int oldCount = this.getItemCount();
        this.state = state;
        // If the list is empty both before and after, nothing is announced.
        if (oldState != state && (oldCount >= 1 || this.getItemCount() >= 1)) {
            try {
                // The status row always sits at headers.size() plus the inner count, whichever
                // holder fills it.
                final int position = this.headers.size() + this.adapter.getItemCount();
                // Example: 258 with a loading holder to 259 without an end holder drops one row,
                // so a removal is sent. 258 to 260 with both holders present keeps the count, so
                // the row is reported changed.
                if (this.getItemCount() < oldCount) {
                    this.notifyItemRemoved(position);
                }
                else if (this.getItemCount() > oldCount) {
                    this.notifyItemInserted(position);
                }
                else {
                    this.notifyItemChanged(position);
                }
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Sets the state as setState does; 258 (more may follow) also asks the footer listener for the
     * next page, as binding the loading row does (PagingScrollListener, at the end of the list).
     */
    public final void updateStatus(final int state) {
        this.setState(state);
        // The listener runs after the state is stored and announced.
        if (state == 258 && this.footerListener != null) {
            this.footerListener.onFooterBound();
        }
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        this.adapter.onAttachedToRecyclerView(recyclerView);
        // The observer is registered here and removed in onDetachedFromRecyclerView, so inner
        // events are forwarded only while attached.
        this.adapter.registerAdapterDataObserver(this.dataObserver);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup. Staggered grids are handled per view in
        // onViewAttachedToWindow.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            // The lookup is created on the first grid attach and reused on later attaches.
            if (this.spanSizeLookup == null) {
                this.spanSizeLookup = new WrapperSpanSizeLookup(this, gridLayoutManager);
            }
            gridLayoutManager.setSpanSizeLookup(this.spanSizeLookup);
        }
    }

    /**
     * Only item rows are delegated, shifted by headers.size(). Header, footer and status holders are
     * prebuilt and get no binding here.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (position < this.headers.size()) {
            return;
        }
        if (this.isAfterItems(position)) {
            return;
        }
        if (this.isLoadingPosition(position)) {
            final FooterListener footerListener = this.footerListener;
            // In state 257 the loading row is shown without asking the listener for more. Each
            // bind in 258 asks again.
            if (footerListener != null && this.state != 257) {
                footerListener.onFooterBound();
            }
            return;
        }
        if (this.isEndPosition(position)) {
            return;
        }
        if (this.isRetryPosition(position)) {
            return;
        }
        // The inner adapter sees positions without the headers, for example wrapper position 3
        // with 2 headers becomes 1.
        this.adapter.onBindViewHolder(viewHolder, position - this.headers.size());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Header, footer and status rows return the same holder instance each time, so each such
        // view type stands for one shared view.
        if (this.headers.get(viewType, null) != null) {
            final RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder)this.headers.get(viewType, null);
            detachFromParent(viewHolder);
            return viewHolder;
        }
        if (this.footers.get(viewType, null) != null) {
            final RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder)this.footers.get(viewType, null);
            detachFromParent(viewHolder2);
            return viewHolder2;
        }
        if (viewType == HeaderFooterAdapter.TYPE_LOADING) {
            detachFromParent(this.loadingViewHolder);
            // getItemViewType yields TYPE_LOADING only when loadingViewHolder is non-null, so a
            // null is not returned through this path.
            return this.loadingViewHolder;
        }
        if (viewType == HeaderFooterAdapter.TYPE_RETRY) {
            detachFromParent(this.retryViewHolder);
            return this.retryViewHolder;
        }
        if (viewType == HeaderFooterAdapter.TYPE_THE_END) {
            detachFromParent(this.endViewHolder);
            return this.endViewHolder;
        }
        // Any other view type is created by the inner adapter.
        return this.adapter.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public final void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        this.adapter.onDetachedFromRecyclerView(recyclerView);
        // Undoes the registration done on attach.
        this.adapter.unregisterAdapterDataObserver(this.dataObserver);
    }

    @Override
    public final void onViewAttachedToWindow(final RecyclerView.ViewHolder viewHolder) {
        final int layoutPosition = viewHolder.getLayoutPosition();
        // Non-item rows and VideoAdapter content positions span the whole row in a staggered grid.
        // The content check takes the inner index, so headers.size() is subtracted.
        if (this.isEndPosition(layoutPosition) || this.isAfterItems(layoutPosition) || layoutPosition < this.headers.size() || (this.adapter instanceof VideoAdapter && ((VideoAdapter)this.adapter).isContentPosition(layoutPosition - this.headers.size())) || this.isLoadingPosition(layoutPosition) || this.isRetryPosition(layoutPosition)) {
            final ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
            }
            return;
        }
        // Recycled item holders may carry full span from an earlier use, so it is cleared
        // explicitly.
        final ViewGroup.LayoutParams layoutParams2 = viewHolder.itemView.getLayoutParams();
        if (layoutParams2 != null && layoutParams2 instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams)layoutParams2).setFullSpan(false);
        }
    }
}
