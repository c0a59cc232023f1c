/*
 * A text view that, once its text overflows a line limit, draws a strip below the text holding a
 * tip string and an icon, and toggles its line limit on taps in that strip. The constructor reads
 * icons, tips, sizes and colors from styled attributes, measures each tip's bounds, and calls
 * setExpanded to pick the current icon, tip and bounds. onMeasure decides whether the text can
 * collapse, records textHeight and tipSize and adds the strip height; onDraw and onTouchEvent then
 * rely on those values. Without attributes collapseEnabled stays false, so measuring and drawing
 * skip the strip.
 */
package com.valderio.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public class CollapsibleTextView extends AppCompatTextView {
    public VectorDrawableCompat expandIcon;
    public Paint tipPaint;
    public String currentTip;
    public boolean collapsible;
    public VectorDrawableCompat collapseIcon;
    public VectorDrawableCompat currentIcon;
    /**
     * Resource ids of the two icons; 0 means no icon is created for that state.
     */
    public int expandIconRes;
    public int collapseIconRes;
    public boolean collapseEnabled;
    public String expandTip;
    public String collapseTip;
    /**
     * Line limit read from XML; setExpanded(true) restores it and setExpanded(false) replaces it
     * with Integer.MAX_VALUE.
     */
    public int collapsedMaxLines;
    public boolean expanded;
    public Rect currentTipBounds;
    public int tipSpace;
    public Rect expandTipBounds;
    public Rect collapseTipBounds;
    /**
     * Height of the text area from the last measure, which is also the top edge of the tip strip
     * and the touch threshold.
     */
    public int textHeight;
    /**
     * Height of the tip strip: the larger of the current icon's height and the current tip's text
     * height.
     */
    public float tipSize;

    public CollapsibleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starts true, so the constructor's setExpanded call applies collapsedMaxLines and the
        // expand icon and tip.
        this.expanded = true;
        this.expandTip = "";
        this.collapseTip = "";
        this.currentTip = "";
        // Stays at Integer.MAX_VALUE when no attributes are given, so the line check in onMeasure
        // can only pass through ellipsis.
        this.collapsedMaxLines = Integer.MAX_VALUE;
        if (attrs != null) {
            Paint paint = new Paint();
            this.tipPaint = paint;
            paint.setDither(true);
            this.tipPaint.setAntiAlias(true);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView);
            // Indices are positions in the CollapsibleTextView styleable; the drawables named here
            // are the defaults when the attribute is absent.
            this.expandIconRes = typedArray.getResourceId(0, R.drawable.ic_expand);
            this.collapseIconRes = typedArray.getResourceId(8, R.drawable.ic_collapse);
            // -1 marks an icon size that was not set, and it is replaced by the drawable's
            // intrinsic size below.
            int expandIconWidth = typedArray.getDimensionPixelOffset(2, -1);
            int expandIconHeight = typedArray.getDimensionPixelOffset(1, -1);
            int collapseIconWidth = typedArray.getDimensionPixelOffset(10, -1);
            int collapseIconHeight = typedArray.getDimensionPixelOffset(9, -1);
            this.expandTip = typedArray.getString(4);
            this.collapseTip = typedArray.getString(11);
            // Defaults are 36 px for the tip text and 30 px for tipSpace when the attributes are
            // absent.
            int tipTextSize = typedArray.getDimensionPixelSize(5, 36);
            int tipColor = typedArray.getColor(7, -7829368);
            this.tipPaint.setTextSize(tipTextSize);
            this.tipPaint.setColor(tipColor);
            this.collapseEnabled = typedArray.getBoolean(6, true);
            this.tipSpace = typedArray.getDimensionPixelOffset(3, 30);
            // Bounds are measured with tipPaint, which draws the tip. A missing tip leaves the
            // bounds null, and the tip width and height then read as 0.
            if (this.expandTip != null) {
                Rect rect = new Rect();
                Paint paint2 = this.tipPaint;
                String str = this.expandTip;
                paint2.getTextBounds(str, 0, str.length(), rect);
                this.expandTipBounds = rect;
            }
            if (this.collapseTip != null) {
                Rect rect2 = new Rect();
                Paint paint3 = this.tipPaint;
                String str2 = this.collapseTip;
                paint3.getTextBounds(str2, 0, str2.length(), rect2);
                this.collapseTipBounds = rect2;
            }
            int expandRes = this.expandIconRes;
            if (expandRes != 0) {
                this.expandIcon = VectorDrawableCompat.create(getResources(), expandRes, context.getTheme());
                if (expandIconWidth == -1) {
                    expandIconWidth = this.expandIcon.getIntrinsicWidth();
                }
                if (expandIconHeight == -1) {
                    expandIconHeight = this.expandIcon.getIntrinsicHeight();
                }
                // Bounds start at 0,0 so the icon draws at the canvas origin, which onDraw moves
                // with translate before drawing.
                this.expandIcon.setBounds(0, 0, expandIconWidth, expandIconHeight);
            }
            int collapseRes = this.collapseIconRes;
            if (collapseRes != 0) {
                this.collapseIcon = VectorDrawableCompat.create(getResources(), collapseRes, context.getTheme());
                if (collapseIconWidth == -1) {
                    collapseIconWidth = this.collapseIcon.getIntrinsicWidth();
                }
                if (collapseIconHeight == -1) {
                    collapseIconHeight = this.collapseIcon.getIntrinsicHeight();
                }
                this.collapseIcon.setBounds(0, 0, collapseIconWidth, collapseIconHeight);
            }
            // Reads the max lines the superclass constructor already applied from XML; it must run
            // before setExpanded, which reapplies this value.
            this.collapsedMaxLines = getMaxLines();
            typedArray.recycle();
            setExpanded(this.expanded);
        }
    }

    private int getTipHeight() {
        Rect rect = this.currentTipBounds;
        if (rect == null) {
            return 0;
        }
        return rect.height();
    }

    private int getTipWidth() {
        Rect rect = this.currentTipBounds;
        if (rect == null) {
            return 0;
        }
        return rect.width();
    }

    /**
     * true selects the expand icon and tip and restores the collapsedMaxLines limit; false selects
     * the collapse icon and tip and lifts the limit. With collapseEnabled false the current icon,
     * tip and limit stay as they were.
     */
    public final void setExpanded(boolean expanded) {
        if (!this.collapseEnabled) {
            return;
        }
        if (expanded) {
            this.currentIcon = this.expandIcon;
            this.currentTip = this.expandTip;
            this.currentTipBounds = this.expandTipBounds;
            // setMaxLines triggers a new measure, where collapsible and the strip height are
            // recomputed for the new line count.
            setMaxLines(this.collapsedMaxLines);
            return;
        }
        this.currentIcon = this.collapseIcon;
        this.currentTip = this.collapseTip;
        this.currentTipBounds = this.collapseTipBounds;
        setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.collapseEnabled) {
            return;
        }
        if (!this.collapsible) {
            return;
        }
        String tip = this.currentTip;
        if (tip != null) {
            // The tip and icon are centred as one pair. With width 400, icon width 40 and tip
            // width 100, the tip starts at x 130 and the icon at 230. The y value puts the
            // baseline inside the strip that starts at textHeight.
            canvas.drawText(tip, ((getWidth() - this.currentIcon.getBounds().width()) - getTipWidth()) / 2, (this.textHeight + this.tipSize) - this.tipPaint.getFontMetrics().bottom - (this.tipSize - getTipHeight()) / 2.0f, this.tipPaint);
        }
        // The canvas moves to just right of the tip and vertically centres the icon in the strip,
        // since the icon's bounds start at 0,0.
        canvas.translate((((getWidth() - this.currentIcon.getBounds().width()) - getTipWidth()) / 2) + getTipWidth(), (this.tipSize - this.tipPaint.getFontMetrics().bottom - this.currentIcon.getBounds().height()) / 2.0f + this.textHeight);
        this.currentIcon.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!this.collapseEnabled) {
            return;
        }
        Layout layout = getLayout();
        int lineCount = getLineCount();
        if (lineCount > 0) {
            // Collapsible when the last line is ellipsized or there are more lines than the limit.
            // When the line count is 0, the flag keeps its previous value.
            if (layout.getEllipsisCount(lineCount - 1) <= 0 && lineCount <= this.collapsedMaxLines) {
                this.collapsible = false;
            } else {
                this.collapsible = true;
            }
        }
        if (!this.collapsible) {
            return;
        }
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        String text = getText().toString();
        // For AT_MOST or UNSPECIFIED height, the text height is lines times line height plus
        // tipSpace, so 4 lines of 50 px with tipSpace 30 give 230. For EXACTLY, the given size
        // stays.
        if (View.MeasureSpec.AT_MOST == heightMode || heightMode == View.MeasureSpec.UNSPECIFIED) {
            int lineHeight = getLineHeight();
            int lineCount2 = getLineCount();
            heightSize = (lineCount2 * lineHeight) + this.tipSpace;
        }
        // For AT_MOST width, the width is the whole text measured as one line, plus start and end
        // padding, but no more than the limit.
        if (View.MeasureSpec.AT_MOST == widthMode) {
            Rect rect = new Rect();
            getPaint().getTextBounds(text, 0, text.length(), rect);
            widthSize = Math.min(widthSize, rect.width() + getPaddingStart() + getPaddingEnd());
        }
        // The final height adds bottom padding and the strip: 230 with padding 10 and a 40 px
        // strip measures 280.
        this.textHeight = heightSize;
        this.tipSize = this.currentIcon.getBounds().height() > getTipHeight() ? this.currentIcon.getBounds().height() : getTipHeight();
        setMeasuredDimension(widthSize, (int) (getPaddingBottom() + heightSize + this.tipSize));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean handled = super.onTouchEvent(motionEvent);
        // ACTION_DOWN below the text returns true so that the matching ACTION_UP is delivered
        // here, and that UP flips expanded and applies it.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && motionEvent.getY() > this.textHeight - getPaddingBottom()) {
            return true;
        }
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP && motionEvent.getY() > this.textHeight - getPaddingBottom()) {
            this.expanded = !this.expanded;
            setExpanded(this.expanded);
            return true;
        }
        return handled;
    }
}
