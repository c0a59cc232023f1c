/*
 * Keeps the bottom navigation in step with the pager: each page change refreshes the options menu
 * and selects the matching navigation item.
 */
package app.tiktok.query;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public PageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        MainActivity mainActivity = this.activity;
        mainActivity.invalidateOptionsMenu();
        NavigationBarView navigationView = mainActivity.getBinding().bottomNavigation;
        // Position 0 maps to nav_download, 1 to nav_saved and 2 to nav_settings; any other
        // position, such as 3, keeps nav_download because that is the starting value.
        int selectedItemId = R.id.nav_download;
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    selectedItemId = R.id.nav_settings;
                }
            } else {
                selectedItemId = R.id.nav_saved;
            }
        }
        navigationView.setSelectedItemId(selectedItemId);
    }
}
