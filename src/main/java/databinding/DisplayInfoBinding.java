/*
 * Binds the layout_display_info layout, keeping its ConstraintLayout root, the avatar image, the
 * collapsible title text and the nickname text. It can be inflated on its own or bound from an
 * existing view, as ActivityDisplayBinding does with its include_info view. In both cases bind
 * finds iv_avatar, tv_title and tv_name in that order and throws naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.valderio.base.ui.view.CollapsibleTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout layout_display_info, written by hand as the view-binding generator would make it.
 * Author and title card of the display screen.
 */
public final class DisplayInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView avatarView;
    /**
     * Bound to tv_title; the nickname field below is bound to tv_name.
     */
    public final CollapsibleTextView titleView;
    public final AppCompatTextView nicknameView;

    public DisplayInfoBinding(ConstraintLayout root, ShapeableImageView avatarView, CollapsibleTextView titleView, AppCompatTextView nicknameView) {
        this.root = root;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.nicknameView = nicknameView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DisplayInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DisplayInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_display_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the card's top view, because the three ids are searched for under it and
     * the cast below expects that view to be a ConstraintLayout.
     */
    public static DisplayInfoBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.tv_title;
            CollapsibleTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tv_name;
            AppCompatTextView nicknameView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameView == null) {
                break missingId;
            }
            return new DisplayInfoBinding((ConstraintLayout) rootView, avatarView, titleView, nicknameView);
        }
        // getResourceName needs id to be a real resource id, which holds here because id is only
        // ever set from R.id constants.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
