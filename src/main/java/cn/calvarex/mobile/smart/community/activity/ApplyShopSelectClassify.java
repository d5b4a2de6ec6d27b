/*
 * A two-level category picker for a shop application. The left list shows the classify groups from
 * the shop info response for the stored area. The right list shows the detail entries of the group
 * tapped last, and any number of those entries can be toggled on or off. The selection is kept in
 * position as indices into ClassifyDetailListBean, and tapping another left group replaces that
 * list and clears the indices. Pressing "完成" joins the chosen names and ids into comma-separated
 * strings and returns them, together with the group's id and name, under result code 1995.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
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

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.ApplyShopSelectClassifyOneAdapter;
import cn.calvarex.mobile.smart.community.adapter.ApplyShopSelectClassifyTwoAdapter;
import cn.calvarex.mobile.smart.community.model.ApplyShopModel;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ApplyShopSelectClassify extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.shop_select_classify_one)
    RecyclerView shopSelectClassifyOne;
    @BindView(R.id.shop_select_classify_two)
    RecyclerView shopSelectClassifyTwo;

    private Intent mIntent;
    /**
     * Every group from the response; the left list's row positions index into it.
     */
    private List<ApplyShopModel.ObjectBean.ClassifyBean> mClassifyBean;
    /**
     * Detail entries of the current left group; null until a left row is tapped.
     */
    private List<ApplyShopModel.ObjectBean.ClassifyBean.ClassifyDetailListBean> ClassifyDetailListBean;

    private ApplyShopSelectClassifyOneAdapter mLeftAdapter;
    private ApplyShopSelectClassifyTwoAdapter mRightAdapter;

    /**
     * Name and id of the last tapped left group; these are null and 0 if no group was tapped
     * before "完成".
     */
    private String vcModuleType;

    private int nModuleId;

    /**
     * Indices of the selected right rows, in tap order and without duplicates; setIsClick
     * maintains this list.
     */
    private List<Integer> position = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyshop_select_classify);
        ButterKnife.bind(this);
        InitTitle();
    }

    @OnClick({R.id.in_back, R.id.in_right_title})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                SubString();
                break;
        }
    }

    /**
     * Joins the selections in tap order. For example, tapping details at indices 0 and 2 with
     * names A and C and ids 7 and 9 gives "A,C" and "7,9".
     */
    private void SubString() {
        StringBuilder VCTypeNameSB = new StringBuilder();
        StringBuilder nModuleIdSB = new StringBuilder();

        // If no left group was tapped, position is empty, so the still-null detail list is never
        // read.
        for (int i = 0; i < position.size(); i++) {
            VCTypeNameSB.append(ClassifyDetailListBean.get(position.get(i)).vcTypeName + ",");
            nModuleIdSB.append(ClassifyDetailListBean.get(position.get(i)).nTypeId + ",");
        }

        // Both builders grow together, so the trailing comma is stripped only when something was
        // appended; an empty selection returns two empty strings.
        if (VCTypeNameSB.length() > 0 & nModuleIdSB.length() > 0) {
            VCTypeNameSB.deleteCharAt(VCTypeNameSB.length() - 1);
            nModuleIdSB.deleteCharAt(nModuleIdSB.length() - 1);
        }

        // The launching intent is reused as the result data, so the caller also sees its own
        // original extras.
        mIntent = getIntent();
        mIntent.putExtra("vcTypeName", VCTypeNameSB.toString());
        mIntent.putExtra("vcTypeStr", nModuleIdSB.toString());
        mIntent.putExtra("nModuleId", nModuleId);
        mIntent.putExtra("vcModuleType", vcModuleType);
        setResult(1995, mIntent);
        finish();
    }

    private void InitTitle() {
        inLeftText.setText("店铺入住");

        inRightTitle.setText("完成");
        inCenterTitle.setText("选择商家区域");
        inRightTitle.setVisibility(View.VISIBLE);

        getShopInfo();
    }

    //店铺业务请求
    private void getShopInfo() {
        Call<ApplyShopModel> mCall = HttpUtils.getInstance().getShopInfo(getAreaId());
        mCall.enqueue(new Callback<ApplyShopModel>() {
            @Override
            public void onResponse(Call<ApplyShopModel> call, Response<ApplyShopModel> response) {
                super.onResponse(call, response);
                // An empty classify list leaves both lists without adapters.
                ApplyShopModel body = response.body();
                if (body == null || body.object == null) {
                    return;
                }
                mClassifyBean = body.object.classify;
                if (!mClassifyBean.isEmpty()) {
                    InitRecycleView();
                }
            }
        });
    }

    //展示数据
    private void InitRecycleView() {
        shopSelectClassifyOne.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示
        shopSelectClassifyOne.addItemDecoration(new ListViewDecoration());//添加分割线
        shopSelectClassifyTwo.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示
        shopSelectClassifyTwo.addItemDecoration(new ListViewDecoration());//添加分割线

        //创建适配器，将数据传递给适配器
        mLeftAdapter = new ApplyShopSelectClassifyOneAdapter(R.layout.item_shop_select_area, mClassifyBean);
        shopSelectClassifyOne.setAdapter(mLeftAdapter);

        mLeftAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mLeftAdapter.setIsClick(position);
                // A left tap records the group and swaps in its detail list; InitRightRecycleView
                // then rebuilds the right side for it.
                nModuleId = mClassifyBean.get(position).nModuleId;
                vcModuleType = mClassifyBean.get(position).vcModuleName;
                ClassifyDetailListBean = mClassifyBean.get(position).classifyDetailList;
                InitRightRecycleView();
            }
        });
    }

    //判断右边列表是否有重复点击事件
    private void InitRightRecycleView() {
        // Indices from the previous group would point into the wrong list, so the selection starts
        // empty for each group.
        if (!position.isEmpty()) {
            position.clear();
        }

        // A fresh adapter and listener are made on every left tap, replacing the previous ones.
        mRightAdapter = new ApplyShopSelectClassifyTwoAdapter(R.layout.item_shop_select_classify, ClassifyDetailListBean);
        shopSelectClassifyTwo.setAdapter(mRightAdapter);

        // Selection reacts to child-view clicks reported by the adapter, not to whole-row clicks.
        mRightAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                setIsClick(position);
            }
        });
    }

    //所有点击事件
    public void setIsClick(int View_postion) {
        boolean isSame = false; //是否相等 默认为不相等
        int mPositionCount = 0; //记录不相同的次数 position有多少条数据就有多少次不相同（用于判断集合是否有重复并添加数据）

        //判断是否有重复
        for (int j = 0; j < position.size(); j++) {
            // Counts the entries that differ from the tapped index; if nothing is removed, this
            // ends up equal to the list size.
            if (View_postion != position.get(j)) {
                mPositionCount++;
            }

            if (View_postion == position.get(j)) {
                // The indices are unique, so at most one entry is removed per call.
                position.remove(j);
                isSame = true;
            }
        }

        // An empty list here means either it was already empty, so the index is added, or it held
        // only this index, which was just removed and stays off.
        if (position.size() == 0) { //集合内无数据
            if (!isSame) {
                position.add(View_postion);
            }
        } else {
            //有数据的情况下 点击事件与集内数据位置不能一一对应 且数据都不相等（两次判断）
            if (mPositionCount == position.size() & !isSame) {
                position.add(View_postion);
            }
        }
    }

    //获取该用户所选择的区域id后再获取该区域的商家信息
    private AreaInfo.ObjectsBean areaInfo;
    private int AreaId;

    public String getAreaId() {
        // Read fresh from preferences on each call.
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);

        if (areaInfo != null) {
            AreaId = areaInfo.getNId();
        } else {
            ToastUtils.showToast(this, "请先回到首页选择区域");
        }

        // Without a stored area, a toast appears but AreaId keeps its last value, 0 at first, and
        // that value is still sent.
        return String.valueOf(AreaId);
    }
}
