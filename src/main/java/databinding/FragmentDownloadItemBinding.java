/*
 * Gives typed access to the download page's header card: a download-state image, an icon and two
 * text views. bind searches five ids in a fixed order and keeps four of them. The first one
 * missing ends the search and is named in the error.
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
 * View binding of layout fragment_download_item, written by hand as the view-binding generator would make it.
 * The header card of the download page (llHeader).
 */
public final class FragmentDownloadItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivDownloadState;
    public final ShapeableImageView iconView;
    public final TextView txtCreator;
    public final TextView txtMetadata;

    public FragmentDownloadItemBinding(ConstraintLayout root, AppCompatImageView ivDownloadState, ShapeableImageView iconView, TextView txtCreator, TextView txtMetadata) {
        this.root = root;
        this.ivDownloadState = ivDownloadState;
        this.iconView = iconView;
        this.txtCreator = txtCreator;
        this.txtMetadata = txtMetadata;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the inflater has no parent to build layout params for, so the root's
     * layout attributes from XML are not applied.
     */
    public static FragmentDownloadItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    public static FragmentDownloadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_download_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDownloadItemBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to that lookup,
        // so the throw below names exactly the first missing view. For example, a missing iconView
        // leaves id at R.id.iconView, and txtCreator is never searched.
        missingId: {
            id = R.id.ivDownloadState;
            AppCompatImageView ivDownloadState = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadState == null) {
                break missingId;
            }
            id = R.id.iconView;
            ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.txtCreator;
            TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
            if (txtCreator == null) {
                break missingId;
            }
            id = R.id.txtMetadata;
            TextView txtMetadata = ViewBindings.findChildViewById(rootView, id);
            if (txtMetadata == null) {
                break missingId;
            }
            // txtDescription is only checked for presence, not stored, so the layout must still
            // contain it.
            id = R.id.txtDescription;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; rootView must be a ConstraintLayout for
            // the cast.
            return new FragmentDownloadItemBinding((ConstraintLayout) rootView, ivDownloadState, iconView, txtCreator, txtMetadata);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
