/*
 * Draws a loading spinner made of two 120-degree stroked arcs on opposite sides of one circle, one
 * gray and one in the primary color. onMeasure builds the square bounding rectangle, and onDraw
 * paints both arcs from the shared startAngle. startAnimation turns startAngle from 0 to 360 once
 * per second, without end, and stopAnimation cancels that turning.
 */
package com.weldarix.qianfengteacher.ui.user_defined;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.weldarix.qianfengteacher.R;

public class LoadingCircle extends View {

    private RectF oval;    //圆环矩形
    private Paint arcPaint;    //圆环Paint

    private Paint otherArcPaint;
    private float startAngle = 0;     //起始角度
    private float sweepAngle = 120;     //扫过的角度

    /**
     * Set once the animator starts and cleared on stop, so a second startAnimation call while
     * playing returns without building another animator.
     */
    private boolean isPlaying = false;

    private ValueAnimator valueAnimator;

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

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredWidth();  //高度和宽度相等

        // Inset by 3 px per side to leave room for the 7 px stroke, which is drawn centered on
        // this outline; onDraw reads this field, so a measure pass must run before the first draw.
        oval = new RectF(3, 3, viewWidth - 3, viewHeight - 3);  //用于定义的圆弧的形状和大小的界限
    }

    private void initData() {
        otherArcPaint = new Paint();
        otherArcPaint.setStrokeWidth(7);
        otherArcPaint.setColor(getResources().getColor(R.color.colorPrimary));
        otherArcPaint.setAntiAlias(true);    //设置画笔为抗锯齿
        otherArcPaint.setDither(true);    //设置画笔防抖动
        otherArcPaint.setStyle(Paint.Style.STROKE);    //设置画笔风格（描边）

        arcPaint = new Paint();
        arcPaint.setStrokeWidth(7);
        arcPaint.setColor(getResources().getColor(R.color.gray_color_border));
        arcPaint.setAntiAlias(true);    //设置画笔为抗锯齿
        arcPaint.setDither(true);    //设置画笔防抖动
        arcPaint.setStyle(Paint.Style.STROKE);    //设置画笔风格（描边）

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(oval, startAngle, sweepAngle, false, arcPaint);

        // This arc starts 180 degrees after the gray one, so the two sit opposite: at startAngle
        // 90 the gray arc covers 90 to 210 and this one covers 270 to 390, that is 270 round to
        // 30.
        canvas.drawArc(oval, startAngle + 180, sweepAngle, false, otherArcPaint);
    }

    public void startAnimation() {
        if (isPlaying) {
            return;
        }
        valueAnimator = ValueAnimator.ofFloat(0, 360);    //这是属性值
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);   //重复次数，无限循环
        valueAnimator.setInterpolator(new LinearInterpolator());   //设置插值器
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (Float) animation.getAnimatedValue();
                Log.i("tag", "startAngel = " + startAngle);
                requestLayout();
                invalidate();
            }
        });
        valueAnimator.start();
        isPlaying = true;
    }

    public void stopAnimation(){
        if (isPlaying && valueAnimator != null) {
            valueAnimator.cancel();
            // Dropping the reference lets the next startAnimation build a fresh animator that
            // begins again at angle 0.
            valueAnimator = null;

            isPlaying = false;
        }
    }

}
