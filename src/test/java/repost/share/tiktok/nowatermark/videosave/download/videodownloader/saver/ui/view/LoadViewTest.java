package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tiktok.ParseProgress;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

@RunWith(RobolectricTestRunner.class)
// The app class (BasicApp) waits outside the build; the view needs only a context.
public class LoadViewTest {
    @Test
    public void progressShowsOnTheRingAndInTheStatusText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The themed wrapper lets the view's theme attributes resolve, since the bare Activity has
        // no app theme.
        LoadView view = new LoadView(new ContextThemeWrapper(activity, R.style.AppTheme), null);
        // The update is posted, so it runs once the view is on screen.
        activity.setContentView(view);
        // "42.50" sets the ring to the whole number 42, while the status text keeps both decimals.
        view.parseProgress(new ParseProgress("42.50", false), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.binding.roundProgress.getVisibility());
        assertEquals(42, view.binding.roundProgress.getProgress());
        assertEquals("Downloading 42.50%", view.binding.statusText.getText().toString());
    }
}
