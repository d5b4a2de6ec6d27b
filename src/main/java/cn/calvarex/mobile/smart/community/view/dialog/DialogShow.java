/*
 * Keeps at most one spinner ProgressDialog in a static field. Each show first closes the previous
 * dialog, and closeDialog dismisses it and forgets it, so all callers share a single loading
 * dialog.
 */
package cn.calvarex.mobile.smart.community.view.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局共用的加载对话框
 */

public class DialogShow {

    /**
     * Static, so it holds the showing dialog, and through it its context, until closeDialog clears
     * it.
     */
    private static ProgressDialog dialog;

    public static void showRoundProcessDialog(Context context) {
        showRoundProcessDialog(context, null);
    }

    public static void showRoundProcessDialog(Context context, String msg) {
        closeDialog();
        // A finishing activity gets no new dialog, but the old one has already been closed before
        // this return.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        if (msg != null) {
            dialog.setMessage(msg);
        }
        dialog.show();
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 关闭加载对话框，没有显示时什么也不做
     */
    public static void closeDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 所在Activity已经销毁
            }
            // Cleared even when dismiss threw, so the next show starts fresh.
            dialog = null;
        }
    }
}
