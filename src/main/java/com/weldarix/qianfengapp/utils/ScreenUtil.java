/*
 * Renders a ScrollView's first child into a full-height bitmap and crops an equal margin off every
 * side. The height is the sum of all children's heights, while only child 0 is drawn. The margin
 * is the two padding values in dp, converted to pixels with the caller's density.
 */
package com.weldarix.qianfengapp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.uuzuche.lib_zxing.DisplayUtil;

/**
 * 屏幕截图工具
 */
public class ScreenUtil {

    /**
     * Description: 将scrollView转成bitmap，并裁去四周的内边距
     *
     * @param scrollView 要截图的 ScrollView
     * @return 裁剪后的 bitmap
     */
    public static Bitmap getBitmapByView(ScrollView scrollView, float density, int shareLayoutPadding, int csvLayoutPadding) {

        int h = 0;
        Bitmap bitmap;

        //get scrollView height
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Laid-out child heights are used, so the capture spans the full scrollable content
            // rather than the visible window.
            h += scrollView.getChildAt(i).getHeight();
        }

        // Diagnostic logging only; nothing logged here feeds into the bitmap.
        LoggerHelper.i("ScreenUtil", scrollView.getWidth() + "---" + h);
        LoggerHelper.i("ScreenUtil", (int) (315 * density) + "---" + (int) (500 * density));
        LoggerHelper.i("ScreenUtil", dip2px(315, density) + "---" + dip2px(500, density));
        LoggerHelper.i("ScreenUtil", scrollView.getWidth() / density * DisplayUtil.density + "---" + dip2px(500, density));
        LoggerHelper.i("ScreenUtil", density + "");
        LoggerHelper.i("ScreenUtil", DisplayUtil.density + "");
        //create bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        //create canvas by bitmap.
        Canvas canvas = new Canvas(bitmap);
        // RGB_565 has no alpha, so this white fill shows wherever the child draws nothing.
        canvas.drawColor(Color.WHITE);
        scrollView.getChildAt(0).draw(canvas);

        // E.g. 12 + 8 dp at density 3.0 gives (int)(60 + 0.5) = 60 px cut from each side.
        int padding = dip2px(shareLayoutPadding + csvLayoutPadding, density);

        // A padding of half the width or height or more leaves a non-positive size, which
        // createBitmap rejects with an exception.
        return Bitmap.createBitmap(bitmap, padding, padding, scrollView.getWidth() - padding * 2, h - padding * 2);
    }

    public static int dip2px(float dpValue, float density) {
        // Adding 0.5 before the int cast rounds positive values to nearest, e.g. 315 dp at 2.75 is
        // 866.25 + 0.5, which casts to 866.
        return (int) (dpValue * density + 0.5f);
    }
}
