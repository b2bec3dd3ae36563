// Stand-in for the SwipeRecyclerView library's menu click listener (androidx; see SwipeMenuCreator).
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
