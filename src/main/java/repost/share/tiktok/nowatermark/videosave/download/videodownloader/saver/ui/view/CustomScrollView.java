/*
 * A ScrollView that can be inflated from XML through its two-argument constructor. It wraps the
 * base size-change handling in a catch-all, so a Throwable raised while resizing is recorded and
 * the method returns normally.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            super.onSizeChanged(w, h, oldw, oldh);
        } catch (Throwable error) {
            // a failing resize is reported instead of crashing the view
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }
}
