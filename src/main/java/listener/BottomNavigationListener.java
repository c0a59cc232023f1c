/*
 * Maps each bottom-navigation choice to a MainActivity pager page: the saved item to page 1,
 * settings to page 2, and any other item id to page 0. Every branch returns true, so the bar
 * always marks the tapped item as selected.
 */
package listener;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * The main screen's bottom navigation: turns its pager to the chosen item's page. The type is the
 * one MainActivity passes (22).
 */
public final class BottomNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final Object target;
    public final int type;

    public BottomNavigationListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The target is cast on every selection, so a target that is not a MainActivity throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) target;
        switch (item.getItemId()) {
            case R.id.nav_saved:
                activity.scrollToTab(1);
                return true;
            case R.id.nav_settings:
                activity.scrollToTab(2);
                return true;
            default:
                activity.scrollToTab(0);
                return true;
        }
    }
}
