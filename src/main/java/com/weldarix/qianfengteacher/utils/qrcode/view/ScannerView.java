/*
 * Draws a half-transparent black mask around a centred square whose side is two thirds of the
 * view's shorter side, then a green outline 2 dp wide on the square's edge. The square is worked
 * out again from the current size on every draw.
 */
package com.weldarix.qianfengteacher.utils.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan window over the camera preview: the area outside a centred square is dimmed and the
 * square is outlined.
 */
public class ScannerView extends View {

    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.argb(0x80, 0, 0, 0));
        mFramePaint.setColor(Color.GREEN);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 1080x1920 view this gives size 720, left 180 and top 600.
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        canvas.drawRect(0, 0, getWidth(), top, mMaskPaint);
        canvas.drawRect(0, top + size, getWidth(), getHeight(), mMaskPaint);
        // The side strips cover only the square's rows, so no area is painted twice and the mask
        // stays even.
        canvas.drawRect(0, top, left, top + size, mMaskPaint);
        canvas.drawRect(left + size, top, getWidth(), top + size, mMaskPaint);
        canvas.drawRect(left, top, left + size, top + size, mFramePaint);
    }
}
