/*
 * Zero-argument factory tied to MainActivity whose result depends on type: 0 inflates the main
 * layout into an ActivityMainBinding, 1 returns the activity's default ViewModel factory, and any
 * other value returns its ViewModelStore. One class thus covers three suppliers, picked by the
 * code passed to the constructor.
 */
package app.tiktok.query;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.ActivityMainBinding;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainViewProvider extends Lambda implements Function0 {

    public final int type;
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                View root = layoutInflater.inflate(R.layout.activity_main, null, false);
                // missingId always holds the ID being looked up, so a failed check names that
                // view: if bottom_navigation is found but view_pager is not, the message names
                // view_pager.
                int missingId = R.id.bottom_navigation;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(root, missingId);
                if (bottomNavigationView != null) {
                    missingId = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, missingId);
                    if (viewPager != null) {
                        return new ActivityMainBinding((ConstraintLayout) root, bottomNavigationView, viewPager);
                    }
                }
                // Reached only when a required child is absent; getResourceName turns the ID into
                // its full resource name for the message.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            // Any type other than 0 or 1, for example 2 or -1, ends here.
            default:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
        }
    }

    public MainViewProvider(MainActivity mainActivity, int type) {
        super(0);
        this.type = type;
        this.activity = mainActivity;
    }
}
