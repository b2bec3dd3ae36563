/*
 * Draws a circular progress ring with three centered lines of text: a small top line, a large
 * middle line and a small bottom line, at one quarter, one half and three quarters of the height.
 * The texts come from XML attributes or the setters, and the target sweep comes from setEndRadius.
 * startMyAnimation grows nowRadius from 0 to endRadius in 200 ms. onDraw paints the texts, then
 * the full background ring, then the progress arc clockwise from the top by nowRadius degrees.
 */
package com.weldarix.qianfengteacher.ui.user_defined;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.weldarix.qianfengteacher.R;

public class ProgressArc extends View {

    int width;
    int height;

    /**
     * Sweep in degrees that the progress arc currently shows; only the animator in
     * startMyAnimation writes it, so the arc stays empty until that runs.
     */
    float nowRadius = 0;
    float endRadius = 0;

    Paint paintFoArc;
    Paint paintFoArcBackGround;

    Paint paintForTopText;
    Paint paintForMidText;

    String topText = "default";
    String midText = "default";
    String bottomText = "default";

    private Context context;

    public float getEndRadius() {
        return endRadius;
    }

    /**
     * Only stores the target sweep in degrees, and it takes effect at the next startMyAnimation
     * call; for example, 270 fills three quarters of the ring.
     */
    public void setEndRadius(float endRadius) {
        this.endRadius = endRadius;
    }

    public ProgressArc(Context context) {
        super(context);

        this.context = context;
        initData();
    }

    public ProgressArc(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // getString returns null for an attribute that the layout leaves out, and then the
        // "default" text is kept, as in the code-only constructor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressArc);
        topText = textOr(typedArray.getString(R.styleable.ProgressArc_toptxt), topText);
        midText = textOr(typedArray.getString(R.styleable.ProgressArc_midtxt), midText);
        bottomText = textOr(typedArray.getString(R.styleable.ProgressArc_bottomtxt), bottomText);
        typedArray.recycle();
        initData();
    }

    public ProgressArc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressArc);
        topText = textOr(typedArray.getString(R.styleable.ProgressArc_toptxt), topText);
        midText = textOr(typedArray.getString(R.styleable.ProgressArc_midtxt), midText);
        bottomText = textOr(typedArray.getString(R.styleable.ProgressArc_bottomtxt), bottomText);
        typedArray.recycle();
        initData();
    }

    public ProgressArc(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressArc);
        topText = textOr(typedArray.getString(R.styleable.ProgressArc_toptxt), topText);
        midText = textOr(typedArray.getString(R.styleable.ProgressArc_midtxt), midText);
        bottomText = textOr(typedArray.getString(R.styleable.ProgressArc_bottomtxt), bottomText);
        typedArray.recycle();
        initData();
    }

    private static String textOr(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /**
     * Calls context.getColor, so the context field must be set before this runs, and each
     * constructor assigns it first. The bottom text reuses the top text paint, so both lines share
     * the 50 px size.
     */
    private void initData() {
        paintFoArc = new Paint();
        paintFoArc.setColor(context.getColor(R.color.arc_src));
        paintFoArc.setStyle(Paint.Style.STROKE);
        paintFoArc.setStrokeWidth(35);
        paintFoArc.setStrokeCap(Paint.Cap.ROUND);

        paintFoArcBackGround = new Paint();
        paintFoArcBackGround.setColor(context.getColor(R.color.arc_bg));
        paintFoArcBackGround.setStyle(Paint.Style.STROKE);
        paintFoArcBackGround.setStrokeWidth(35);
        paintFoArcBackGround.setStrokeCap(Paint.Cap.ROUND);

        paintForTopText = new Paint();
        paintForTopText.setColor(context.getColor(R.color.arc_text_color));
        paintForTopText.setTextSize(50);
        paintForTopText.setStyle(Paint.Style.FILL);

        paintForMidText = new Paint();
        paintForMidText.setColor(context.getColor(R.color.arc_src));
        paintForMidText.setTextSize(200);
        paintForMidText.setStyle(Paint.Style.FILL);
    }

    public String getTopText() {
        return topText;
    }

    /**
     * The text setters only store the value; onDraw picks it up at the next redraw, and these
     * setters do not request one.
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

    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();  //在onDraw方法中通过getMeasuredWidth方法获取宽高值

        //文本的宽
        float widthOfTopText = paintForTopText.measureText(topText);
        float widthOfMidText = paintForMidText.measureText(midText);
        float widthOfBottomText = paintForTopText.measureText(bottomText);

        //文本的x坐标
        float XforTopText = width / 2 - widthOfTopText / 2;
        // width is an int, so width / 2 truncates before the float subtraction: for width 301 and
        // a text 100 px wide, x is 150 - 50 = 100.
        float XforMidText = width / 2 - widthOfMidText / 2;
        float XforBottomText = width / 2 - widthOfBottomText / 2;

        //文本的y坐标
        Paint.FontMetrics fmForTopText = paintForTopText.getFontMetrics();
        // Offset from a line's vertical center to its baseline: with ascent -40 and descent 10 the
        // text is 50 tall, so the baseline goes 50 / 2 - 10 = 15 below the target y, which centers
        // the text on it.
        float baseLineY = (fmForTopText.descent - fmForTopText.ascent) / 2 - fmForTopText.descent;
        float YforTopText = height / 4 + baseLineY;

        Paint.FontMetrics fmForMidText = paintForMidText.getFontMetrics();
        baseLineY = (fmForMidText.descent - fmForMidText.ascent) / 2 - fmForMidText.descent;
        float YforMidText = height / 2 + baseLineY;

        Paint.FontMetrics fmForBottomText = paintForTopText.getFontMetrics();
        baseLineY = (fmForBottomText.descent - fmForBottomText.ascent) / 2 - fmForBottomText.descent;
        // Integer arithmetic again, with the multiply done first: height 401 gives 1203 / 4 = 300.
        float YforBottomText = height * 3 / 4 + baseLineY;

        canvas.drawText(topText, XforTopText, YforTopText, paintForTopText);
        canvas.drawText(midText, XforMidText, YforMidText, paintForMidText);
        canvas.drawText(bottomText, XforBottomText, YforBottomText, paintForTopText);

        // Both arcs share a box inset 30 px per side, so they are circles only when width equals
        // height; sweeping 360 from 0 draws the whole background ring.
        canvas.drawArc(30, 30, width - 30, height - 30, 0, 360, false, paintFoArcBackGround);
        // A start angle of -90 puts the arc's start at the top, and positive sweeps run clockwise,
        // so nowRadius 90 fills the top-right quarter; it is drawn after the background and lies
        // over it.
        canvas.drawArc(30, 30, width - 30, height - 30, -90, nowRadius, false, paintFoArc);
    }

    public void startMyAnimation() {
        float startRadius = 0;
        // Each call builds a new animator starting from 0, so the progress restarts from empty;
        // endRadius is read here, so it must be set beforehand.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startRadius, endRadius);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new sweep and asks for a redraw, so onDraw shows the arc
                // growing at a steady rate over the 200 ms.
                nowRadius = (Float) animation.getAnimatedValue();
                requestLayout();
                invalidate();
            }
        });
        valueAnimator.start();
    }
}
