/*
 * Runs on each global layout pass of MainActivity and moves the bottom navigation to follow the
 * bottom of the window's visible area, which rises when the keyboard covers part of the window.
 */
package app.tiktok.query;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity activity;

    @Override
    public final void onGlobalLayout() {
        MainActivity mainActivity = this.activity;
        Rect rect = new Rect();
        Window window = mainActivity.getWindow();
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        decorView.getWindowVisibleDisplayFrame(rect);
        // Offset is the visible bottom minus the bar's laid-out bottom minus the toolbar height.
        // Example: visible bottom 1200, bar bottom 1800 and toolbar 100 give -700, shifting the
        // bar up 700 pixels.
        mainActivity.getBinding().bottomNavigation.setTranslationY((float) rect.bottom - mainActivity.getBinding().bottomNavigation.getBottom() - mainActivity.toolbar.getHeight());
    }

    public KeyboardLayoutListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
