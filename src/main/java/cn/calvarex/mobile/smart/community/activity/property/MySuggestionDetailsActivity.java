/*
 * Shows one complaint or suggestion record received through the Intent under the key
 * "mSuggestionList". It reuses the maintenance details screen layout, image adapter and footer
 * layout, and swaps in a suggestion-specific header. onCreate binds views, sets the title, then
 * reads the record and builds a RecyclerView of its image URLs. The header and footer are filled
 * from the record before they are attached. Only the back control is interactive, and it finishes
 * the activity.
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
import cn.calvarex.mobile.smart.community.model.MineSuggestionInfo;

import java.util.List;

/**
 * desc： 我的投诉建议详情
 */

public class MySuggestionDetailsActivity extends BaseActivity {

    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;

    @BindView(R.id.maintenance_details_rv)
    RecyclerView maintenanceDetailsRv;

    /**
     * Record read from the Intent in InitDate; the header and footer fillers read it, so it must
     * be set before InitRecycleView.
     */
    private MineSuggestionInfo.ObjectsBean mySuggestionDetailsInfo;
    private MyMaintenanceDetailsAdapter mAdapter;
    /**
     * Image URLs from the record's vcUrlArray, used as the adapter's rows.
     */
    private List<String> mImg;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the maintenance details layout, so the same bound ids, including
        // maintenance_details_rv, exist here.
        setContentView(R.layout.activity_my_maintenance_details);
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
        inLeftText.setText("投诉建议");
        inCenterTitle.setText("投诉建议");
        inCenterTitle.setVisibility(View.VISIBLE);
    }


    private void InitDate() {
        // If the extra is absent this yields null and the next line throws, so callers must always
        // pass the record.
        mySuggestionDetailsInfo = (MineSuggestionInfo.ObjectsBean) getIntent().getSerializableExtra("mSuggestionList");
        mImg = mySuggestionDetailsInfo.vcUrlArray;
        InitRecycleView();
    }

    private void InitRecycleView() {
        maintenanceDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyMaintenanceDetailsAdapter(R.layout.item_my_maintenance_details, mImg);
        // Uses the suggestion header but the maintenance footer; the header must still carry the
        // maintenance_details_* ids looked up in InitHeadDate.
        View mHead = LayoutInflater.from(getApplicationContext()).inflate(R.layout.head_my_suggestion_details, null, false);
        View mFoot = LayoutInflater.from(getApplicationContext()).inflate(R.layout.foot_my_maintenance_details, null, false);
        InitHeadDate(mHead);
        InitFootDate(mFoot);
        mAdapter.addHeaderView(mHead);
        mAdapter.addFooterView(mFoot);

        maintenanceDetailsRv.setAdapter(mAdapter);
    }


    /**
     * Unlike the maintenance header, no status view is read here, so none is required in this
     * layout.
     */
    private void InitHeadDate(View mHeadView) {
        TextView maintenanceDetailsTitle = (TextView) mHeadView.findViewById(R.id.maintenance_details_title);
        TextView maintenanceDetailsAddress = (TextView) mHeadView.findViewById(R.id.maintenance_details_address);
        TextView maintenanceDetailsType = (TextView) mHeadView.findViewById(R.id.maintenance_details_type);
        TextView maintenanceDetailsPerson = (TextView) mHeadView.findViewById(R.id.maintenance_details_person);
        TextView maintenanceDetailsTel = (TextView) mHeadView.findViewById(R.id.maintenance_details_tel);
        TextView maintenanceDetails = (TextView) mHeadView.findViewById(R.id.maintenance_details);

        maintenanceDetailsTitle.setText(mySuggestionDetailsInfo.vcVillageName);
        maintenanceDetailsAddress.setText(mySuggestionDetailsInfo.vcAddress);
        // type is shown as sent, with no mapping from a number to a label as on the maintenance
        // screen.
        maintenanceDetailsType.setText(mySuggestionDetailsInfo.type);
        maintenanceDetailsPerson.setText(mySuggestionDetailsInfo.vcLinkMan);
        maintenanceDetailsTel.setText(mySuggestionDetailsInfo.vcLinkTel);
        maintenanceDetails.setText(mySuggestionDetailsInfo.suggestions);

    }

    private void InitFootDate(View mFootView) {
        TextView maintenanceDetailsTime = (TextView) mFootView.findViewById(R.id.maintenance_details_time);
        // dtTime fills the same footer slot that the maintenance screen uses for its completion
        // time.
        maintenanceDetailsTime.setText(mySuggestionDetailsInfo.dtTime);
    }

}
