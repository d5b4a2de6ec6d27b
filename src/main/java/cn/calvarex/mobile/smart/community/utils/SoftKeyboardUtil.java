/*
 * Detects the soft keyboard showing and hiding by comparing the window's visible frame with the
 * decor view height on every global layout pass. The listener is called only when the computed
 * keyboard height changes.
 */
package cn.calvarex.mobile.smart.community.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起
 */
public class SoftKeyboardUtil {

    /**
     * 窗口可见区域不到根布局高度的3/4时认为软键盘已弹出
     */
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1, so the first layout with a positive height reports. It is updated even
            // while the height is still 0.
            private int previousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = decorView.getHeight();
                // Pixels of the decor view below the visible frame, for example 1920 - 1200 = 720
                // while the keyboard covers the lower part.
                int keyboardHeight = height - rect.bottom;
                if (height > 0 && previousKeyboardHeight != keyboardHeight) {
                    // The keyboard counts as visible when the frame is shorter than three quarters
                    // of the height; with a height of 1920 the threshold is 1440.
                    listener.onSoftKeyBoardChange(keyboardHeight, rect.height() < height * 3 / 4);
                }
                previousKeyboardHeight = keyboardHeight;
            }
        });
    }

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }
}
