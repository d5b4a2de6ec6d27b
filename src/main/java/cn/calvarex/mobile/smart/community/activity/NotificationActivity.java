/*
 * Notification settings, opened from the settings screen: the switch turns the reception of push
 * notifications (JPush) on and off for this device.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;

import cn.jpush.android.api.JPushInterface;

public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_message_setting is reused for this screen; its switch_nodisturb switch is given
        // a new label just below.
        setContentView(R.layout.activity_message_setting);
        showTopbarLeft(null);
        showTopbarTitle("新消息通知");
        findViewById(R.id.topbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Switch pushSwitch = (Switch) findViewById(R.id.switch_nodisturb);
        pushSwitch.setText("接收推送通知");
        // The switch starts from JPush's own state, and it is set before the listener is attached,
        // so this first setChecked neither stops nor resumes push.
        pushSwitch.setChecked(!JPushInterface.isPushStopped(getApplicationContext()));
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle calls JPush at once; the screen keeps no setting of its own.
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
    }
}
