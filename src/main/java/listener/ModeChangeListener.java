package listener;

import android.widget.RadioGroup;

import app.tiktok.query.DownloadPrefs;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * Saves the download mode picked on the mode settings screen (the reverse of the screen's mapping
 * from mode to radio button).
 */
public final class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Modes 0 to 3 must match the mapping the mode screen uses to check a button; an id not
        // listed saves nothing, so the previous mode stays.
        if (checkedId == R.id.rb_mode_ask) {
            DownloadPrefs.setDownloadMode(0);
        } else if (checkedId == R.id.rb_mode_no_watermark) {
            DownloadPrefs.setDownloadMode(1);
        } else if (checkedId == R.id.rb_mode_source) {
            DownloadPrefs.setDownloadMode(2);
        } else if (checkedId == R.id.rb_mode_hd) {
            DownloadPrefs.setDownloadMode(3);
        }
    }
}
