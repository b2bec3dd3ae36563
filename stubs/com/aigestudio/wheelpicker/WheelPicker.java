// Stand-in for the WheelPicker library's wheel (not served here): a vertical list of items that is
// dragged or flung, settles with one item in the middle, and reports that item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class WheelPicker extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final int itemHeight;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    private List data = new ArrayList();
    private int currentPosition;
    /** How far the wheel is turned, in pixels: position times item height when settled. */
    private int scrollPx;
    private float lastY;
    private boolean settling;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    // The AttributeSet only goes to View here: text size is fixed at 18sp, colours at gray and
    // black, and the wheel at five visible items. The library's WheelPicker reads these from its
    // wheel_ XML attributes instead, so sizes, colours or item counts set in a layout have no
    // effect with this stub.
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        itemHeight = (int) (textSize * 2);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        scroller.forceFinished(true);
        settling = false;
        currentPosition = Math.max(0, Math.min(currentPosition, this.data.size() - 1));
        scrollPx = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /** Turns the wheel to the item, without reporting it to the listener. */
    public void setSelectedItemPosition(int position, boolean animated) {
        if (data.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, data.size() - 1));
        currentPosition = position;
        scroller.forceFinished(true);
        settling = false;
        int target = position * itemHeight;
        if (animated) {
            scroller.startScroll(0, scrollPx, 0, target - scrollPx);
        } else {
            scrollPx = target;
        }
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, selectedPaint.measureText(String.valueOf(item)));
        }
        int width = (int) widest + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (data.isEmpty()) {
            return;
        }
        int middle = Math.round(scrollPx / (float) itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = Math.max(0, middle - half); i <= Math.min(data.size() - 1, middle + half); i++) {
            float y = centerY + i * itemHeight - scrollPx;
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baseline, i == middle ? selectedPaint : textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollPx = clamp(scrollPx + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, scrollPx, 0, -velocity, 0, 0, 0, maxScroll());
                }
                settling = true;
                if (scroller.isFinished()) {
                    snap();
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPx = clamp(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (settling) {
            snap();
        }
    }

    /** Moves to the nearest item; once there, it becomes the selected one. */
    private void snap() {
        int nearest = Math.round(scrollPx / (float) itemHeight);
        int target = nearest * itemHeight;
        if (target != scrollPx) {
            scroller.startScroll(0, scrollPx, 0, target - scrollPx, 150);
            postInvalidateOnAnimation();
            return;
        }
        settling = false;
        currentPosition = nearest;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(nearest), nearest);
        }
    }

    private int maxScroll() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private int clamp(int px) {
        return Math.max(0, Math.min(px, maxScroll()));
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
