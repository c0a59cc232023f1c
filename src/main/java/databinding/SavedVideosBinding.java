/*
 * Gives typed access to a list page: a delete button, a selection bar with a select-all checked
 * text, a frame holding the list, the recycler and the swipe-refresh layout. bind looks up the six
 * ids in order under a ConstraintLayout root and fails on the first missing one with a
 * NullPointerException that names it. inflate only creates the tree and forwards it to bind, so
 * both entry points share the same checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.valderio.base.ui.view.CustomRecyclerView;
import com.valderio.base.ui.view.CustomSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout fragment_saved_videos, written by hand as the view-binding generator would make it.
 * Both saved lists use it.
 */
public final class SavedVideosBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton deleteButton;
    public final ConstraintLayout selectionBar;
    public final AppCompatCheckedTextView selectAll;
    public final FrameLayout listContainer;
    public final CustomRecyclerView recycler;
    public final CustomSwipeRefreshLayout swipeRefresh;

    /**
     * The constructor runs no checks; only bind ensures that each view is present.
     */
    public SavedVideosBinding(ConstraintLayout root, AppCompatButton deleteButton, ConstraintLayout selectionBar, AppCompatCheckedTextView selectAll, FrameLayout listContainer, CustomRecyclerView recycler, CustomSwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.selectionBar = selectionBar;
        this.selectAll = selectAll;
        this.listContainer = listContainer;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the root's own layout attributes are not turned into layout params, and
     * the view stays detached.
     */
    public static SavedVideosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SavedVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_saved_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SavedVideosBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        // On a null result the code breaks out of this block with id still naming that lookup, so
        // the message below points at the first missing view. For example, a layout lacking
        // fl_list reports fl_list, and recycler and swipe_refresh are never searched.
        missingId: {
            id = R.id.btn_delete;
            AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.cl_selection_bar;
            ConstraintLayout selectionBar = ViewBindings.findChildViewById(rootView, id);
            if (selectionBar == null) {
                break missingId;
            }
            id = R.id.ctv_select_all;
            AppCompatCheckedTextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }
            id = R.id.fl_list;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            // recycler is searched from rootView like the others, not from within listContainer.
            id = R.id.recycler;
            CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            CustomSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // All six views were found; rootView must be a ConstraintLayout or the cast throws.
            return new SavedVideosBinding((ConstraintLayout) rootView, deleteButton, selectionBar, selectAll, listContainer, recycler, swipeRefresh);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
