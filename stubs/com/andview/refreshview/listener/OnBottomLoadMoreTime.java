// Stand-in for XRefreshView's OnBottomLoadMoreTime: tells XRefreshView when its content is at the bottom.
package com.andview.refreshview.listener;

public interface OnBottomLoadMoreTime {
    boolean isBottom();
}
