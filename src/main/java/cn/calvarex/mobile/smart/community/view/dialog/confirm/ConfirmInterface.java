/*
 * Callbacks for a confirm dialog: the OK button, the cancel button, and dismissal of the given
 * dialog.
 */
package cn.calvarex.mobile.smart.community.view.dialog.confirm;

import android.content.DialogInterface;

/**
 * 确认对话框回调
 */

public interface ConfirmInterface {
    void onOkButton();

    void onCancelButton();

    void onDismiss(DialogInterface dialog);
}
