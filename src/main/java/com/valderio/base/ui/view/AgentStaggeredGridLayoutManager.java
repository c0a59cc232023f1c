/*
 * A vertical StaggeredGridLayoutManager with the given span count whose layout pass catches and
 * drops any Exception from the standard implementation without reporting it.
 */
package com.valderio.base.ui.view;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class AgentStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public AgentStaggeredGridLayoutManager(int spanCount) {
        super(spanCount, VERTICAL);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception unused) {
        }
    }
}
