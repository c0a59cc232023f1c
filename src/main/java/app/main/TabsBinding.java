package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout fragment_tabs, written by hand as the view-binding generator would make it.
 * The saved tabs: a tab strip over a pager.
 */
public final class TabsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public TabsBinding(LinearLayout root, TabLayout tabs, ViewPager2 pager) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. Attaching is done by hand below, so the new root is bound
        // either way.
        View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabsBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        // This is a labeled block. A missing view breaks out of it with id naming that view, and
        // the lines after the block throw.
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The cast requires the root of fragment_tabs to be a LinearLayout.
            return new TabsBinding((LinearLayout) rootView, tabs, pager);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
