/*
 * Supplies the three pages of the main pager: downloads at 0, tabs at 1 and settings at 2.
 */
package app.ui;

import app.main.TabsFragment;

import app.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class MainPagerAdapter extends FragmentStateAdapter {
    @Override
    public final Fragment createFragment(int position) {
        BaseFragment fragment;
        switch (position) {
            // Any position other than 1 or 2 falls back to the download page, though getItemCount
            // limits requests to positions 0 through 2.
            case 0:
            default:
                // Each call makes a new fragment; FragmentStateAdapter calls this whenever it
                // needs that page.
                fragment = BaseFragment.newInstance(DownloadFragment.class);
                Intrinsics.checkNotNullExpressionValue(fragment, "newInstance(...)");
                break;
            case 1:
                fragment = BaseFragment.newInstance(TabsFragment.class);
                Intrinsics.checkNotNullExpressionValue(fragment, "newInstance(...)");
                break;
            case 2:
                fragment = BaseFragment.newInstance(SettingsFragment.class);
                Intrinsics.checkNotNullExpressionValue(fragment, "newInstance(...)");
                break;
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return 3;
    }

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}
