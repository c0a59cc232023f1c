/*
 * A ProgressBar drawn as a ring: a full circle in the unreached color, an arc in the reached color
 * sized by progress over max, and the percentage text centred inside. The constructor reads
 * colors, stroke widths, text settings and a radius from two styleables. onMeasure makes the view
 * square and resets the radius to fit, and onDraw draws around that radius, offset by padding and
 * half the widest stroke.
 */
package com.valderio.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public class RoundProgress extends ProgressBar {
    public final Paint paint;
    public int unreachedColor;
    public int unreachedBarHeight;
    public int reachedColor;
    public int textOffset;
    public int maxStrokeWidth;
    public int textColor;
    public int textSize;
    /**
     * Ring radius in pixels, first from the RoundProgressRadius attribute (default 30 dp), then
     * overwritten by every measure.
     */
    public int radius;
    public int reachedBarHeight;

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.paint = new Paint();
        this.textColor = -261935;
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, getResources().getDisplayMetrics());
        this.textOffset = dpToPx(10);
        this.reachedBarHeight = dpToPx(2);
        this.reachedColor = -261935;
        this.unreachedColor = -2894118;
        this.unreachedBarHeight = dpToPx(2);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundProgress);
        this.textColor = typedArray.getColor(2, -261935);
        this.textSize = (int) typedArray.getDimension(4, this.textSize);
        // The reached color falls back to the text color already read, not to a fixed default.
        this.reachedColor = typedArray.getColor(1, this.textColor);
        this.unreachedColor = typedArray.getColor(7, -2894118);
        this.reachedBarHeight = (int) typedArray.getDimension(0, this.reachedBarHeight);
        this.unreachedBarHeight = (int) typedArray.getDimension(6, this.unreachedBarHeight);
        this.textOffset = (int) typedArray.getDimension(3, this.textOffset);
        typedArray.getInt(5, 0);
        typedArray.recycle();
        this.paint.setTextSize(this.textSize);
        this.paint.setColor(this.textColor);
        this.radius = dpToPx(30);
        // The reached stroke is set to 2.5 times the unreached one, replacing the value read from
        // the attribute: an unreached width of 4 px gives 10 px.
        this.reachedBarHeight = (int) (this.unreachedBarHeight * 2.5f);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressRadius);
        this.radius = (int) styledAttrs.getDimension(0, this.radius);
        styledAttrs.recycle();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        String progressText = getProgress() + "%";
        // At zero progress the word replaces the percentage, and the sweep is 0, so only the grey
        // circle and the word appear.
        if (getProgress() <= 0) {
            progressText = "loading";
        }
        float textWidth = this.paint.measureText(progressText);
        // Half of ascent plus descent is negative, so a baseline at radius minus this value
        // centres the text vertically on the ring.
        float textHeight = (this.paint.descent() + this.paint.ascent()) / 2.0f;
        canvas.save();
        // Shifting by half the widest stroke keeps the stroke's outer half inside the view instead
        // of clipped at the edge.
        canvas.translate(getPaddingLeft() + (this.maxStrokeWidth / 2), getPaddingTop() + (this.maxStrokeWidth / 2));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.unreachedColor);
        this.paint.setStrokeWidth(this.unreachedBarHeight);
        canvas.drawCircle(this.radius, this.radius, this.radius, this.paint);
        this.paint.setColor(this.reachedColor);
        this.paint.setStrokeWidth(this.reachedBarHeight);
        // Progress 25 of 100 gives 90 degrees, drawn clockwise from the three o'clock position.
        float sweepAngle = (getProgress() * 1.0f) / getMax() * 360.0f;
        canvas.drawArc(new RectF(0.0f, 0.0f, this.radius * 2, this.radius * 2), 0.0f, sweepAngle, false, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.textColor);
        canvas.drawText(progressText, this.radius - (textWidth / 2.0f), this.radius - textHeight, this.paint);
        canvas.restore();
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.maxStrokeWidth = Math.max(this.reachedBarHeight, this.unreachedBarHeight);
        int size = (this.radius * 2) + this.maxStrokeWidth + getPaddingLeft() + getPaddingRight();
        // The side is the smaller resolved size. With radius 90, stroke 10 and no padding the wish
        // is 190; an exact width of 150 gives side 150 and radius 70, and later measures start
        // from 70.
        int side = resolveSize(size, widthMeasureSpec) < resolveSize(size, heightMeasureSpec) ? resolveSize(size, widthMeasureSpec) : resolveSize(size, heightMeasureSpec);
        this.radius = (side - getPaddingLeft() - getPaddingRight() - this.maxStrokeWidth) / 2;
        setMeasuredDimension(side, side);
    }
}
