package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view;

import lang.Result;
import lang.Unit;

import core.StartupUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import crash.ErrorReporter;

public final class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The result is failure or unit; only a thrown error is recorded, and it is not rethrown.
        Object result;
        try {
            super.onSizeChanged(w, h, oldw, oldh);
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = StartupUtils.createFailure(throwable);
        }
        // a failing resize is reported instead of crashing the view
        Throwable error = Result.exceptionOrNull(result);
        if (error != null) {
            ErrorReporter.getInstance().recordException(error);
        }
    }
}
