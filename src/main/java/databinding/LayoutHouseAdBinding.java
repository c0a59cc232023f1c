/*
 * Gives typed access to a house ad card: its icon, title, description and close button under a
 * ConstraintLayout root. bind looks the four up in order and stops at the first missing one,
 * throwing a NullPointerException that names its id. inflate builds the layout and passes it to
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout layout_house_ad, written by hand as the view-binding generator would make it.
 * The house ad card of the download page (AdsManager fills it).
 */
public final class LayoutHouseAdBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView icon;
    public final TextView title;
    public final TextView description;
    public final AppCompatImageView closeButton;

    /**
     * Takes the views as given without checks; only bind guarantees that none is null.
     */
    public LayoutHouseAdBinding(ConstraintLayout root, ShapeableImageView icon, TextView title, TextView description, AppCompatImageView closeButton) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and leaves the view detached for the caller to add.
     */
    public static LayoutHouseAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutHouseAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_house_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutHouseAdBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        // A break leaves the block with id holding the lookup that failed, and the message after
        // the block reports that id. For example, with no ad_title view, id stays R.id.ad_title,
        // and ad_description and ad_close are not searched.
        missingId: {
            id = R.id.ad_icon;
            ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.ad_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.ad_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // The close button is required like the others, so a layout without ad_close cannot be
            // bound at all.
            id = R.id.ad_close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // All four views were found; the root cast requires a ConstraintLayout.
            return new LayoutHouseAdBinding((ConstraintLayout) rootView, icon, title, description, closeButton);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
