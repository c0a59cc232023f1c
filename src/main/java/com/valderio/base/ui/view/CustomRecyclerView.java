/*
 * A RecyclerView that takes vertical drags from its parent and reports layout exceptions to
 * Crashlytics instead of throwing them. dispatchTouchEvent records the down point, and on each
 * move asks the parent not to intercept when the vertical distance beats the horizontal by more
 * than half the touch slop; up and cancel withdraw that request. A TouchHelper is a scroll
 * listener only while the view is attached.
 */
package com.valderio.base.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import ui.TouchHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CustomRecyclerView extends RecyclerView {
    public static final int DEF_STYLE_ATTR;
    /**
     * Position of the last ACTION_DOWN; moves are measured from it.
     */
    public float downY;
    public float downX;
    public final TouchHelper touchHelper = new TouchHelper(this);

    static {
        DEF_STYLE_ATTR = 0;
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // getAction is not masked, so secondary-pointer down and up events carry index bits, match
        // none of these cases, and pass straight to the superclass.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_CANCEL) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    float xDiff = Math.abs(event.getX() - this.downX);
                    float yDiff = Math.abs(event.getY() - this.downY);
                    // Half the slop uses integer division: a slop of 16 gives 8, and a drag of 30
                    // down and 10 across (20 > 8) keeps the parent from intercepting.
                    if (yDiff - xDiff > ((float) (ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2))) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            this.downX = event.getX();
            this.downY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onAttachedToWindow() {
        // Registered on attach and removed on detach, so a view that is attached again holds the
        // helper only once.
        addOnScrollListener(this.touchHelper);
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        removeOnScrollListener(this.touchHelper);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout failures are reported instead of crashing
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Throwable error) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }
}
