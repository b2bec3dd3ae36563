/*
 * Custom view that fills an upward-pointing triangle spanning its whole bounds, in one fixed light
 * colour. onDraw always asks for fill, so the stroke branch of setPaintStyle is never reached
 * here. The paint and path are fields, reused on each draw.
 */
package com.example.situationaldialoguemodule.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TrigonView extends View {

  private Paint paint = new Paint();
  private Path path = new Path();

  public TrigonView(Context context) {
    super(context);
  }

  public TrigonView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Hard-coded true, so the triangle is always filled.
    drawTriangle(canvas, true);
  }

  // 绘制三角形
  private void drawTriangle(Canvas canvas, boolean isShowArea) {

    setPaintStyle(isShowArea);

    paint.setColor(Color.parseColor("#F9FAFB"));
    // path.moveTo(x,y) 起点坐标
    // path.lineTo(x,y) 线条结束点坐标,通过这个方法可以无限画线

    path.reset();
    // The path is a reused field, so the reset is needed; without it, each redraw would add
    // another triangle to the old outline. getWidth()/2 is integer division: a 21×40 view gives
    // apex (10,0) and base corners (21,40) and (0,40).
    path.moveTo(getWidth()/2, 0f);
    path.lineTo(getWidth(), getHeight());
    path.lineTo(0f, getHeight());
    path.close();
    canvas.drawPath(path, paint);
  }

  /**
   * true selects FILL and false selects STROKE; the choice stays on the shared paint until
   * changed.
   */
  private void setPaintStyle(boolean isShowArea) {
    if (isShowArea) {

      paint.setStyle(Paint.Style.FILL);
    } else {

      paint.setStyle(Paint.Style.STROKE);
    }
  }



}
