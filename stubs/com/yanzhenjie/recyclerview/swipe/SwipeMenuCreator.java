// Stand-in for SwipeRecyclerView 1.0's SwipeMenuCreator: fills the left and right menus of each new row.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
