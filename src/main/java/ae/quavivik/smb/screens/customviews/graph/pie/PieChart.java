/*
 * Slices are kept in insertion order, and every change triggers a redraw. onDraw sums the
 * non-negative values and gives each slice an angle in proportion to that sum. The revealed
 * fraction scales each slice's sweep, but the start angles advance by the full sweep. During the
 * animation, each slice therefore grows from its own starting edge instead of the pie filling as
 * one sweep.
 */
package ae.quavivik.smb.screens.customviews.graph.pie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie drawn from its slices, clockwise from the top, each slice sweeping its share of the
 * slices' total. startAnimation sweeps the slices in from nothing.
 */
public class PieChart extends View {

    /**
     * Milliseconds.
     */
    private static final long ANIMATION_DURATION = 1000;

    private final List<PieModel> slices = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF bounds = new RectF();

    /**
     * Part of each slice drawn, from 0 to 1; the animation moves it up to 1.
     */
    private float revealed = 1f;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
    }

    public void addPieSlice(PieModel slice) {
        slices.add(slice);
        invalidate();
    }

    public void clearChart() {
        slices.clear();
        invalidate();
    }

    public void startAnimation() {
        // Starts from 0 on every call, so an already complete pie collapses and sweeps back in.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            revealed = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieModel slice : slices) {
            // Negative values count as zero here and in each slice's sweep, so they take up no
            // room.
            total += Math.max(slice.getValue(), 0);
        }
        // Nothing is drawn when there are no slices or when all values are zero or negative; this
        // also prevents a division by zero below.
        if (total <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height);
        float left = getPaddingLeft() + (width - diameter) / 2;
        float top = getPaddingTop() + (height - diameter) / 2;
        bounds.set(left, top, left + diameter, top + diameter);

        float startAngle = -90f;
        for (PieModel slice : slices) {
            // Worked example: values 30, 10 and 0 give a total of 40 and sweeps of 270, 90 and 0
            // degrees; with revealed at 0.5, the first slice draws 135 degrees from the top and
            // the second starts at 180.
            float sweep = 360f * Math.max(slice.getValue(), 0) / total;
            paint.setColor(slice.getColor());
            // useCenter true draws wedges joined at the centre rather than arcs along the edge.
            canvas.drawArc(bounds, startAngle, sweep * revealed, true, paint);
            startAngle += sweep;
        }
    }
}
