/*
 * Binds the activity_help layout, whose root is a CustomScrollView, and exposes only that root.
 * bind checks that the two step images, the card and the two step texts exist under it, in that
 * order, and throws naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.CustomScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout activity_help, written by hand as the view-binding generator would make it.
 */
public final class ActivityHelpBinding implements ViewBinding {
    public final CustomScrollView root;

    public ActivityHelpBinding(CustomScrollView root) {
        this.root = root;
    }

    @Override
    public CustomScrollView getRoot() {
        return root;
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached so the returned root is the layout itself; it is added to
     * the parent afterwards only when attachToParent is set.
     */
    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHelpBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            // These five views are required but not kept as fields, so callers reach them only
            // through the root, for example with findViewById.
            id = R.id.iv_help_step1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.iv_help_step2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.card_help;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_help_step1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_help_step2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            return new ActivityHelpBinding((CustomScrollView) rootView);
        }
        // Resources.getResourceName gives the full package:type/entry name, so with the card as
        // the first missing view the message ends in id/card_help.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
