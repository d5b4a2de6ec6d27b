/*
 * Shows short toasts, or centred toasts cut off after a chosen delay, always through the
 * application context.
 */
package cn.calvarex.mobile.smart.community.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast工具类
 */

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕中间显示，duration为显示的毫秒数
     */
    public static void showCenterToast(Context context, String msg, int duration) {
        // Starts as a long toast and is cancelled after duration ms on the main looper, so
        // cancelling can only shorten it, never make it last longer.
        final Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, duration);
    }
}
