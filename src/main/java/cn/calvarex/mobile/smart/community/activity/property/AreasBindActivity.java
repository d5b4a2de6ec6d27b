/*
 * Lets the user bind their account to a house in a compound of the area stored in preferences. On
 * start it fetches the compounds for that area and lists them. Tapping one records its id in
 * nvillageId and fetches that compound's house tree. The tree is flattened into three parallel
 * option lists (building, unit, room) that feed a three-level picker. Confirming the picker stores
 * the three chosen flags and posts the binding with the area and compound ids. Each network step
 * shows the round progress dialog, and a later step closes it.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.graphics.Color;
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
import cn.calvarex.mobile.smart.community.fragment.LifeFragment;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.GetVillageInfo;
import cn.calvarex.mobile.smart.community.model.HouseTreeModel;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

//小区绑定页面
public class AreasBindActivity extends BaseActivity {

    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.select_areas_manage_rv)
    RecyclerView selectAreasManageRv;

    /**
     * The three picked values sent by BindUserHouse; they are set only in the picker's select
     * callback.
     */
    private String vcflag1, vcflag2, vcflag3;
    private List<HouseTreeModel.ObjectsBean> mHouseTree;
    /**
     * nvillageId is the compound tapped in the list. AreaId caches the last area id read by
     * getAreaId and stays 0 until a stored area is found.
     */
    private int nvillageId, AreaId;
    private AreaInfo.ObjectsBean areaInfo;
    private List<GetVillageInfo.ObjectsBean> mVillageInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_areas_management);
        ButterKnife.bind(this);
        InitTitle();//初始化标题

        // Goes through getAreaId, so with no stored area a toast is shown and the request is sent
        // with AreaId still 0.
        GetVillageInfo();
    }

    @OnClick({R.id.in_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void InitTitle() {
        inCenterTitle.setText("绑定物业");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void GetVillageInfo() {
        DialogShow.showRoundProcessDialog(this);
        Call<GetVillageInfo> mCall = HttpUtils.getInstance().getVillageInfo(String.valueOf(getAreaId()));
        mCall.enqueue(new Callback<GetVillageInfo>() {
            @Override
            public void onResponse(Call<GetVillageInfo> call, Response<GetVillageInfo> response) {
                super.onResponse(call, response);
                // Kept in a field so the item click handler can read the compound id by row
                // position.
                mVillageInfo = response.body().objects;
                InitRecycleView(mVillageInfo);
                DialogShow.closeDialog();
            }
        });
    }

    //初始化recyclerview
    private void InitRecycleView(final List<GetVillageInfo.ObjectsBean> mList) {
        selectAreasManageRv.setLayoutManager(new LinearLayoutManager(this));
        // A decoration is added on each call; this method runs once per compound list response.
        selectAreasManageRv.addItemDecoration(new ListViewDecoration());
        SelectAreasManageAdapter mSelectAreasAdapter = new SelectAreasManageAdapter(R.layout.item_select_areas_manage, mList);
        selectAreasManageRv.setAdapter(mSelectAreasAdapter);
        mSelectAreasAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // mVillageInfo and mList are the same list, so position i gives the same compound
                // for both id reads.
                nvillageId = mVillageInfo.get(i).nId;
                getHouseTree(mList.get(i).nId, mList.get(i).vcVillageName);
            }
        });
    }

    /**
     * 根据小区ID获取房屋目录树
     * @param nId
     */
    private void getHouseTree(int nId, final String vcVillageName) {
        DialogShow.showRoundProcessDialog(this);
        Call<HouseTreeModel> mCall = HttpUtils.getInstance().getHouseTree(nId);
        mCall.enqueue(new Callback<HouseTreeModel>() {
            @Override
            public void onResponse(Call<HouseTreeModel> call, Response<HouseTreeModel> response) {
                super.onResponse(call, response);
                // Only a result code of 1 leads on to the picker or to the empty-data toast.
                if (response.body().nRes == 1) {
                    mHouseTree = response.body().objects;
                    if (!mHouseTree.isEmpty()) {
                        initJsonData(vcVillageName);//初始化小区目录树
                    } else {
                        // The dialog is closed here for an empty tree; otherwise ShowPickerView
                        // closes it once the picker is shown.
                        DialogShow.closeDialog();
                        ToastUtils.showToast(getApplicationContext(), "此小区暂无数据");
                    }
                } else {
                    DialogShow.closeDialog();
                    ToastUtils.showToast(getApplicationContext(), "获取房屋信息失败");
                }
            }
        });

    }

    private void initJsonData(String vcVillageName) {
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        // Level one is the tree list itself, so picker index options1 maps straight back to an
        // entry of mHouseTree.
        options1Items = mHouseTree;
        // For building i, options2Items[i] lists unit names (vcflag2) and options3Items[i][c]
        // lists the room numbers of unit c. Example: two units, the first with rooms [101, 102]
        // and the second with none, give [u1, u2] and [[101, 102], [""]].
        for (int i = 0; i < mHouseTree.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < mHouseTree.get(i).unit.size(); c++) {
                String CityName = mHouseTree.get(i).unit.get(c).vcflag2;
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                if (mHouseTree.get(i).unit.get(c).RoomNo != null && mHouseTree.get(i).unit.get(c).RoomNo.size() != 0) {
                    for (int d = 0; d < mHouseTree.get(i).unit.get(c).RoomNo.size(); d++) {
                        String AreaName = mHouseTree.get(i).unit.get(c).RoomNo.get(d);
                        City_AreaList.add(AreaName);
                    }
                } else {
                    // A unit with null or empty RoomNo gets one empty entry so the third column
                    // still has index 0; choosing it sends vcflag3 as "".
                    City_AreaList.add("");
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        ShowPickerView(vcVillageName);
    }

    private void ShowPickerView(String vcVillageName) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                vcflag1 = options1Items.get(options1).vcflag1;
                // Relies on the three lists being parallel by building and unit, as initJsonData
                // builds them.
                vcflag2 = options2Items.get(options1).get(options2);
                vcflag3 = options3Items.get(options1).get(options2).get(options3);

                // Binding starts as soon as the picker is confirmed, with no further prompt.
                BindUserHouse();//绑定用户房屋接口
            }
        })

                .setTitleText(vcVillageName)
                .setSubmitText("绑定")//确定按钮文字
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
        // Closes the progress dialog opened by getHouseTree.
        DialogShow.closeDialog();
    }

    /**
     * 绑定用户和房屋信息
     */
    private void BindUserHouse() {
        DialogShow.showRoundProcessDialog(this);
        // The area id is read from preferences again at bind time.
        Call<ServerResponse> mCall = HttpUtils.getInstance().BindUserHouse(getAreaId(), nvillageId, vcflag1, vcflag2, vcflag3);
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.body().getnRes() == 1) {
                    // A static flag on LifeFragment records a successful binding; the server's
                    // message is toasted whatever the result.
                    LifeFragment.isBind = true;
                }
                ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());
                DialogShow.closeDialog();
            }
        });
    }

    public int getAreaId() {
        // Read from preferences on every call, so an area chosen elsewhere is picked up.
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        if (areaInfo != null) {
            AreaId = areaInfo.getNId(); //区域ID
        } else {
            ToastUtils.showToast(getApplicationContext(), "请先回到首页选择区域");
        }
        return AreaId;
    }

    /**
     * Picker option lists filled by initJsonData and read by index in the select callback.
     */
    List<HouseTreeModel.ObjectsBean> options1Items;
    List<ArrayList<String>> options2Items;
    List<ArrayList<ArrayList<String>>> options3Items;

}
