/*
 * Draws a filled triangle that points left, in the colour of the correct_btn_color resource. Its
 * corners are the middle of the left edge, the bottom right and the top right. They come from the
 * view's size at each draw, so the shape scales with layout.
 */
package com.weldarix.qianfengteacher.ui.user_defined;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.weldarix.qianfengteacher.R;

public class TrigonViewSituation extends View {
    /**
     * 1、画笔
     */
    private Paint paint = new Paint();

    /**
     * 2、路径
     */
    private Path path = new Path();

    public TrigonViewSituation(Context context) {
        super(context);
    }

    public TrigonViewSituation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制实心三角形,true为实心,false为空心
        drawTriangle(canvas, true);

    }




    private void drawTriangle(Canvas canvas, boolean isFilled) {
        //先设置画笔样式(填充OR空心)
        setPaintStyle(isFilled);

        // The colour is read from resources on each draw, so it follows the resource value rather
        // than a hard-coded one.
        paint.setColor(getResources().getColor(R.color.correct_btn_color));

        //确定三个点的位置,即绘图的位置   -看每个点相对于这个view的位置
        path.reset();
        // The tip sits at the middle of the left edge. With a height of 40, moveTo goes to (0,
        // 20).
        path.moveTo(0, (getHeight()) / 2);
        // 这里最重要是看Path的：这个点是相对路径 还是绝对路径
        path.lineTo(getWidth(), getHeight());
        // The top-right corner closes the right edge, so the flat side of the triangle lies along
        // the view's right border.
        path.lineTo(getWidth(), 0);

        //闭合路径
        path.close();
        //绘图
        canvas.drawPath(path, paint);
    }

    /**
     * 配置paint样式
     *
     * @param isFilled 是否实心
     */
    private void setPaintStyle(boolean isFilled) {
        if (isFilled) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
    }

}
