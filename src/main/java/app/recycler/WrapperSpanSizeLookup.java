package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;

import app.download.VideoAdapter;

/**
 * Plain items take one span. Every full-row case returns layoutManager.G.
 */
public final class WrapperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    public final GridLayoutManager layoutManager;
    public final HeaderFooterAdapter wrapper;
    
    public WrapperSpanSizeLookup(final HeaderFooterAdapter wrapper, final GridLayoutManager layoutManager) {
        this.wrapper = wrapper;
        this.layoutManager = layoutManager;
    }
    
    // Headers, footers, status rows and selectable items span the whole row
    @Override
    public final int getSpanSize(final int n) {
        final HeaderFooterAdapter wrapper = this.wrapper;
        if (!wrapper.isEndPosition(n) && !wrapper.isAfterItems(n)) {
            final int headerCount = wrapper.headers.size();
            if (n >= headerCount) {
                final ItemAdapter adapter = wrapper.adapter;
                // isSelectable takes an index into the inner adapter, not a wrapper position.
                if ((!(adapter instanceof VideoAdapter) || !((VideoAdapter)adapter).isContentPosition(n - headerCount)) && !wrapper.isLoadingPosition(n) && !wrapper.isRetryPosition(n)) {
                    return 1;
                }
            }
        }
        return this.layoutManager.getSpanCount();
    }
}
