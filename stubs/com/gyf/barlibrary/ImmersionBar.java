// Stand-in for ImmersionBar 2.x: lets the activity draw under a transparent status bar and sizes a given view to the status bar height.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private Activity activity;
    private View statusBarView;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** This view is given the status bar's height, so the content below it starts under the bar. */
    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    /** Accepted; the window's own soft input mode decides how the keyboard moves the content. */
    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    /** Accepted; the navigation bar is left as the window has it. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (statusBarView != null && Build.VERSION.SDK_INT >= 19) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null && id != 0) {
                lp.height = activity.getResources().getDimensionPixelSize(id);
                statusBarView.setLayoutParams(lp);
            }
        }
    }

    public void destroy() {
        activity = null;
        statusBarView = null;
    }
}
