/*
 * Shows one notice handed over by MainMessageActivity. It reads the Serializable row stored under
 * "mNotices" in the launching Intent and fills the title, time and content text views. Tapping the
 * back area finishes the activity.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.MainMessageInfo;

public class MainMessageDetailsActivity extends BaseActivity {
    @BindView(R.id.in_left_img)
    ImageButton inLeftImg;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.main_message_details_title)
    TextView mainMessageDetailsTitle;
    @BindView(R.id.main_message_details_time)
    TextView mainMessageDetailsTime;
    @BindView(R.id.main_message_details_content)
    TextView mainMessageDetailsContent;

    private Intent mIntent;
    private MainMessageInfo.RowsBean mMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_message_details);
        ButterKnife.bind(this);
        // This must run after bind because it writes straight into the bound text views.
        InitDate();
    }

    @OnClick(R.id.in_back)
    public void OnClick(View view) {
        // Only in_back is routed to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
        }
    }

    private void InitDate() {
        mIntent = getIntent();
        // The left title text shows the list screen's name, and the centre shows the detail
        // heading.
        inLeftText.setText("重要通知");
        inCenterTitle.setText("详情");
        inCenterTitle.setVisibility(View.VISIBLE);
        // The cast expects the row type the list screen stored under this key. vcTitle, dtReg and
        // vcContent are displayed as received.
        mMessage = (MainMessageInfo.RowsBean) mIntent.getSerializableExtra("mNotices");
        mainMessageDetailsTitle.setText(mMessage.vcTitle);
        mainMessageDetailsTime.setText(mMessage.dtReg);
        mainMessageDetailsContent.setText(mMessage.vcContent);
    }
}
