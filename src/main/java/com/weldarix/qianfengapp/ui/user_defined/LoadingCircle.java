/*
 * Draws a spinning loading ring: two 120-degree arcs in two colors sit opposite each other on one
 * circle and turn together. startAnimation runs a repeating animator that writes the rotation into
 * startAngle and redraws, and onDraw reads that field, which is the only one the animator changes.
 * isPlaying stops a second start from adding another animator, and stopAnimation resets it so a
 * later start works. oval is built in onMeasure, so the view must be measured before it is drawn.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.weldarix.qianfengapp.R;

public class LoadingCircle extends View {

    private RectF oval;
    private Paint arcPaint;
    private Paint otherArcPaint;
    private float startAngle = 0;
    private float sweepAngle = 120;
    private ValueAnimator valueAnimator;
    private boolean isPlaying = false;

    public LoadingCircle(Context context) {
        super(context);
        initData();
    }

    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public LoadingCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    public LoadingCircle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Square bounds from the measured width alone, so the circle is as wide as the view
        // whatever its height; the 3 px inset keeps the 7 px stroke, which reaches 3.5 px either
        // side of the path, almost all inside.
        oval = new RectF(3, 3, width - 3, width - 3);
    }

    private void initData() {

        otherArcPaint = new Paint();
        otherArcPaint.setStrokeWidth(7);
        otherArcPaint.setColor(getResources().getColor(R.color.colorPrimary));
        otherArcPaint.setAntiAlias(true);
        otherArcPaint.setDither(true);
        otherArcPaint.setStyle(Paint.Style.STROKE);
        arcPaint = new Paint();
        arcPaint.setStrokeWidth(7);
        arcPaint.setColor(getResources().getColor(R.color.gray_color_border));
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawArc(oval, startAngle, sweepAngle, false, arcPaint);
        // Offset by 180 degrees so the arcs stay opposite: with startAngle 90 they cover 90 to 210
        // and 270 to 390 degrees.
        canvas.drawArc(oval, startAngle + 180, sweepAngle, false, otherArcPaint);
    }

    public void startAnimation() {
        if (isPlaying) {
            return;
        }

        // 0 to 360 with a linear interpolator over 1000 ms gives one constant-speed turn per
        // second, and since 360 and 0 are the same angle each repeat continues without a jump.
        valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                Log.i("tag", "startAngel = " + startAngle);
                requestLayout();
                invalidate();
            }
        });
        valueAnimator.start();
        isPlaying = true;

    }

    public void stopAnimation() {

        if (isPlaying && valueAnimator != null) {
            // The animator is dropped so the next startAnimation builds a new one; startAngle
            // keeps its last value, leaving the arcs where they stopped.
            valueAnimator.cancel();
            valueAnimator = null;
            isPlaying = false;
        }

    }

}
