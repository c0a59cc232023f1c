/*
 * Gives typed access to the metadata card: avatar and cover images plus author, title, music, like
 * and comment texts under a ConstraintLayout root. bind checks eight ids in order, the first only
 * for presence, and keeps the other seven. It stops at the first missing one with a
 * NullPointerException naming it. inflate builds the layout and hands it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout layout_tiktok_metadata, written by hand as the view-binding generator would make it.
 * Children of TiktokMetadataView.
 */
public final class TiktokMetadataBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView imageAvatar;
    public final ShapeableImageView imageCover;
    public final TextView textAuthor;
    public final TextView textTitle;
    public final TextView textMusic;
    public final TextView textLikes;
    public final TextView textComments;

    /**
     * Stores the views without checks; use bind to get the presence checks.
     */
    public TiktokMetadataBinding(ConstraintLayout root, ShapeableImageView imageAvatar, ShapeableImageView imageCover, TextView textAuthor, TextView textTitle, TextView textMusic, TextView textLikes, TextView textComments) {
        this.root = root;
        this.imageAvatar = imageAvatar;
        this.imageCover = imageCover;
        this.textAuthor = textAuthor;
        this.textTitle = textTitle;
        this.textMusic = textMusic;
        this.textLikes = textLikes;
        this.textComments = textComments;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TiktokMetadataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only for layout params and attaches afterwards when attachToParent is
     * true, so parent must then be non-null.
     */
    public static TiktokMetadataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tiktok_metadata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TiktokMetadataBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        // A null lookup breaks out of this block with id unchanged, so the throw below reports
        // that id. For example, if tv_music is missing, the message names tv_music, and tv_likes
        // and tv_comments are not searched.
        missingId: {
            // iv_play is searched first and not kept, so a layout without it fails before any
            // stored view is looked up.
            id = R.id.iv_play;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ShapeableImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }
            // The view with id iv_preview becomes imageCover; both images must be
            // ShapeableImageView or the assignment throws ClassCastException.
            id = R.id.iv_preview;
            ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
            if (imageCover == null) {
                break missingId;
            }
            id = R.id.tv_author;
            TextView textAuthor = ViewBindings.findChildViewById(rootView, id);
            if (textAuthor == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.tv_music;
            TextView textMusic = ViewBindings.findChildViewById(rootView, id);
            if (textMusic == null) {
                break missingId;
            }
            id = R.id.tv_likes;
            TextView textLikes = ViewBindings.findChildViewById(rootView, id);
            if (textLikes == null) {
                break missingId;
            }
            // tv_comments is the last lookup; only after it succeeds is the root cast and the
            // binding built.
            id = R.id.tv_comments;
            TextView textComments = ViewBindings.findChildViewById(rootView, id);
            if (textComments == null) {
                break missingId;
            }
            // Reached with all seven kept views non-null; the cast requires a ConstraintLayout
            // root.
            return new TiktokMetadataBinding((ConstraintLayout) rootView, imageAvatar, imageCover, textAuthor, textTitle, textMusic, textLikes, textComments);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
