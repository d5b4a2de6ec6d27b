// Stand-in for SwipeRecyclerView 1.0's Closeable: the row whose menu was tapped, so the listener can close it.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
