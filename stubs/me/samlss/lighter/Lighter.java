// Stand-in for the Lighter library (not served here): dims a layout except for the highlighted
// views, shows each one's tip beside it, and goes away when tapped.
package me.samlss.lighter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.parameter.LighterParameter;

public class Lighter {

    private static final int DIM_COLOR = 0xB3000000;

    private final ViewGroup root;
    private final List<LighterParameter> parameters = new ArrayList<>();

    private Lighter(ViewGroup root) {
        this.root = root;
    }

    public static Lighter with(ViewGroup root) {
        return new Lighter(root);
    }

    public Lighter addHighlight(LighterParameter parameter) {
        parameters.add(parameter);
        return this;
    }

    public void show() {
        if (root == null || parameters.isEmpty()) {
            return;
        }
        final Overlay overlay = new Overlay(root.getContext());
        for (LighterParameter parameter : parameters) {
            View tip = parameter.getTipLayoutId() == 0 ? null
                    : LayoutInflater.from(root.getContext()).inflate(parameter.getTipLayoutId(), overlay, false);
            if (tip != null) {
                overlay.addView(tip);
            }
            overlay.tips.add(tip);
        }
        // One tap removes the whole overlay, with every highlight on it at once. The Lighter
        // library instead shows each addHighlight call as a step of its own and moves on to the
        // next one on a tap.
        overlay.setOnClickListener(v -> root.removeView(overlay));
        root.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private class Overlay extends FrameLayout {

        final List<View> tips = new ArrayList<>();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /** The highlighted view's bounds in this overlay, or null when it isn't in the layout. */
        private Rect bounds(LighterParameter parameter) {
            View view = parameter.getHighlightedView();
            if (view == null || view.getParent() == null) {
                return null;
            }
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            try {
                root.offsetDescendantRectToMyCoords(view, rect);
            } catch (IllegalArgumentException notInRoot) {
                return null;
            }
            return rect;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            for (int i = 0; i < parameters.size(); i++) {
                View tip = tips.get(i);
                Rect rect = bounds(parameters.get(i));
                if (tip == null || rect == null) {
                    continue;
                }
                int w = tip.getMeasuredWidth();
                int h = tip.getMeasuredHeight();
                int x;
                int y;
                switch (parameters.get(i).getTipViewRelativeDirection()) {
                    case LighterParameter.LEFT:
                        x = rect.left - w;
                        y = rect.centerY() - h / 2;
                        break;
                    case LighterParameter.TOP:
                        x = rect.centerX() - w / 2;
                        y = rect.top - h;
                        break;
                    case LighterParameter.RIGHT:
                        x = rect.right;
                        y = rect.centerY() - h / 2;
                        break;
                    default:
                        x = rect.centerX() - w / 2;
                        y = rect.bottom;
                        break;
                }
                x = Math.max(0, Math.min(x, getWidth() - w));
                y = Math.max(0, Math.min(y, getHeight() - h));
                tip.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(DIM_COLOR);
            float corner = 6 * getResources().getDisplayMetrics().density;
            for (LighterParameter parameter : parameters) {
                Rect rect = bounds(parameter);
                if (rect != null) {
                    canvas.drawRoundRect(new RectF(rect), corner, corner, clearPaint);
                }
            }
            canvas.restoreToCount(layer);
        }
    }
}
