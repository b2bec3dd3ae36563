// Stand-in for the SwipeRecyclerView library's menu creator (the served 1.1.4 is built on the old
// support library; this one is on androidx).
package com.yanzhenjie.recyclerview.swipe;

/** Fills the menus that a row of the given view type shows when swiped. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
