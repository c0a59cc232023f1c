package ui;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of CustomRecyclerView (added on attach, removed on detach). Like the view's own
 * touch handling, it keeps the parent (a pager) from taking the gesture while the list is being
 * dragged, and hands it back once the list is idle.
 */
public final class TouchHelper extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;

    public TouchHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            // True only while dragging. Settling and idle both hand the gesture back to the parent
            // the list has at that moment.
            parent.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING);
        }
    }
}
