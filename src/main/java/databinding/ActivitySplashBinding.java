/*
 * Binds the activity_splash layout. It requires the logo, the cover image, the new-app text and
 * the status text to exist under the ConstraintLayout root, but keeps only the root and the
 * new-app text as fields. inflate builds the tree unattached and passes it to bind, which throws
 * naming the first missing view.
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
 * View binding of layout activity_splash, written by hand as the view-binding generator would make it.
 * button opens the new app when the installed version is retired.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Bound to tv_go_new_app; the other three required views are reached only through the root.
     */
    public final TextView button;

    public ActivitySplashBinding(ConstraintLayout root, TextView button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent needs a non-null parent, because the view is added to it after inflation.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            id = R.id.iv_logo;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_go_new_app;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // tv_status is checked after the button, so a layout missing both reports
            // tv_go_new_app.
            id = R.id.tv_status;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            return new ActivitySplashBinding((ConstraintLayout) rootView, button);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
