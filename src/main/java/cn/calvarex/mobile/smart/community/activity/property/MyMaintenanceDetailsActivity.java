/*
 * Shows the details of one repair record passed in through the launching Intent under the key
 * "mRepairList". onCreate binds the views and sets the title bar, then reads the record and builds
 * a RecyclerView. The RecyclerView's rows are the record's image URL list, with an inflated header
 * holding the record's text fields and a footer holding its completion time. The record must be
 * read before the adapter, header and footer are built, because all three use it. The back control
 * is the only interaction, and it closes the screen.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.MyMaintenanceDetailsAdapter;
import cn.calvarex.mobile.smart.community.model.MyRepairInfo;

import java.util.List;

/**
 * desc： 我的维修详情
 */

public class MyMaintenanceDetailsActivity extends BaseActivity {

    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;

    @BindView(R.id.maintenance_details_rv)
    RecyclerView maintenanceDetailsRv;

    /**
     * Image URL list taken from the record; it becomes the adapter's item data, one row per entry.
     */
    private List<String> mImg;
    /**
     * Record read from the Intent in InitDate; InitHeadDate and InitFootDate read it, so it must
     * be set before InitRecycleView runs.
     */
    private MyRepairInfo.ObjectsBean myRepairInfo;
    private MyMaintenanceDetailsAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_maintenance_details);
        // Must come before InitTitle and InitDate, which both use the bound views.
        ButterKnife.bind(this);
        InitTitle();
        InitDate();
    }

    @OnClick(R.id.in_back)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.in_back:
                finish();
                break;
        }
    }

    private void InitTitle() {
        inLeftText.setText("我的维修");
        inCenterTitle.setText("详情");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void InitDate() {
        // getSerializableExtra returns null when the key is absent, and then the field access on
        // the next line throws, so the record must always be supplied by the caller.
        myRepairInfo = (MyRepairInfo.ObjectsBean) getIntent().getSerializableExtra("mRepairList");
        mImg = myRepairInfo.vcIcnoUrlArray;
        InitRecycleView();
    }

    private void InitRecycleView() {
        maintenanceDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        // The image list is the item data; the header and footer views are added around it below.
        mAdapter = new MyMaintenanceDetailsAdapter(R.layout.item_my_maintenance_details, mImg);

        // Inflated with a null parent, so the XML root's layout params are not applied here; the
        // views are only placed when the adapter attaches them.
        View mHead = LayoutInflater.from(getApplicationContext()).inflate(R.layout.head_my_maintenance_details, null, false);
        View mFoot = LayoutInflater.from(getApplicationContext()).inflate(R.layout.foot_my_maintenance_details, null, false);
        // Filled before being attached so the adapter receives views that already show the record.
        InitHeadDate(mHead);
        InitFootDate(mFoot);
        mAdapter.addHeaderView(mHead);
        mAdapter.addFooterView(mFoot);

        // Set last, after the header and footer are in place.
        maintenanceDetailsRv.setAdapter(mAdapter);
    }

    private void InitHeadDate(View mHeadView) {
        TextView maintenanceDetailsTitle = (TextView) mHeadView.findViewById(R.id.maintenance_details_title);
        TextView maintenanceDetailsAddress = (TextView) mHeadView.findViewById(R.id.maintenance_details_address);
        TextView maintenanceDetailsType = (TextView) mHeadView.findViewById(R.id.maintenance_details_type);
        TextView maintenanceDetailsStatus = (TextView) mHeadView.findViewById(R.id.maintenance_details_status);
        TextView maintenanceDetailsPerson = (TextView) mHeadView.findViewById(R.id.maintenance_details_person);
        TextView maintenanceDetailsTel = (TextView) mHeadView.findViewById(R.id.maintenance_details_tel);
        TextView maintenanceDetails = (TextView) mHeadView.findViewById(R.id.maintenance_details);

        maintenanceDetailsTitle.setText(myRepairInfo.vcVillageName);
        maintenanceDetailsAddress.setText(myRepairInfo.vcAdress);
        // nclass 0 shows the all-areas label; any other value, including negatives, shows the
        // personal-area label.
        if (myRepairInfo.nclass == 0) {
            maintenanceDetailsType.setText("全部区域");

        } else {
            maintenanceDetailsType.setText("个人区域");
        }
        maintenanceDetailsStatus.setText(myRepairInfo.vcStatus);
        maintenanceDetailsPerson.setText(myRepairInfo.vcLinkMan);
        maintenanceDetailsTel.setText(myRepairInfo.vclinkTel);
        maintenanceDetails.setText(myRepairInfo.vcDetail);

    }

    private void InitFootDate(View mFootView) {
        TextView maintenanceDetailsTime = (TextView) mFootView.findViewById(R.id.maintenance_details_time);
        // The footer shows dtRealOver as the time.
        maintenanceDetailsTime.setText(myRepairInfo.dtRealOver);
    }
}
