/*
 * Binds the activity_main layout to its ConstraintLayout root, the bottom navigation bar and the
 * ViewPager2. inflate creates the tree without attaching it. bind then looks up bottom_navigation
 * before view_pager and throws naming whichever is missing first, so a binding is only returned
 * with both views present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout activity_main, written by hand as the view-binding generator would make it.
 * MainActivity adds the root (container) to its BaseActivity container.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Also the root returned by getRoot, so adding the binding's root to a container adds this
     * whole layout.
     */
    public final ConstraintLayout container;
    public final BottomNavigationView bottomNavigation;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(ConstraintLayout container, BottomNavigationView bottomNavigation, ViewPager2 viewPager) {
        this.container = container;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return container;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater lets it build layout parameters for the root even though it
     * is not attached; with the one-argument form the parent is null and nothing is added.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails on this cast rather than in the lookups
            // above.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, viewPager);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
