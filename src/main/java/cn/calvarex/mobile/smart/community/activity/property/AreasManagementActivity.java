/*
 * Shows the current compound's management page. The title is set from the stored village on every
 * resume, one row opens compound selection, and a fixed list of four record entries sits below.
 * Each row position maps to a target activity in the item click handler, so the order of labels in
 * InitDate must match the switch cases.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.AreasManageRvAdapter;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

//小区管理 页面
public class AreasManagementActivity extends BaseActivity {

    @BindView(R.id.areas_manage_title)
    TextView areasManageTitle;
    @BindView(R.id.areas_manage_rv)
    RecyclerView areasManageRv;
    @BindView(R.id.areas_manage_select)
    LinearLayout areasManageSelect;

    /**
     * Row labels; a label's position in this list is the switch key in the item click handler.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_areas_management);
        ButterKnife.bind(this);
        InitDate();
    }

    @OnClick({R.id.in_back, R.id.areas_manage_select})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.areas_manage_select:
                // Opens the compound selection page; the title is refreshed by onResume on return.
                startActivity(new Intent(this, SelectAreasManagementActivity.class));
                break;

            default:
                break;
        }
    }

    private void InitDate() {
        // Order matters: index 0 is notices, 1 payment records, 2 maintenance records and 3
        // complaint and suggestion records.
        mList.add("我的通知");
        mList.add("缴费记录");
        mList.add("维保维修记录");
        mList.add("投诉建议记录");
        InitRecycleView();
    }

    //初始化recyclerview
    private void InitRecycleView() {
        areasManageRv.setLayoutManager(new LinearLayoutManager(this));
        AreasManageRvAdapter mAreasManageAdapter = new AreasManageRvAdapter(R.layout.item_areas_manage, mList);
        areasManageRv.setAdapter(mAreasManageAdapter);
        mAreasManageAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                switch (i) {
                    case 0:  //我的通知
                        Intent mIntent = new Intent(AreasManagementActivity.this, MyAlertsActivity.class);
                        // The title is passed as the extra "mTitle".
                        mIntent.putExtra("mTitle", "我的通知");
                        startActivity(mIntent);
                        break;
                    case 1:
                        Intent mAreasManagementIntent = new Intent(AreasManagementActivity.this, HistoryChargedActivity.class);
                        // Passes 0 as the nhouseId extra.
                        mAreasManagementIntent.putExtra("nhouseId", 0);
                        startActivity(mAreasManagementIntent);
                        break;
                    case 2:
                        startActivity(new Intent(AreasManagementActivity.this, MyMaintenanceActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(AreasManagementActivity.this, MineSuggestionActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(AreasManagementActivity.this, MePropertyActivity.class));
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set here rather than in onCreate so the name updates after returning from the selection
        // page.
        areasManageTitle.setText(VillageInfo.getVillageId().vcVillageName);
    }
}
