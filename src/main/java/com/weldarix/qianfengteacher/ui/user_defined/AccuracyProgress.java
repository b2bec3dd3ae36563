/*
 * Draws a circular progress ring with a caption centred inside: a full background ring underneath
 * and a gradient arc on top. The arc's sweep, in degrees, is animated from 0 up to endRadius.
 * Constructors read the caption and colors from XML attributes, then initData builds the paints.
 * onSizeChanged attaches the gradient once the size is known, and onDraw paints the text and both
 * arcs from the current fields. startMyAnimation drives nowRadius, so each frame redraws a longer
 * arc.
 */
package com.weldarix.qianfengteacher.ui.user_defined;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.weldarix.qianfengteacher.R;

public class AccuracyProgress extends View {
    String midText;
    int arcStartColor;
    int arcEndColor;
    int backArcColor;
    private Context context;
    /**
     * Sweep currently drawn, in degrees; it starts at 0, so no progress arc appears before the
     * animation runs.
     */
    float nowRadius = 0;
    /**
     * Target sweep in degrees: 360 draws a full ring, 90 a quarter starting from the top.
     */
    float endRadius = 0;
    int width;
    int height;
    Paint paintFoArc;
    Paint paintFoArcBackGround;
    Paint paintForMidText;


    /**
     * This constructor reads no attributes, so the three color fields keep their default 0, and
     * initData copies that 0 into the background paint.
     */
    public AccuracyProgress(Context context) {
        super(context);
        this.context = context;
        midText = "default";
        initData();
    }


    public AccuracyProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        midText = "default";
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.AccuracyProgress);
        // getString yields null when the attribute is absent, which replaces "default"; onDraw
        // later turns null into an empty caption.
        midText = typedArray.getString(R.styleable.AccuracyProgress_mid_txt);
        arcStartColor = typedArray.getColor(R.styleable.AccuracyProgress_start_arc_color, context.getResources().getColor(R.color.arc_src));
        arcEndColor = typedArray.getColor(R.styleable.AccuracyProgress_end_arc_color, context.getResources().getColor(R.color.arc_src));
        backArcColor = typedArray.getColor(R.styleable.AccuracyProgress_back_arc_color, context.getResources().getColor(R.color.gray_color_for_arc_bg));
        typedArray.recycle();
        // Must run after the colors are read, because initData copies them into the paints.
        // Changing the fields later recolors only the progress arc, at its next size change.
        initData();
    }


    public AccuracyProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        midText = "default";
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.AccuracyProgress);
        midText = typedArray.getString(R.styleable.AccuracyProgress_mid_txt);
        arcStartColor = typedArray.getColor(R.styleable.AccuracyProgress_start_arc_color, context.getResources().getColor(R.color.arc_src));
        arcEndColor = typedArray.getColor(R.styleable.AccuracyProgress_end_arc_color, context.getResources().getColor(R.color.arc_src));
        backArcColor = typedArray.getColor(R.styleable.AccuracyProgress_back_arc_color, context.getResources().getColor(R.color.gray_color_for_arc_bg));
        typedArray.recycle();
        initData();
    }

    public AccuracyProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        midText = "default";
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.AccuracyProgress);
        midText = typedArray.getString(R.styleable.AccuracyProgress_mid_txt);
        arcStartColor = typedArray.getColor(R.styleable.AccuracyProgress_start_arc_color, context.getResources().getColor(R.color.arc_src));
        arcEndColor = typedArray.getColor(R.styleable.AccuracyProgress_end_arc_color, context.getResources().getColor(R.color.arc_src));
        backArcColor = typedArray.getColor(R.styleable.AccuracyProgress_back_arc_color, context.getResources().getColor(R.color.gray_color_for_arc_bg));
        typedArray.recycle();
        initData();
    }

    public float getEndRadius() {
        return endRadius;
    }

    public void setEndRadius(float endRadius) {
        this.endRadius = endRadius;
    }

    private void initData() {
        paintFoArc = new Paint();
        paintFoArc.setStyle(Paint.Style.STROKE);
        paintFoArc.setStrokeWidth(25);
        paintFoArc.setStrokeCap(Paint.Cap.ROUND);
        paintFoArcBackGround = new Paint();
        paintFoArcBackGround.setColor(backArcColor);
        paintFoArcBackGround.setStyle(Paint.Style.STROKE);
        paintFoArcBackGround.setStrokeWidth(25);
        paintFoArcBackGround.setStrokeCap(Paint.Cap.ROUND);
        paintForMidText = new Paint();
        paintForMidText.setColor(this.context.getResources().getColor(R.color.black));
        paintForMidText.setTextSize(DpOrPxUtils.dip2px(this.context, 12));
        paintForMidText.setStyle(Paint.Style.FILL);
    }


    public String getMidText() {
        return midText;
    }

    public void setMidText(String midText) {
        this.midText = midText;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //扇形用的渐变器, centred in the view
        paintFoArc.setShader(new SweepGradient(w / 2f, h / 2f, new int[]{arcStartColor, arcEndColor}, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        float textWidth;
        String show = (midText == null) ? "" : midText;
        midText = show;
        textWidth = paintForMidText.measureText(midText);
        // Centres the caption horizontally; width / 2 is integer division, so width 101 and text
        // 40 wide give 50 - 20 = 30.
        float startPointX = (float) (width / 2 - textWidth / 2);
        Paint.FontMetrics fontMetrics = paintForMidText.getFontMetrics();
        // Offset from the vertical centre to the baseline that centres the glyph box. With ascent
        // -30 and descent 8, 38 / 2 - 8 = 11, so the text spans from 19 above the centre to 19
        // below.
        float distanceY = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        float startPointY = height / 2 + distanceY;
        canvas.drawText(midText, startPointX, startPointY, paintForMidText);

        // Both arcs share a rectangle inset 30 px on every side, which keeps the 25 px stroke
        // inside the view, since it extends 12.5 px either side of the path. In the second arc,
        // -90 starts at 12 o'clock and a positive sweep runs clockwise.
        canvas.drawArc(30, 30, width - 30, height - 30, 0, 360, false, paintFoArcBackGround);
        canvas.drawArc(30, 30, width - 30, height - 30, -90, nowRadius, false, paintFoArc);
    }

    public void startMyAnimation() {
        // endRadius is read once here, so it must be set before this call; later changes do not
        // affect a running animation.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, endRadius);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                nowRadius = (float) animation.getAnimatedValue();
                requestLayout();
                invalidate();
            }
        });
        valueAnimator.start();
    }
}
