/*
 * Draws a thin ring, then a second-colour arc over it that starts at the top and sweeps clockwise
 * in proportion to a fraction from 0 to 1. onLayout records the content box inside the padding,
 * and onDraw uses that box. Nothing is drawn until the view has been laid out with a non-zero
 * size.
 */
package com.briribex.cloud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PercentageCircleView extends View {
    /**
     * Content box inside the padding, set in onLayout. left and top are the padding offsets, not
     * the view's position in its parent.
     */
    int left;
    int top;
    int width;
    int height;

    /**
     * Fraction of the ring to cover, where 1 is a full circle.
     */
    float percent = 0;
    Paint paint = new Paint();

    private int emptyColor = Color.LTGRAY;
    private int coverColor = Color.rgb(0, 0x77, 0xfd);

    public PercentageCircleView(Context context) {
        super(context);
        init();
    }

    public PercentageCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PercentageCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(8);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Content size is the view size minus the padding on both sides. For example, a 100 px
        // wide view with 10 px padding on each side gets a width of 80.
        width = right - left - getPaddingLeft() - getPaddingRight();
        height = bottom - top - getPaddingBottom() - getPaddingTop();

        this.left = getPaddingLeft();
        this.top = getPaddingTop();
    }

    protected void onDraw(Canvas canvas) {
        if ((width == 0) || (height == 0))
            return;
        int dim = Math.min(width, height);
        int radius = dim / 2;
        paint.setColor(emptyColor);
        // The oval fills the whole content box, so a non-square box draws an ellipse.
        RectF outerRect = new RectF(left, top, left + width, top + height);
        canvas.drawOval(outerRect, paint);

        paint.setColor(coverColor);
        RectF drawRect = new RectF(left, top, left + width, top + height);
        // Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise by percent * 360
        // degrees. A percent of 0.25 gives 90 degrees, ending at 3 o'clock.
        canvas.drawArc(drawRect, -90, percent * 360, false, paint);
        super.onDraw(canvas);
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        invalidate();
    }

    public void setCoverColor(int coverColor) {
        this.coverColor = coverColor;
        invalidate();
    }
}
