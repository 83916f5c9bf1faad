// Stand-in for com.wang.avi.AVLoadingIndicatorView: a spinning arc that animates while shown and stops when hidden or detached.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float angle;

    public AVLoadingIndicatorView(Context context) { this(context, null); }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * The layout attributes that pick the indicator style and colour are never read, so every
     * instance draws this same grey arc, unlike in the library, whose default is a row of pulsing
     * balls.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF888888);
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> { angle = (Float) a.getAnimatedValue(); invalidate(); });
        update();
    }

    private void update() {
        if (animator == null) return; // visibility callbacks can come from View's own constructor
        if (isAttachedToWindow() && isShown() && getWindowVisibility() == VISIBLE) {
            if (!animator.isStarted()) animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() { super.onAttachedToWindow(); update(); }

    @Override
    protected void onDetachedFromWindow() { animator.cancel(); super.onDetachedFromWindow(); }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) { super.onVisibilityChanged(changedView, visibility); update(); }

    @Override
    protected void onWindowVisibilityChanged(int visibility) { super.onWindowVisibilityChanged(visibility); update(); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int d = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(d, widthSpec), resolveSize(d, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 10;
        paint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2 + stroke, top = (getHeight() - size) / 2 + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(oval, angle, 270, false, paint);
    }
}
