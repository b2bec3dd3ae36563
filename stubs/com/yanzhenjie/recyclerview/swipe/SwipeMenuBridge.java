// Stand-in for the SwipeRecyclerView library's SwipeMenuBridge (androidx; see SwipeMenuCreator).
package com.yanzhenjie.recyclerview.swipe;

/** Which menu button of which row was clicked. */
public class SwipeMenuBridge {

    private final SwipeMenuLayout layout;
    private final int direction;
    private final int adapterPosition;
    private final int position;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int adapterPosition, int position) {
        this.layout = layout;
        this.direction = direction;
        this.adapterPosition = adapterPosition;
        this.position = position;
    }

    public void closeMenu() {
        layout.close();
    }

    /** SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION. */
    public int getDirection() {
        return direction;
    }

    /** The row's position in the adapter. */
    public int getAdapterPosition() {
        return adapterPosition;
    }

    /** The button's position in its menu. */
    public int getPosition() {
        return position;
    }
}
