/*
 * A SwipeRefreshLayout whose start-refresh listener accessors store nothing: the getter returns
 * null whatever was passed to the setter.
 */
package com.valderio.base.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.RefreshListener;

public final class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public CustomSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final RefreshListener getStartRefreshListener() {
        return null;
    }

    public final void setStartRefreshListener(RefreshListener refreshListener) {
    }
}
