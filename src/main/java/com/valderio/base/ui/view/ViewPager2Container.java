/*
 * A RelativeLayout that wraps a ViewPager2 and decides, on each touch move, whether its parent may
 * intercept the gesture. onFinishInflate finds the first direct ViewPager2 child and throws if
 * there is none. dispatchTouchEvent records the down point and claims the gesture. On moves along
 * the pager's axis it keeps the claim unless the pager is on its first or last page and the finger
 * moves past that end; on moves across the axis it releases it. It always hands the event on to
 * normal dispatch.
 */
package com.valderio.base.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2Container extends RelativeLayout {

    public ViewPager2 viewPager;

    /**
     * Down position in whole pixels; every move is measured from it.
     */
    public int downX;
    public int downY;

    public ViewPager2Container(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // Unmasked action, so secondary-pointer events match no case here and only reach the
        // superclass dispatch.
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                int xDiff = Math.abs(x - this.downX);
                int yDiff = Math.abs(y - this.downY);
                ViewPager2 vp = this.viewPager;
                // Throws NullPointerException if no pager was found, which onFinishInflate
                // prevents for inflated layouts.
                Intrinsics.checkNotNull(vp);
                if (vp.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
                    ViewPager2 vp2 = this.viewPager;
                    if ((vp2 != null ? vp2.getAdapter() : null) != null) {
                        ViewPager2 vp3 = this.viewPager;

                        boolean firstTab = false, lastTab = false;
                        Integer currentItem = vp3 == null ? null : vp3.getCurrentItem();

                        ViewPager2 vp4 = this.viewPager;
                        RecyclerView.Adapter adapter = vp4 == null ? null : vp4.getAdapter();
                        Intrinsics.checkNotNull(adapter);
                        int itemCount = adapter.getItemCount();

                        // Vertical-dominant moves on a vertical pager. A tie of xDiff and yDiff
                        // changes nothing, so the last request stands.
                        if (yDiff > xDiff) {
                            // First tab
                            if (currentItem != null && currentItem == 0) {
                                firstTab = true;
                            }
                            // Last Tab
                            if (currentItem != null && currentItem == itemCount - 1) {
                                lastTab = true;
                            }

                            // On page 0 a downward drag goes to the parent and an upward one stays
                            // with the pager; with one page both ends match, so every vertical
                            // drag is released.
                            if (firstTab && y - this.downY > 0) {
                                // Tab1 down swipe
                                getParent().requestDisallowInterceptTouchEvent(false);
                            } else if (lastTab && y - this.downY < 0) {
                                // Tab last up swipe
                                getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                // Otherwise the pager handles the up down swipe
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            // A sideways drag on a vertical pager is released to the parent.
                            if (xDiff > yDiff) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                } else {
                    ViewPager2 vp2 = this.viewPager;
                    Intrinsics.checkNotNull(vp2);
                    // Only horizontal-dominant moves are judged; on a horizontal pager,
                    // vertical-dominant moves keep the claim made on ACTION_DOWN.
                    if (vp2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL && (this.viewPager != null ? this.viewPager.getAdapter() : null) != null && xDiff > yDiff) {
                        ViewPager2 vp3 = this.viewPager;
                        Integer currentItem = vp3 == null ? -1 : vp3.getCurrentItem();

                        ViewPager2 vp4 = this.viewPager;
                        RecyclerView.Adapter adapter = vp4 == null ? null : vp4.getAdapter();
                        Intrinsics.checkNotNull(adapter);
                        int itemCount = adapter.getItemCount();

                        // With a single page, the first-page check wins; that page is also the
                        // last, so a left swipe there goes to the parent too.
                        if (currentItem == 0) {
                            // first tab
                            if (x - this.downX > 0 || itemCount == 1) {
                                // tab1 right swipe, or the only tab
                                getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                // tab1 left swipe
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            // On page 3 of 4 (itemCount 4), a leftward drag goes to the parent and
                            // a rightward one stays with the pager.
                            if (currentItem >= itemCount - 1) {
                                // last tab
                                if (x - this.downX < 0) {
                                    // tab last left swipe
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                } else {
                                    // tab last right swipe
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            } else {
                                // otherwise tab left right swipe
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                }
            }
        } else {
            this.downX = (int) motionEvent.getX();
            this.downY = (int) motionEvent.getY();
            // Claiming on down keeps the parent from taking the gesture before the first move has
            // been judged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // Only direct children are checked, and the first ViewPager2 found wins.
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ViewPager2) {
                this.viewPager = (ViewPager2) childAt;
                break;
            }
        }
        if (this.viewPager == null) {
            throw new IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2");
        }
    }
}
