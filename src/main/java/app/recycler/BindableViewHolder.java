/*
 * Base holder for rows bound from one untyped value: subclasses must implement bind, while the
 * detach, recycle, pause and resume hooks do nothing by default.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(Object value);

    public void onDetachedFromWindow() {
    }

    public void onRecycled() {
    }

    // VideoItemHolder pauses and resumes its image loads here.
    public void pause() {
    }

    public void resume() {
    }

    public BindableViewHolder(final View view) {
        super(view);
    }
}
