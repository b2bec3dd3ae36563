/*
 * Circular progress gauge: a background ring, a gradient arc growing clockwise from twelve
 * o'clock, and three lines of text. The texts come from XML attributes or the setters, and
 * startMyAnimation animates nowRadius from 0 to endRadius, redrawing each frame. Both radius
 * fields are angles in degrees, so 360 is a full ring. onDraw computes every position from the
 * measured size on each draw.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.weldarix.qianfengapp.R;

public class ProgressArc extends View {

    Paint paintForTopText, paintForMidText, paintForBottomText, paintFoArc, paintFoArcBackGround;
    int width, height;

    /**
     * Current sweep in degrees, written only by the animator.
     */
    float nowRadius = 0;
    /**
     * Target sweep in degrees; set it before startMyAnimation, which reads it once when it builds
     * the animator.
     */
    float endRadius = 0;

    String topText = "default";
    String midText = "default";
    String bottomText = "default";

    private Context context;

    public ProgressArc(Context context) {
        super(context);
        // context must be set before initData, which reads colors through it.
        this.context = context;
        initData();
    }

    public ProgressArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressArc);
        // Indices are positions in R.styleable.ProgressArc: 2 is the top text, 1 the middle and 0
        // the bottom. Changing that attribute list changes which text each index yields. An unset
        // attribute keeps the "default" text.
        topText = textOr(typedArray.getString(2), topText);
        midText = textOr(typedArray.getString(1), midText);
        bottomText = textOr(typedArray.getString(0), bottomText);
        typedArray.recycle();

        initData();
    }

    public ProgressArc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressArc);
        topText = textOr(typedArray.getString(2), topText);
        midText = textOr(typedArray.getString(1), midText);
        bottomText = textOr(typedArray.getString(0), bottomText);
        typedArray.recycle();

        initData();

    }

    public ProgressArc(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressArc);
        topText = textOr(typedArray.getString(2), topText);
        midText = textOr(typedArray.getString(1), midText);
        bottomText = textOr(typedArray.getString(0), bottomText);
        typedArray.recycle();

        initData();

    }

    public float getEndRadius() {
        return endRadius;
    }

    public void setEndRadius(float endRadius) {
        this.endRadius = endRadius;
    }

    /**
     * Keeps the fallback when an attribute is missing, since getString then returns null.
     */
    private static String textOr(String value, String fallback) {
        return value != null ? value : fallback;
    }

    private void initData() {

        paintFoArc = new Paint();
        paintFoArc.setStyle(Paint.Style.STROKE);
        // 35 px strokes with round caps give the ring its thickness and rounded arc ends; no color
        // is set here because onDraw gives this paint a gradient shader.
        paintFoArc.setStrokeWidth(35);
        paintFoArc.setStrokeCap(Paint.Cap.ROUND);

        paintFoArcBackGround = new Paint();
        paintFoArcBackGround.setColor(context.getResources().getColor(R.color.arc_bg));
        paintFoArcBackGround.setStyle(Paint.Style.STROKE);
        paintFoArcBackGround.setStrokeWidth(35);
        paintFoArcBackGround.setStrokeCap(Paint.Cap.ROUND);

        paintForTopText = new Paint();
        paintForTopText.setColor(context.getResources().getColor(R.color.arc_text_color));
        paintForTopText.setTextSize(DpOrPxUtils.dip2px(context, 15));
        paintForTopText.setStyle(Paint.Style.FILL);

        paintForMidText = new Paint();
        paintForMidText.setColor(context.getResources().getColor(R.color.arc_src));
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        paintForMidText.setTypeface(typeface);
        paintForMidText.setTextSize(DpOrPxUtils.dip2px(context, 60));
        paintForMidText.setStyle(Paint.Style.FILL);

        paintForBottomText = new Paint();
        paintForBottomText.setColor(context.getResources().getColor(R.color.arc_src));
        paintForBottomText.setTextSize(DpOrPxUtils.dip2px(context, 18));
        paintForBottomText.setStyle(Paint.Style.FILL);

    }

    public String getTopText() {
        return topText;
    }

    /**
     * Setters only store the text; it shows on the next draw, so call invalidate to see it at
     * once.
     */
    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getMidText() {
        return midText;
    }

    public void setMidText(String midText) {
        this.midText = midText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        float topLength = paintForTopText.measureText(topText);
        float middleLength = paintForMidText.measureText(midText);
        float bottomLength = paintForBottomText.measureText(bottomText);

        //font text start point
        float topTextStart = width / 2 - topLength / 2;
        // Top and middle texts are centered horizontally; width / 2 is integer division, so width
        // 401 centers on 200.
        float midTextStart = width / 2 - middleLength / 2;
        // The bottom text starts half its own width past the middle text's end: width 400, middle
        // 100 and bottom 40 give midTextStart 150 and a start of 270.
        float bottomTextStart = middleLength + midTextStart + bottomLength / 2;

        //top text y axis
        Paint.FontMetrics fontMetrics = paintForTopText.getFontMetrics();
        // dist moves a baseline so the text is vertically centered on a given line; the top text
        // is centered on a quarter of the height.
        float dist = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        float topBaseLine = (float) (height / 4) + dist;

        //mid axis
        Paint.FontMetrics fontMetrics2 = paintForMidText.getFontMetrics();
        float midDist = (fontMetrics2.descent - fontMetrics2.ascent) / 2 - fontMetrics2.descent;
        // The middle text is centered on half the height, shifted down by dip2px of 20.
        float midBaseLine = (float) (height / 2) + midDist + DpOrPxUtils.dip2px(context, 20);

        //bottom axis
        Paint.FontMetrics fontMetrics3 = paintForTopText.getFontMetrics();
        // Built from the middle text's metrics, so the bottom text shares the middle text's
        // baseline.
        float bottomTextBaseLine = (float) (height / 2) + midDist + DpOrPxUtils.dip2px(context, 20);

        canvas.drawText(topText, topTextStart, topBaseLine, paintForTopText);
        canvas.drawText(midText, midTextStart, midBaseLine, paintForMidText);
        canvas.drawText(bottomText, bottomTextStart, bottomTextBaseLine, paintForBottomText);
        // Drawn after the texts, so the ring covers them where they overlap; the 30 px inset with
        // a 35 px stroke puts the stroke's outer edge 12.5 px inside the view.
        canvas.drawArc(30, 30, width - 30, height - 30, 0, 360, false, paintFoArcBackGround);

        //根据实际情况来设置颜色和位置，实现类似系统控件中旋转效果
        int colors[] = {Color.parseColor("#FF0FB371"), Color.parseColor("#FF0FB371"), Color.parseColor("#FF88D9DF"), Color.parseColor("#FF0FB371")};
        float positions[] = {0.0f, 0.3f, 0.60f, 1.0f};
        //SweepGradient就是扇形渐变
        SweepGradient sweepGradient = new SweepGradient(getWidth() / 2, getHeight() / 2, colors, positions);
        paintFoArc.setShader(sweepGradient);
        // Sweeps nowRadius degrees clockwise from -90, the top of the ring; nowRadius 180 fills
        // the right half.
        canvas.drawArc(30, 30, width - 30, height - 30, -90, nowRadius, false, paintFoArc);

    }

    public void startMyAnimation() {
        // Each call starts again from 0: with endRadius 270 the arc reaches 135 degrees after 100
        // ms and 270 at 200 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0, endRadius);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                nowRadius = (float) animation.getAnimatedValue();
                ProgressArc.this.requestLayout();
                ProgressArc.this.invalidate();
            }
        });
        animator.start();
    }
}
