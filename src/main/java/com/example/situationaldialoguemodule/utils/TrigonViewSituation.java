/*
 * Custom view that fills a left-pointing triangle: the apex sits on the left edge and the base
 * runs down the whole right edge. Its drawing path matches TrigonView's, with the same reused
 * paint and path fields and fill always selected, but with a different colour and orientation.
 */
package com.example.situationaldialoguemodule.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TrigonViewSituation extends View {


  private Paint paint = new Paint();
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

    // Always passes true, so the shape is filled, never outlined.
    drawTriangle(canvas, true);
  }

  // 绘制三角形
  private void drawTriangle(Canvas canvas, boolean isShowArea) {

    setPaintStyle(isShowArea);

    // The apex y is half the height, so it is vertically centred. A 20×40 view gives (0,20),
    // (20,40), (20,0).
    paint.setColor(Color.parseColor("#E4E5E7"));
    // path.moveTo(x,y) 起点坐标
    // path.lineTo(x,y) 线条结束点坐标,通过这个方法可以无限画线

    path.reset();
    // The reset before this keeps redraws from adding to the previous outline. getHeight()/2
    // truncates, so a 20×41 view puts the apex at (0,20), one pixel above the exact middle.
    path.moveTo(0f, getHeight()/2);
    path.lineTo(getWidth(), getHeight());
    path.lineTo(getWidth(), 0f);
    path.close();
    canvas.drawPath(path, paint);
  }

  private void setPaintStyle(boolean isShowArea) {
    // Sets the style on the shared paint, which keeps it for later draws.
    if (isShowArea) {

      paint.setStyle(Paint.Style.FILL);
    } else {

      paint.setStyle(Paint.Style.STROKE);
    }
  }
}
