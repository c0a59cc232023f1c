/*
 * Base activity that builds a shared screen frame for subclasses: onCreate sets the base layout,
 * paints its root with getBackgroundColor, inflates a toolbar from a view stub and installs it as
 * the action bar, and subclasses then put their content in via addToContainer. The toolbar style
 * is picked by comparing the class name: the display screen gets the dark toolbar, and every other
 * screen gets the light one plus dark status bar icons, a grey title and a grey close icon.
 * setStatusBarDarkMode tries two vendor window extensions by reflection before the platform flags.
 */
package app.base;

import listener.ActivityClickListener;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Assigned only in onCreate from the inflated stub, so setToolbarTitle called before onCreate
     * fails with a NullPointerException.
     */
    public Toolbar toolbar;

    public final void addToContainer(ViewGroup viewGroup) {
        ((FrameLayout) findViewById(R.id.activity_container)).addView(viewGroup, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Overridable hook; onCreate reads it once to paint base_root before any subclass content
     * exists.
     */
    public int getBackgroundColor() {
        return getResources().getColor(R.color.colorBgBase);
    }

    public boolean isMainActivity() {
        // Checked by name: the class test must not tie this base class to the screens that extend it.
        return getClass().getName().equals("repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity");
    }

    // Requests dark status bar icons via the MIUI and Meizu window extensions, then the platform flag.
    public final void setStatusBarDarkMode() {
        // Each vendor attempt has its own try so that a missing class, field or method on one
        // device family doesn't skip the next; failures are only printed.
        try {
            Window window = getWindow();
            Class<?> windowClass = getWindow().getClass();
            Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Method method = windowClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            // Passing the flag as both value and mask changes only that one bit of the window's
            // extra flags.
            method.invoke(window, new Object[]{darkModeFlag, darkModeFlag});
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkIconField.setAccessible(true);
            meizuFlagsField.setAccessible(true);
            // OR-ing keeps any Meizu flag bits already set on the window.
            meizuFlagsField.setInt(attributes, darkIconField.getInt(null) | meizuFlagsField.getInt(attributes));
            window.setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Below API 23 only the vendor attempts above can take effect; an undefined night mode
        // also leaves the decor flags untouched.
        if (Build.VERSION.SDK_INT >= 23) {
            switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_NO:
                    getWindow().getDecorView().setSystemUiVisibility(9216);
                    return;
                case Configuration.UI_MODE_NIGHT_YES:
                    getWindow().getDecorView().setSystemUiVisibility(1024);
                    return;
                default:
                    return;
            }
        }
    }

    public final void setToolbarTitle(String title) {
        this.toolbar.setTitle(title);
    }

    /**
     * Shows a short message to the user (the download page's errors).
     */
    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_base);
        findViewById(R.id.base_root).setBackgroundColor(getBackgroundColor());
        ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub);
        // The display screen skips the dark-icon call and, at the return below, all light-toolbar
        // styling.
        boolean isDisplayActivity = getClass().getName().equals("repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.display.DisplayActivity");
        if (isDisplayActivity) {
            viewStub.setLayoutResource(R.layout.dark_toolbar);
        } else {
            setStatusBarDarkMode();
            viewStub.setLayoutResource(R.layout.light_toolbar);
        }
        // The toolbar layouts must have an AppBarLayout root, or this cast throws.
        this.toolbar = (Toolbar) ((AppBarLayout) viewStub.inflate()).findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        if (isMainActivity()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            this.toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 8));
        }
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(0);
        if (isDisplayActivity) {
            return;
        }
        // Called a second time because the setSystemUiVisibility call above replaced the decor
        // flags that the first call set.
        setStatusBarDarkMode();
        int color = getResources().getColor(R.color.colorGrey);
        this.toolbar.setTitleTextColor(color);
        this.toolbar.setBackgroundColor(getResources().getColor(R.color.colorBgBase));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_close_24dp);
        drawable.setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        this.toolbar.requestLayout();
    }
}
