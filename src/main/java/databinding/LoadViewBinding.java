/*
 * Gives typed access to the children of the load card: a cover frame, avatar, cover and state
 * images, a round progress view, and title, status and author texts. bind searches nine ids in a
 * fixed order, keeps eight and only checks the ninth. The first one missing ends the search with a
 * NullPointerException that names it. The fields are final and set once in the constructor, so a
 * binding always refers to the same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valderio.base.ui.view.RoundProgress;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout layout_load_view, written by hand as the view-binding generator would make it.
 * Children of LoadView's card; statusText shows the download state.
 */
public final class LoadViewBinding implements ViewBinding {
    public final CardView root;
    public final FrameLayout coverLayout;
    public final ShapeableImageView ivAvatar;
    public final ShapeableImageView ivCover;
    public final ShapeableImageView ivState;
    public final RoundProgress roundProgress;
    public final AppCompatTextView tvTitle;
    public final TextView statusText;
    public final AppCompatTextView tvAuthor;

    public LoadViewBinding(CardView root, FrameLayout coverLayout, ShapeableImageView ivAvatar, ShapeableImageView ivCover, ShapeableImageView ivState, RoundProgress roundProgress, AppCompatTextView tvTitle, TextView statusText, AppCompatTextView tvAuthor) {
        this.root = root;
        this.coverLayout = coverLayout;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.ivState = ivState;
        this.roundProgress = roundProgress;
        this.tvTitle = tvTitle;
        this.statusText = statusText;
        this.tvAuthor = tvAuthor;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static LoadViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching lets the inflater apply layout params from
     * parent; the view is added afterwards only when asked.
     */
    public static LoadViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_load_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadViewBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        // Each lookup that returns null breaks out here with id still set to it, so the throw
        // reports the first missing one. For example, if iv_cover is missing, the message names
        // iv_cover, and iv_state and the later ids are never searched.
        missingId: {
            id = R.id.fl_cover;
            FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverLayout == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.iv_state;
            ShapeableImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }
            // A view with this id that is not a RoundProgress fails with ClassCastException at
            // this assignment, not with the missing-view error.
            id = R.id.round_progress;
            RoundProgress roundProgress = ViewBindings.findChildViewById(rootView, id);
            if (roundProgress == null) {
                break missingId;
            }
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // The view with id tv_name becomes the tvAuthor field.
            id = R.id.tv_name;
            AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }
            // tv_duration is required but not kept, so the layout cannot drop it even though no
            // field refers to it.
            id = R.id.tv_duration;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached only after all nine lookups succeed; rootView must be a CardView for the
            // cast.
            return new LoadViewBinding((CardView) rootView, coverLayout, ivAvatar, ivCover, ivState, roundProgress, tvTitle, statusText, tvAuthor);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
