// Stand-in for the Lighter library's LighterParameter (not served here): one view to highlight
// and the tip shown beside it.
package me.samlss.lighter.parameter;

import android.view.View;

public class LighterParameter {

    /** Sides of the highlighted view where the tip may go. */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private View highlightedView;
    private int tipLayoutId;
    private int tipViewRelativeDirection = BOTTOM;

    public View getHighlightedView() {
        return highlightedView;
    }

    public int getTipLayoutId() {
        return tipLayoutId;
    }

    public int getTipViewRelativeDirection() {
        return tipViewRelativeDirection;
    }

    public static class Builder {
        private final LighterParameter parameter = new LighterParameter();

        public Builder setHighlightedView(View view) {
            parameter.highlightedView = view;
            return this;
        }

        public Builder setTipLayoutId(int layoutId) {
            parameter.tipLayoutId = layoutId;
            return this;
        }

        /** One of LEFT, TOP, RIGHT and BOTTOM. */
        public Builder setTipViewRelativeDirection(int direction) {
            parameter.tipViewRelativeDirection = direction;
            return this;
        }

        public LighterParameter build() {
            return parameter;
        }
    }
}
