/*
 * Draws a progress ring in the largest square that fits inside the padding, centred in the view.
 * Each setter changes a value or a paint and calls invalidate, so every change leads to a redraw.
 * onDraw reads the current progress and max on every pass.
 */
package ae.quavivik.smb.screens.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing progress out of max: the finished part is drawn clockwise from the top over the
 * unfinished ring, around a filled inner circle.
 */
public class DonutProgress extends View {

    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    private float progress = 0;
    /**
     * Always above zero, because setMax ignores zero or negative values, so the division in onDraw
     * never divides by zero.
     */
    private double max = 100;
    private float strokeWidth;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels; onDraw insets the ring by half of this width.
        strokeWidth = 10 * getResources().getDisplayMetrics().density;
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setColor(Color.rgb(66, 145, 241));
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(Color.rgb(204, 204, 204));
        innerCirclePaint.setStyle(Paint.Style.FILL);
        // Transparent by default, so the centre shows whatever is behind the view until
        // setInnerBackgroundColor is called.
        innerCirclePaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Also the "progress" property that GenericProgressCirlce animates.
     */
    public void setProgress(float progress) {
        // Not clamped here; onDraw clamps it to the range 0 to max, so a value above max shows a
        // full ring.
        this.progress = progress;
        invalidate();
    }

    public void setMax(double max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setFinishedStrokeColor(int color) {
        finishedPaint.setColor(color);
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedPaint.setColor(color);
        invalidate();
    }

    public void setInnerBackgroundColor(int color) {
        innerCirclePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked example: with 300 x 200 px inside the padding, the diameter is 200 and left adds
        // (300 - 200) / 2 = 50, which centres the square horizontally.
        float diameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - diameter) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - diameter) / 2;
        float half = strokeWidth / 2;
        // The arc runs along the middle of its stroke, so insetting the bounds by half the stroke
        // keeps the whole stroke inside the square.
        ringBounds.set(left + half, top + half, left + diameter - half, top + diameter - half);

        // The radius is the ring's path radius minus half the stroke, so the inner circle fills up
        // to the ring's inner edge.
        canvas.drawCircle(ringBounds.centerX(), ringBounds.centerY(), ringBounds.width() / 2 - half, innerCirclePaint);
        canvas.drawArc(ringBounds, 0, 360, false, unfinishedPaint);
        // Worked example: progress 25 with max 100 gives 360 * 25 / 100 = 90 degrees; the start
        // angle of -90 puts the start at the top, since 0 degrees points right.
        float sweep = (float) (360 * Math.min(Math.max(progress, 0), max) / max);
        canvas.drawArc(ringBounds, -90, sweep, false, finishedPaint);
    }
}
