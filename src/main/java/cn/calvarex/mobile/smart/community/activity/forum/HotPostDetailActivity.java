/*
 * Shows the post detail layout. When destroyed, it posts a Message with what 100011 on the default
 * EventBus, so subscribers learn that the page was left.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.os.Bundle;
import android.os.Message;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * 功能: 帖子的详情
 */
public class HotPostDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotpostdetail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The message is posted after super.onDestroy, once per destruction.
        Message msg = Message.obtain();
        msg.what = 100011;
        EventBus.getDefault().post(msg);
    }
}
