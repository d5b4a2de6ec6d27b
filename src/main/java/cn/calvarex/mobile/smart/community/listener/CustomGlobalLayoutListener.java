/*
 * Runs on every global layout pass of the view tree it is registered with. When the keyboard
 * appears, it scrolls the ScrollView just far enough that the EditText's bottom edge sits at the
 * bottom of the visible frame. The Context argument is not stored.
 */
package cn.calvarex.mobile.smart.community.listener;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 软键盘弹出时滚动ScrollView，使输入框保持可见
 */

public class CustomGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ScrollView mScrollView;
    private final LinearLayout mRootView;
    private final EditText mEditText;

    public CustomGlobalLayoutListener(Context context, ScrollView scrollView, LinearLayout rootView, EditText editText) {
        this.mScrollView = scrollView;
        this.mRootView = rootView;
        this.mEditText = editText;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mRootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mRootView.getRootView().getHeight();
        // 可见区域比屏幕少四分之一以上，认为软键盘已弹出
        if (screenHeight - visible.bottom > screenHeight / 4) {
            int[] location = new int[2];
            mEditText.getLocationInWindow(location);
            // Example: a root height of 1920 and a visible.bottom of 1100 give 820 > 480, so the
            // keyboard counts as open. An edit text at y 1000 with height 150 gives hidden = 50
            // and a 50-pixel scroll. A field that ends above 1100 gives no scroll.
            int hidden = location[1] + mEditText.getHeight() - visible.bottom;
            if (hidden > 0) {
                mScrollView.smoothScrollBy(0, hidden);
            }
        }
    }
}
