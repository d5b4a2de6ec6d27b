/*
 * Runs a countdown on a verification-code button. On each tick it disables the button, shows the
 * whole seconds left and swaps its background. On finish it restores the retry text, makes the
 * button clickable again and switches to the other background. Callers must call start()
 * themselves.
 */
package cn.calvarex.mobile.smart.community.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import cn.calvarex.mobile.smart.community.activity.R;

/**
 * 用于获取验证码倒计时
 */

public class TimeCountButtonUtil extends CountDownTimer{
    private Button btn;
    private Context mContext;

    public TimeCountButtonUtil(Context context, long count, long countDownInterval, Button btn) {
        // Here count is a number of intervals, not milliseconds; for example, a count of 60 with
        // an interval of 1000 gives 60000 ms in total.
        super(count * countDownInterval, countDownInterval);//前者表示总时间，后者表示间隔时间
        this.mContext = context;
        this.btn = btn;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {//每隔countDownInterval毫秒会回调一次onTick()方法
        btn.setClickable(false);
        // Integer division truncates, so 59500 ms left is shown as 59.
        btn.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        btn.setBackgroundResource(R.drawable.login_bg_h);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        btn.setText("重新获取验证码");
        btn.setClickable(true);
        btn.setBackgroundResource(R.drawable.login_bg_n);
    }
}
