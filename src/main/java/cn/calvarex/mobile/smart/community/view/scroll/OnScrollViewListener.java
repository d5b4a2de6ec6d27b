/*
 * Receives the scrolled view with its new x and y and its previous x and y.
 */
package cn.calvarex.mobile.smart.community.view.scroll;

/**
 * MyScrollView 滚动时回调
 */
public interface OnScrollViewListener {
    void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
}
