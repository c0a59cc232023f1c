/*
 * Holds typed references to the views of the activity_display layout. inflate builds the view tree
 * detached, adds it to a parent if asked, and hands it to bind. bind finds each required view by
 * id and either builds the binding or throws, naming the first id it could not find. The info card
 * is itself bound through DisplayInfoBinding, so its own required views are checked in the same
 * pass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout activity_display, written by hand as the view-binding generator would make it.
 * adsContainer is the root DisplayActivity adds to its container; detailLayout shows for type 2 only.
 */
public final class ActivityDisplayBinding implements ViewBinding {
    public final ConstraintLayout adsContainer;
    /**
     * Wraps the included info card, which is bound from the include_info view rather than kept as
     * a plain view.
     */
    public final DisplayInfoBinding cardView;
    public final AppCompatImageView detailLayout;
    public final StyledPlayerView playerView;

    public ActivityDisplayBinding(ConstraintLayout adsContainer, DisplayInfoBinding cardView, AppCompatImageView detailLayout, StyledPlayerView playerView) {
        this.adsContainer = adsContainer;
        this.cardView = cardView;
        this.detailLayout = detailLayout;
        this.playerView = playerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return adsContainer;
    }

    public static ActivityDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind receives the inflated tree; the parent, when given, still supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDisplayBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            id = R.id.include_info;
            View cardViewView = ViewBindings.findChildViewById(rootView, id);
            if (cardViewView == null) {
                break missingId;
            }
            // A missing child inside the card throws from DisplayInfoBinding.bind with that
            // child's id, before iv_detail and player_view are looked up.
            DisplayInfoBinding cardView = DisplayInfoBinding.bind(cardViewView);
            id = R.id.iv_detail;
            AppCompatImageView detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            id = R.id.player_view;
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other root type fails here with a
            // ClassCastException.
            return new ActivityDisplayBinding((ConstraintLayout) rootView, cardView, detailLayout, playerView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
