/*
 * Grid layout manager that refuses vertical scrolling, so a grid nested inside a scrolling parent
 * leaves all vertical scrolling to that parent.
 */
package cn.calvarex.mobile.smart.community.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在 ScrollView 里的网格：RecyclerView 高度为 wrap_content 时量出全部行（自动测量），
 * 自己不竖直滚动，交给外层滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
