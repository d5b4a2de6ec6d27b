/*
 * Measures the grid against a very large AT_MOST height, so the GridView reports the full height
 * of all its rows and any outer scrolling container does the scrolling.
 */
package cn.calvarex.mobile.smart.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在列表、ScrollView 里的 GridView：不自己滚动，高度撑开到显示全部格子
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE shifted right by 2 fits in the 30 bits a MeasureSpec keeps for the
        // size, because the top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
