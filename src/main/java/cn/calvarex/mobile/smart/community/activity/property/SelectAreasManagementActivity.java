/*
 * Shows the villages of the currently stored area and lets the user pick one. onCreate binds
 * views, sets the title and calls GetVillageInfo. GetVillageInfo reads the area id through
 * getAreaId, requests that area's villages and, when the list is non-empty, fills the RecyclerView
 * through InitRecycleView. Tapping a row saves the chosen village under the "mVillageInfo"
 * preference key and closes the screen. A progress dialog is opened before the request and closed
 * once the list is shown or found empty.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.SelectAreasManageAdapter;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.GetVillageInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SelectAreasManagementActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.select_areas_manage_rv)
    RecyclerView selectAreasManageRv;

    private AreaInfo.ObjectsBean areaInfo;
    /**
     * Last id read by getAreaId. It keeps its previous value, initially 0, when no area is stored.
     */
    private int AreaId;//区域编号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_areas_management);
        ButterKnife.bind(this);
        InitTitle();
        GetVillageInfo();
    }

    @OnClick({R.id.in_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
        }
    }

    private void InitTitle() {
        inCenterTitle.setText("小区选择");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void GetVillageInfo() {
        DialogShow.showRoundProcessDialog(SelectAreasManagementActivity.this);
        // The area id is sent as a string. If no area is stored, the request still goes out with
        // AreaId's current value, after the toast shown by getAreaId.
        Call<GetVillageInfo> mCall = HttpUtils.getInstance().getVillageInfo(String.valueOf(getAreaId()));
        mCall.enqueue(new Callback<GetVillageInfo>() {
            @Override
            public void onResponse(Call<GetVillageInfo> call, Response<GetVillageInfo> response) {
                super.onResponse(call, response);
                // Only a non-empty list builds the list view. An empty or missing one just closes
                // the dialog and leaves the RecyclerView without an adapter.
                if (response.body() != null && response.body().objects != null
                        && !response.body().objects.isEmpty()) {       //是否有小区信息
                    InitRecycleView(response.body().objects);
                } else {
                    DialogShow.closeDialog();
                }
            }
        });
    }

    /**
     * mList is final so the click listener can look up the tapped row by its position i and store
     * that same object.
     */
    private void InitRecycleView(final List<GetVillageInfo.ObjectsBean> mList) {
        selectAreasManageRv.setLayoutManager(new LinearLayoutManager(SelectAreasManagementActivity.this));
        selectAreasManageRv.addItemDecoration(new ListViewDecoration());
        SelectAreasManageAdapter mSelectAreasAdapter = new SelectAreasManageAdapter(R.layout.item_select_areas_manage, mList);
        selectAreasManageRv.setAdapter(mSelectAreasAdapter);
        mSelectAreasAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The chosen village is handed on only through the "mVillageInfo" preference key;
                // the screen sets no result of its own before finishing.
                preferencesUtil.putObject("mVillageInfo", mList.get(i));
                finish();
            }
        });
        // The dialog is closed only after the adapter is in place, ending the wait started in
        // GetVillageInfo.
        DialogShow.closeDialog();
    }


    /**
     * 获取区域Id
     */
    public int getAreaId() {
        // Re-reads the stored "areaInfo" object on every call, so a change made to that key
        // elsewhere is picked up the next time this runs.
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        if (areaInfo != null) {
            AreaId = areaInfo.getNId();
        } else {
            ToastUtils.showToast(getApplicationContext(), "请先回到首页选择区域");
        }
        return AreaId;
    }
}
