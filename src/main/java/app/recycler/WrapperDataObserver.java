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
        // Any full change or insertion resets the state to 258.
        this.wrapper.setState(258);
    }

    @Override
    public final void onItemRangeChanged(final int n, final int n2) {
        this.wrapper.notifyItemRangeChanged(this.wrapper.headers.size() + n, n2);
    }

    @Override
    public final void onItemRangeChanged(final int n, final int n2, final Object o) {
        super.onItemRangeChanged(n, n2, o);
        this.wrapper.notifyItemRangeChanged(this.wrapper.headers.size() + n, n2, o);
    }

    @Override
    public final void onItemRangeInserted(final int n, final int n2) {
        this.wrapper.notifyItemRangeInserted(this.wrapper.headers.size() + n, n2);
        this.wrapper.setState(258);
    }

    @Override
    public final void onItemRangeMoved(final int n, final int n2, final int n3) {
        // The item count n3 is not forwarded. RecyclerView reports moves one item at a time.
        this.wrapper.notifyItemMoved(n + this.wrapper.headers.size(), this.wrapper.headers.size() + n2);
        // Leaving the inner adapter empty switches the state to 259.
        if (this.adapter.getItemCount() == 0) {
            this.wrapper.setState(259);
        }
    }

    @Override
    public final void onItemRangeRemoved(final int n, final int n2) {
        this.wrapper.notifyItemRangeRemoved(this.wrapper.headers.size() + n, n2);
        if (this.adapter.getItemCount() == 0) {
            this.wrapper.setState(259);
        }
    }
}
