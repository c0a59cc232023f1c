/*
 * Binds the dialog_confirm layout, keeping its root and the cancel and confirm texts. bind also
 * requires a title text and a name text under the root, which it checks but does not keep. Views
 * are tested in the order cancel, confirm, title, name, and any missing one makes it throw with
 * that view's id name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout dialog_confirm, written by hand as the view-binding generator would make it.
 */
public final class DialogConfirmBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView cancelButton;
    public final TextView confirmButton;

    /**
     * Takes views that are already found; bind is the path that checks they exist before calling
     * this.
     */
    public DialogConfirmBinding(ConstraintLayout root, TextView cancelButton, TextView confirmButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // tv_dialog_title and tv_name are also ids in other layouts here; each lookup searches
            // only under this dialog's root, so the shared ids do not clash.
            id = R.id.tv_dialog_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_name;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Casting the root fails if dialog_confirm's top view is not a ConstraintLayout.
            return new DialogConfirmBinding((ConstraintLayout) rootView, cancelButton, confirmButton);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
