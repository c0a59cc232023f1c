package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;

import app.download.VideoAdapter;

/**
 * Plain items take one span. Every full-row case returns layoutManager.getSpanCount().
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
    public final int getSpanSize(final int position) {
        final HeaderFooterAdapter wrapper = this.wrapper;
        if (!wrapper.isEndPosition(position) && !wrapper.isAfterItems(position)) {
            final int headerCount = wrapper.headers.size();
            if (position >= headerCount) {
                final ItemAdapter adapter = wrapper.adapter;
                // isContentPosition takes an index into the inner adapter, not a wrapper position.
                if ((!(adapter instanceof VideoAdapter) || !((VideoAdapter)adapter).isContentPosition(position - headerCount)) && !wrapper.isLoadingPosition(position) && !wrapper.isRetryPosition(position)) {
                    return 1;
                }
            }
        }
        return this.layoutManager.getSpanCount();
    }
}
