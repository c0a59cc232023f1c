package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Positions below headers.size() are not items. Each bound view is tagged with its item, so clicks
 * report the item rather than a position.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public List items;
    public ItemClickListener itemClickListener;
    public final LayoutInflater inflater;
    public final SparseArrayCompat headers = new SparseArrayCompat();
    /**
     * Weak, so the adapter does not keep a detached RecyclerView alive. Null until attached.
     */
    public WeakReference recyclerViewRef = null;

    public ItemAdapter(final Context context, final ArrayList items) {
        this.inflater = LayoutInflater.from(context);
        // The caller's list is kept as is, so inserts and removals here modify it.
        this.items = items;
    }

    public abstract BindableViewHolder createViewHolder(ViewGroup parent);

    /**
     * Inserts elements not already present (by equals), in order, starting at index position. Skipped
     * duplicates do not advance the insertion index. A null or empty list, or an unsafe moment,
     * leaves the list untouched. Example: position=2, list [a,b,c] with b present puts a at 2 and c at 3
     * (inserted=2).
     */
    public final void insertItems(final int position, final List list) {
        if (list != null) {
            if (!list.isEmpty()) {
                if (this.isSafeToNotify()) {
                    int index = position;
                    final Iterator iterator = list.iterator();
                    int inserted = 0;
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        if (!this.items.contains(next)) {
                            this.items.add(index, next);
                            ++inserted;
                            ++index;
                        }
                    }
                    // For position=2 and two inserted elements, positions 3–4 are reported inserted and
                    // position 2 changed.
                    this.notifyItemRangeInserted(position + 1, inserted);
                    this.notifyItemChanged(position);
                }
            }
        }
    }

    // Changes are only announced while the attached list is idle and not computing a layout
    public final boolean isSafeToNotify() {
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int length = stackTrace.length, i = 0; i < length; ++i) {
            stackTrace[i].toString();
        }
        // Never attached means nothing to disturb, so notifying is allowed.
        if (this.recyclerViewRef == null) {
            return true;
        }
        final RecyclerView recyclerView = (RecyclerView)this.recyclerViewRef.get();
        // A collected RecyclerView counts as unsafe. Scroll state 0 is SCROLL_STATE_IDLE.
        return recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout();
    }

    /**
     * Only the first equal element is removed. Null or absent objects are ignored.
     */
    public final void removeItem(final Object o) {
        if (o != null) {
            final int index = this.items.indexOf(o);
            if (index != -1) {
                this.items.remove(index);
                this.notifyItemRemoved(index);
            }
        }
    }

    /**
     * A null list counts as zero items. Example: headers.size()=1 and 4 items gives 5.
     */
    @Override
    public final int getItemCount() {
        final List items = this.items;
        int size;
        if (items == null) {
            size = 0;
        }
        else {
            size = items.size();
        }
        return this.headers.size() + size;
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        this.recyclerViewRef = new WeakReference(recyclerView);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final BindableViewHolder bindableViewHolder = (BindableViewHolder)viewHolder;
        // Positions below headers.size() are left unbound. The item becomes the view tag read by
        // onClick.
        if (position >= this.headers.size()) {
            bindableViewHolder.bind(this.items.get(position - this.headers.size()));
            viewHolder.itemView.setTag(this.items.get(position - this.headers.size()));
        }
    }

    @Override
    public final void onClick(final View view) {
        // The listener receives the view's tag, which is null for a view never bound here.
        if (this.itemClickListener != null) {
            final Object tag = view.getTag();
            this.items.indexOf(tag);
            this.itemClickListener.onItemClick(tag);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        RecyclerView.ViewHolder holder;
        if (this.headers.get(viewType, null) != null) {
            if (this.headers.get(viewType, null) != null) {
                throw new ClassCastException();
            }
            holder = null;
        }
        else {
            // Every created holder routes its clicks to onClick.
            holder = this.createViewHolder(viewGroup);
            holder.itemView.setOnClickListener(this);
        }
        return holder;
    }

    @Override
    public final void onViewDetachedFromWindow(final RecyclerView.ViewHolder viewHolder) {
        final BindableViewHolder bindableViewHolder = (BindableViewHolder)viewHolder;
    }

    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder viewHolder) {
        final BindableViewHolder bindableViewHolder = (BindableViewHolder)viewHolder;
    }
}
