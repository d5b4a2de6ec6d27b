// Stand-in for XRefreshView's OnTopRefreshTime: tells XRefreshView when its content is at the top.
package com.andview.refreshview.listener;

public interface OnTopRefreshTime {
    boolean isTop();
}
