/*
 * Fills the whole view with a light-coloured triangle pointing up, with its apex at the middle of
 * the top edge and its base along the bottom edge.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TrigonView extends View {
    private Paint paint=new Paint();
    private Path path=new Path();

    public TrigonView(Context context) {
        super(context);
    }

    public TrigonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTriangle(canvas,true);
    }

    /**
     * The path is rebuilt from the current width and height on each draw, so resizing reshapes it,
     * and reset keeps earlier segments from piling up. getWidth()/2 is integer division, so a
     * width of 101 puts the apex at x 50.
     */
    private void drawTriangle(Canvas canvas, boolean is_fill) {
        //设置paint画笔的样式
        setPaintStyle(is_fill);
        //设置形状的颜色
        paint.setColor(Color.parseColor("#F9FAFB"));
        //清除上一次绘制的路径
        path.reset();
        //起点 (W/2,0)
        path.moveTo(getWidth()/2,0);
        //(W/2,0) --> (W,H)
        path.lineTo(getWidth(),getHeight());
        //(W,H) --->(0,H)
        path.lineTo(0,getHeight());

        path.close();//首尾相连
        //绘制
        canvas.drawPath(path,paint);
    }

    private void setPaintStyle(boolean is_fill) {
        if(is_fill){
            paint.setStyle(Paint.Style.FILL);
        }else{
            paint.setStyle(Paint.Style.STROKE);
        }
    }
}
