/*
 * Displays one notice passed in the launching intent: its title, time and body text. The
 * "backDialog" extra is both the back label and the selector. The value "我的通知" means the
 * "mNotices" extra is a MineVillageMessage.ObjectsBean, whose title also includes the village
 * name; any other value means an AllNoticesInfo.ObjectsBean. The caller must therefore send a
 * matching pair, or the cast in InitDate fails.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.AllNoticesInfo;
import cn.calvarex.mobile.smart.community.model.MineVillageMessage;

public class MyAlertsDetailsActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.my_alerts_details_title)
    TextView myAlertsDetailsTitle;
    @BindView(R.id.my_alerts_details_time)
    TextView myAlertsDetailsTime;
    @BindView(R.id.my_alerts_details_content)
    TextView myAlertsDetailsContent;
    @BindView(R.id.in_left_text)
    TextView inLeftText;

    private Intent mIntent;
    /**
     * Only one of mNotices and mMessage is filled, depending on the "backDialog" extra.
     */
    private AllNoticesInfo.ObjectsBean mNotices;
    private MineVillageMessage.ObjectsBean mMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_alerts_details);
        ButterKnife.bind(this);
        InitDate();
    }

    @OnClick({R.id.in_back,})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
        }
    }

    private void InitDate() {

        mIntent = getIntent();

        // The back label repeats the title of the screen that opened this one.
        inLeftText.setText(mIntent.getStringExtra("backDialog"));

        inCenterTitle.setText("详情");
        inCenterTitle.setVisibility(View.VISIBLE);

        // The extra must be present. The string match decides which model class the serialized
        // item is cast to.
        if (mIntent.getStringExtra("backDialog").equals("我的通知")) {
            mMessage = (MineVillageMessage.ObjectsBean) mIntent.getSerializableExtra("mNotices");

            // Produces noticeType, then "（", the village name and ")"; for example, type A in
            // village B gives "A（B)".
            myAlertsDetailsTitle.setText(mMessage.noticeType + "（" + mMessage.vcVillageName + ")");
            myAlertsDetailsTime.setText(mMessage.dtTime);
            myAlertsDetailsContent.setText(mMessage.vcNotice);

        } else {

            mNotices = (AllNoticesInfo.ObjectsBean) mIntent.getSerializableExtra("mNotices");

            myAlertsDetailsTitle.setText(mNotices.noticeType);
            myAlertsDetailsTime.setText(mNotices.dtTime);
            myAlertsDetailsContent.setText(mNotices.vcNotice);
        }

    }
}
