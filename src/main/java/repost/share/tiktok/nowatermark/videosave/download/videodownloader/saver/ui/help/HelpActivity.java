/*
 * Shows the help screen. The constructor sets up two lazy values: a view binding built by
 * ViewBindingFactory and a Handler from HandlerProvider. onCreate places the binding's root in the
 * BaseActivity container and sets the toolbar title, and onResume schedules a delayed action.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.help;

import delay.DelayedAction;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Bundle;
import android.os.Handler;

import app.base.BaseActivity;

import app.tiktok.query.ViewBindingFactory;

import databinding.ActivityHelpBinding;

import util.HandlerProvider;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class HelpActivity extends BaseActivity {
    public static final int INITIAL_VALUE;
    public final Lazy binding;
    public final Lazy handler;

    public HelpActivity() {
        ViewBindingFactory bindingFactory = new ViewBindingFactory(this, 4);
        this.binding = LazyKt.lazy(bindingFactory);
        this.handler = LazyKt.lazy(HandlerProvider.INSTANCE);
    }

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addToContainer(((ActivityHelpBinding) this.binding.getValue()).root);
        this.setToolbarTitle(this.getString(R.string.title_help));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((Handler) this.handler.getValue()).postDelayed(new DelayedAction(this, 19), 500L);
    }
}
