package com.example.base.components.RippleView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水波纹: rings that grow from the centre and fade out while it runs, for example while a
 * recording is going on. start() begins them and clear() removes them.
 */
public class RippleView extends View {

    /** How far a ring grows per frame, in pixels. */
    private static final int SPEED = 2;
    /** A new ring starts when the newest one has grown this far. */
    private static final int DENSITY = 40;
    private static final long FRAME_MILLIS = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The radius of each ring, the oldest first. */
    private final List<Integer> mRadii = new ArrayList<>();
    private boolean mRunning;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(ContextCompat.getColor(context, R.color.base_ripple));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mRadii.clear();
        mRadii.add(0);
        invalidate();
    }

    public void clear() {
        mRunning = false;
        mRadii.clear();
        invalidate();
    }

    public boolean isRunning() {
        return mRunning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mRunning) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int maxRadius = Math.max(1, Math.min(getWidth(), getHeight()) / 2);
        for (int i = mRadii.size() - 1; i >= 0; i--) {
            int radius = mRadii.get(i);
            if (radius > maxRadius) {
                mRadii.remove(i);
                continue;
            }
            // Fully opaque at the centre, transparent at the edge.
            mPaint.setAlpha(255 * (maxRadius - radius) / maxRadius);
            canvas.drawCircle(cx, cy, radius, mPaint);
            mRadii.set(i, radius + SPEED);
        }
        if (mRadii.isEmpty() || mRadii.get(mRadii.size() - 1) > DENSITY) {
            mRadii.add(0);
        }
        postInvalidateDelayed(FRAME_MILLIS);
    }
}
