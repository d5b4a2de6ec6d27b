/*
 * LinearLayoutManager that reports it cannot scroll vertically, so the RecyclerView using it does
 * not scroll its rows vertically by itself.
 */
package cn.calvarex.mobile.smart.community.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在可滚动的父布局里的列表：量出全部行，自己不竖直滚动，交给父布局滚动
 */
public class mLayoutManage extends LinearLayoutManager {

    public mLayoutManage(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
