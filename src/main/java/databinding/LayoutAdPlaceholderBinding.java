/*
 * Wraps the root of the ad placeholder layout as a ConstraintLayout. None of the layout's children
 * are bound, so bind only checks for null and casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout layout_ad_placeholder, written by hand as the view-binding generator would make it.
 * Stands where the home ad goes until the ad card shows.
 */
public final class LayoutAdPlaceholderBinding implements ViewBinding {
    public final ConstraintLayout layout;

    public LayoutAdPlaceholderBinding(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return layout;
    }

    public static LayoutAdPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAdPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ad_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAdPlaceholderBinding bind(View rootView) {
        // An explicit check is needed because with no child lookups nothing else rejects a null
        // root, and casting null would succeed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class fails here with ClassCastException.
        return new LayoutAdPlaceholderBinding((ConstraintLayout) rootView);
    }
}
