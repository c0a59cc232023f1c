/*
 * Relays inner-adapter change events to the HeaderFooterAdapter and keeps its status row in step.
 * Insertions and full refreshes reset the state to 258. Removals or moves that leave the inner
 * adapter empty set it to 259.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards the inner adapter's notifications to the wrapper, shifting every position by
 * wrapper.headers.size(). Example: headers.size()=2, inner removal at 0 is reported at 2.
 */
public final class WrapperDataObserver extends RecyclerView.AdapterDataObserver {
    public final ItemAdapter adapter;
    public final HeaderFooterAdapter wrapper;

    public WrapperDataObserver(final HeaderFooterAdapter wrapper, final ItemAdapter adapter) {
        this.wrapper = wrapper;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        this.wrapper.notifyDataSetChanged();
        // The full refresh is sent first, and the status notification from setState follows it.
        this.wrapper.setState(258);
    }

    @Override
    public final void onItemRangeChanged(final int positionStart, final int itemCount) {
        this.wrapper.notifyItemRangeChanged(this.wrapper.headers.size() + positionStart, itemCount);
    }

    @Override
    public final void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
        // The base call only routes to the two-argument overload, which then announces the change
        // without the payload.
        super.onItemRangeChanged(positionStart, itemCount, payload);
        this.wrapper.notifyItemRangeChanged(this.wrapper.headers.size() + positionStart, itemCount, payload);
    }

    @Override
    public final void onItemRangeInserted(final int positionStart, final int itemCount) {
        this.wrapper.notifyItemRangeInserted(this.wrapper.headers.size() + positionStart, itemCount);
        this.wrapper.setState(258);
    }

    @Override
    public final void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
        // The item count is not forwarded. RecyclerView reports moves one item at a time.
        this.wrapper.notifyItemMoved(fromPosition + this.wrapper.headers.size(), this.wrapper.headers.size() + toPosition);
        // The count is read after the change. Because ItemAdapter.getItemCount includes its own
        // headers, 259 is set only when it has neither items nor headers.
        if (this.adapter.getItemCount() == 0) {
            this.wrapper.setState(259);
        }
    }

    @Override
    public final void onItemRangeRemoved(final int positionStart, final int itemCount) {
        this.wrapper.notifyItemRangeRemoved(this.wrapper.headers.size() + positionStart, itemCount);
        if (this.adapter.getItemCount() == 0) {
            this.wrapper.setState(259);
        }
    }
}
