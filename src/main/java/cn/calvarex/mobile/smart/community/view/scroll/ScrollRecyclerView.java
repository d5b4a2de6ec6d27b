/*
 * RecyclerView that turns off nested scrolling and measures against a huge AT_MOST height. Its
 * height becomes the full content height, so an enclosing ScrollView does the scrolling.
 */
package cn.calvarex.mobile.smart.community.view.scroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里的 RecyclerView：高度撑开到显示全部条目，滚动交给外层
 */
public class ScrollRecyclerView extends RecyclerView {

    public ScrollRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is dropped; the shifted MAX_VALUE fits the MeasureSpec size
        // bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
