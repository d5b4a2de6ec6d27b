/*
 * Base class for the app's activities. It gives each one a logger, one PreferencesUtil shared by
 * all of them, helpers that reveal the top bar's title, left and right areas, and two ways to open
 * a confirm dialog. The top-bar helpers look their views up by id in the current content view, so
 * they work only after setContentView, and they do nothing when the layout has no such bar. Both
 * dialog entry points go through showConfirmDialog and differ only in whether the dialog may be
 * cancelled without a button.
 */
package cn.calvarex.mobile.smart.community.activity.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.calvarex.mobile.smart.community.AppContext;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.utils.logger.Logger;
import cn.calvarex.mobile.smart.community.utils.preference.PreferencesUtil;
import cn.calvarex.mobile.smart.community.view.dialog.confirm.ConfirmInterface;

/**
 * 所有Activity的基类
 */

public class BaseActivity extends FragmentActivity {

    protected final Logger logger = Logger.getLogger();

    /**
     * Shared by every activity, so it holds the application context from AppContext.
     */
    @SuppressLint("StaticFieldLeak")
    protected static final PreferencesUtil preferencesUtil = new PreferencesUtil(AppContext
            .getInstance().getContext());

    /**
     * 显示标题栏
     */
    protected final void showTopbarTitle(String text) {
        TextView view = (TextView) findViewById(R.id.topbar_title);
        // A null view means the layout has no top bar, so the call is skipped. An empty or null
        // text still shows the bar but keeps the text set in the layout.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(text)) {
                view.setText(text);
            }
        }
    }

    /**
     * 显示标题栏左侧视图
     */
    protected final void showTopbarLeft(String text) {
        View view = findViewById(R.id.topbar_left);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // For example, ConversationActivity passes null, which only makes the back area
            // visible with the layout's own label.
            TextView titleText = (TextView) view.findViewById(R.id.topbar_left_text);
            if (!TextUtils.isEmpty(text)) {
                titleText.setText(text);
            }
        }
    }

    /**
     * 显示标题栏右侧视图
     */
    protected final void showTopbarRight(String text) {
        View view = findViewById(R.id.topbar_right);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            TextView titleText = (TextView) view.findViewById(R.id.topbar_right_text);
            if (!TextUtils.isEmpty(text)) {
                titleText.setText(text);
            }
        }
    }

    /**
     * 确认对话框
     */
    protected void confirmAction(String message, String okText, String cancelText, ConfirmInterface confirmInterface) {
        showConfirmDialog(message, okText, cancelText, confirmInterface, true);
    }

    /**
     * 更新提示对话框，只能通过按钮关闭
     */
    protected void updateConfirmAction(String message, String okText, String cancelText, ConfirmInterface confirmInterface) {
        showConfirmDialog(message, okText, cancelText, confirmInterface, false);
    }

    /**
     * AlertDialog closes itself after either button, so onDismiss runs after onOkButton or
     * onCancelButton. When cancelable is true, a cancel such as pressing back reaches only
     * onDismiss. confirmInterface is used on every click and dismiss, so it may not be null.
     */
    private void showConfirmDialog(String message, String okText, String cancelText,
                                   final ConfirmInterface confirmInterface, boolean cancelable) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmInterface.onOkButton();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmInterface.onCancelButton();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        confirmInterface.onDismiss(dialog);
                    }
                })
                .show();
    }
}
