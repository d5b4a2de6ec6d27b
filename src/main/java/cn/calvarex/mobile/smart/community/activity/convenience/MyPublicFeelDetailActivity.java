/*
 * Shows one submitted suggestion, read from the launching intent as a serialized
 * MySubmitedActionInfo.ObjectsBean under the "mRepairInfo" key. onCreate binds the views, then
 * InitTitle sets the fixed titles, reads that extra and calls InitDate. InitDate copies title,
 * user name, content and address into text views. The handler, time and result views show a
 * placeholder while vcStatus equals the literal checked there, and otherwise show the operator
 * number, completion time and status.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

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
import cn.calvarex.mobile.smart.community.model.MySubmitedActionInfo;

public class MyPublicFeelDetailActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.public_fell_detail_title)
    TextView publicFellDetailTitle;
    @BindView(R.id.public_fell_detail_name)
    TextView publicFellDetailName;
    @BindView(R.id.public_fell_detail_content)
    TextView publicFellDetailContent;
    @BindView(R.id.public_fell_detail_address)
    TextView publicFellDetailAddress;
    @BindView(R.id.public_fell_detail_user)
    TextView publicFellDetailUser;
    @BindView(R.id.public_fell_detail_time)
    TextView publicFellDetailTime;
    @BindView(R.id.public_fell_detail_result)
    TextView publicFellDetailResult;

    private Intent mIntent;
    /**
     * Set once in InitTitle and dereferenced throughout InitDate, so the intent extra is required.
     */
    private MySubmitedActionInfo.ObjectsBean mRepairInfo;

    @BindView(R.id.in_left_text)
    TextView inLeftText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypublicfeeldetail);
        ButterKnife.bind(this);

        InitTitle();//初始化标题
    }

    @OnClick({R.id.in_back})
    public void OnClick(View view) {
        finish();
    }

    private void InitTitle() {
        inCenterTitle.setText("建议详情");
        inLeftText.setText("民情民意");
        inCenterTitle.setVisibility(View.VISIBLE);

        mIntent = getIntent();
        // The cast requires the extra to be a MySubmitedActionInfo.ObjectsBean; InitDate runs only
        // after this assignment.
        mRepairInfo = (MySubmitedActionInfo.ObjectsBean) mIntent.getSerializableExtra("mRepairInfo");
        InitDate();
    }

    private void InitDate() {
        publicFellDetailTitle.setText(mRepairInfo.vcTitle);
        publicFellDetailName.setText(mRepairInfo.vcUserName);
        publicFellDetailContent.setText(mRepairInfo.vcContent);
        publicFellDetailAddress.setText(mRepairInfo.vcAddr);

        // An exact string comparison. Any status other than this literal falls to the else branch,
        // which shows the raw status as the result.
        if (mRepairInfo.vcStatus.equals("待审核")) {
            publicFellDetailUser.setText("请等待");
            publicFellDetailTime.setText("请等待");
            publicFellDetailResult.setText("请等待");
        } else {
            publicFellDetailUser.setText(mRepairInfo.vcOperatorNo);
            publicFellDetailTime.setText(mRepairInfo.dtOver);
            publicFellDetailResult.setText(mRepairInfo.vcStatus);
        }
    }

}
