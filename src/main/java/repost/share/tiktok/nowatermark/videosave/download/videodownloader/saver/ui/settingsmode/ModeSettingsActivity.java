/*
 * Lets the user pick the download mode. onCreate shows the binding's layout, attaches
 * ModeChangeListener to the radio group, then reads the stored mode from DownloadPrefs and checks
 * the matching radio button.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.settingsmode;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.reflect.KProperty;

import android.os.Bundle;

import app.base.BaseActivity;

import app.tiktok.query.DownloadPrefs;
import app.tiktok.query.ViewBindingFactory;

import databinding.ActivityModeSettingsBinding;

import listener.ModeChangeListener;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class ModeSettingsActivity extends BaseActivity {
    public static final int INITIAL_VALUE;
    public final Lazy binding;

    public ModeSettingsActivity() {
        ViewBindingFactory bindingFactory = new ViewBindingFactory(this, 6);
        this.binding = LazyKt.lazy(bindingFactory);
    }

    static {
        INITIAL_VALUE = 0;
    }

    public final ActivityModeSettingsBinding getBinding() {
        return (ActivityModeSettingsBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addToContainer(this.getBinding().root);
        this.toolbar.setTitle(R.string.title_download_mode);
        // The listener is attached before the initial check call, so RadioGroup also reports the
        // restored selection to it, unless the layout already has that button checked.
        this.getBinding().radioGroup.setOnCheckedChangeListener(new ModeChangeListener());
        // The first delegated property is the key handed to the preference delegate's getValue;
        // the value comes back as a Number and is narrowed to an int.
        KProperty property = DownloadPrefs.$$delegatedProperties[0];
        int downloadMode = ((Number) DownloadPrefs.downloadModePref.getValue(property)).intValue();
        // unknown modes show the same option as mode 0
        switch (downloadMode) {
            // Stored values 0 to 3 map to ask, no watermark, source and HD; for example a stored 2
            // checks rb_mode_source.
            case 0: {
                this.getBinding().radioGroup.check(R.id.rb_mode_ask);
                break;
            }
            case 1: {
                this.getBinding().radioGroup.check(R.id.rb_mode_no_watermark);
                break;
            }
            case 2: {
                this.getBinding().radioGroup.check(R.id.rb_mode_source);
                break;
            }
            case 3: {
                this.getBinding().radioGroup.check(R.id.rb_mode_hd);
                break;
            }
            default: {
                this.getBinding().radioGroup.check(R.id.rb_mode_ask);
            }
        }
    }
}
