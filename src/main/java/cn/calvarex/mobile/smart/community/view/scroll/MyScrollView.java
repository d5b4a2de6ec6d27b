/*
 * ScrollView that passes every scroll position change to a single OnScrollViewListener, after the
 * base class has handled it.
 */
package cn.calvarex.mobile.smart.community.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能监听滚动的 ScrollView
 */
public class MyScrollView extends ScrollView {
    private OnScrollViewListener mOnScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollViewListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Sends the new position l, t and the old position oldl, oldt. With no listener set,
        // nothing is called.
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
