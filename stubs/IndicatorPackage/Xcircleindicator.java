// Stand-in for the Xcircleindicator page-indicator module (not in the tree or a registry):
// one dot per page, the current page's dot filled.
package IndicatorPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Xcircleindicator extends View {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;

    public Xcircleindicator(Context context) {
        this(context, null);
    }

    public Xcircleindicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        fill.setColor(Color.rgb(0x33, 0x99, 0xFF));
        ring.setColor(Color.LTGRAY);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(density);
    }

    /** Sets the number of pages and the page shown first. */
    public void initData(int count, int current) {
        pageCount = Math.max(0, count);
        currentPage = current;
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    private float radius() {
        return 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float r = radius();
        int width = (int) (pageCount * r * 4 + getPaddingLeft() + getPaddingRight());
        int height = (int) (r * 2 + 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float step = r * 4;
        float startX = (getWidth() - pageCount * step) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(startX + i * step, cy, r, i == currentPage ? fill : ring);
        }
    }
}
