/*
 * Binds the activity_mode_settings layout, keeping the root and the mode RadioGroup. bind confirms
 * that the four mode radio buttons and the group exist, then builds the binding. The buttons are
 * not kept, so their checked state is read or set through the group or by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout activity_mode_settings, written by hand as the view-binding generator would make it.
 * Radio buttons: rb_mode_ask (0), rb_mode_no_watermark (1), rb_mode_source (2), rb_mode_hd (3).
 */
public final class ActivityModeSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RadioGroup radioGroup;

    public ActivityModeSettingsBinding(ConstraintLayout root, RadioGroup radioGroup) {
        this.root = root;
        this.radioGroup = radioGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityModeSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityModeSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mode_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityModeSettingsBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            // The buttons are checked in the order ask, hd, no_watermark, source, and then the
            // group; with both hd and source missing, the error names rb_mode_hd.
            id = R.id.rb_mode_ask;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.rb_mode_hd;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.rb_mode_no_watermark;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.rb_mode_source;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.rg_mode;
            // The group is looked up under the root, not under a radio button, so these checks do
            // not depend on where the buttons sit in the tree.
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            return new ActivityModeSettingsBinding((ConstraintLayout) rootView, radioGroup);
        }
        // Reached only by a break, when id still holds the lookup that failed; a successful pass
        // returns from inside the block.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
