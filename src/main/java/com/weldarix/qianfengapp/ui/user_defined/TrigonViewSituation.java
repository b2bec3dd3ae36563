/*
 * Fills the whole view with a triangle pointing left, with its apex at the middle of the left edge
 * and its base along the right edge, coloured from the correct_btn_color resource.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.weldarix.qianfengapp.R;

public class TrigonViewSituation extends View {
    private Paint paint=new Paint();
    private Path path=new Path();

    public TrigonViewSituation(Context context) {
        super(context);
    }

    public TrigonViewSituation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTriangle(canvas,true);
    }

    /**
     * The colour is looked up and the path rebuilt from the current size on each draw, and reset
     * clears the previous draw's segments. getHeight()/2 is integer division, so a height of 41
     * puts the apex at y 20.
     */
    private void drawTriangle(Canvas canvas, boolean is_fill) {
        //设置paint画笔的样式
        setPaintStyle(is_fill);
        //设置形状的颜色
        paint.setColor(getResources().getColor(R.color.correct_btn_color));
        //清除上一次绘制的路径
        path.reset();
        //起点 (0,H/2)
        path.moveTo(0,getHeight()/2);
        //(0,H/2) --> (W,H)
        path.lineTo(getWidth(),getHeight());
        //(W,H) ---> (W,0)
        path.lineTo(getWidth(),0);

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
