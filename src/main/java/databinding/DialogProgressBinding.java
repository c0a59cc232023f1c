/*
 * Binds the dialog_progress layout to its LinearLayout root, a ProgressBar and the status text.
 * bind looks up progress_bar and then tv_status under the root and returns the binding only when
 * both are there; otherwise it throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout dialog_progress, written by hand as the view-binding generator would make it.
 * Content of the progress dialog.
 */
public final class DialogProgressBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    /**
     * Bound to tv_status, the same id that the splash layout only checks for without keeping it.
     */
    public final TextView message;

    public DialogProgressBinding(LinearLayout root, ProgressBar progressBar, TextView message) {
        this.root = root;
        this.progressBar = progressBar;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the returned view the LinearLayout itself, which
     * bind needs for its cast; when requested, the view is added to the parent by hand afterwards.
     */
    public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogProgressBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // The cast assumes the layout's top view is a LinearLayout.
            return new DialogProgressBinding((LinearLayout) rootView, progressBar, message);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
