/*
 * Lets the user pick one sub-area of the area stored in preferences and hands the choice back to
 * the calling screen. onCreate binds the views and calls InitTitle, which sets the header texts
 * and starts the shop info request for getAreaId's area. When the response arrives, its subAreas
 * list fills the RecyclerView, and each row tap overwrites the chosen name and id. Pressing the
 * right title "完成" returns those two values with result code 1994 and closes the screen.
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
import cn.calvarex.mobile.smart.community.adapter.ApplyShopSelectAreaAdapter;
import cn.calvarex.mobile.smart.community.model.ApplyShopModel;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商家操作
 */
public class ApplyShopSelectArea extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.shop_area_recyclerView)
    RecyclerView shopAreaRecyclerView;
    @BindView(R.id.in_left_text)
    TextView inLeftText;

    private Intent mIntent;
    /**
     * Name of the last tapped row; it is still null if "完成" is pressed before any row was tapped.
     */
    private String areaName;
    /**
     * Id of the last tapped row, taken from nSubAreaId and kept as an int, so the caller must read
     * this extra as an int; it is 0 if no row was tapped.
     */
    private int vcSubAreaStr;
    private List<ApplyShopModel.ObjectBean.SubAreasBean> mSubAreasBean;

    private ApplyShopSelectAreaAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyshop_select_area);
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
                // The intent that launched this screen is filled and returned as the result, so
                // the caller gets back its own extras plus areaName and vcSubAreaStr.
                mIntent = getIntent();
                mIntent.putExtra("areaName", areaName);
                mIntent.putExtra("vcSubAreaStr", vcSubAreaStr);
                setResult(1994, mIntent);
                finish();
                break;
        }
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
                // The list is kept in a field because the item click listener indexes it by row
                // position.
                ApplyShopModel body = response.body();
                if (body == null || body.object == null) {
                    return;
                }
                mSubAreasBean = body.object.subAreas;
                // An empty list leaves the RecyclerView without an adapter, so nothing can be
                // picked and "完成" returns the defaults.
                if (!mSubAreasBean.isEmpty()) {
                    InitRecycleView();
                }
            }
        });
    }

    //展示数据
    private void InitRecycleView() {
        shopAreaRecyclerView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示
        shopAreaRecyclerView.addItemDecoration(new ListViewDecoration());//添加分割线
        //创建适配器，将数据传递给适配器
        mAdapter = new ApplyShopSelectAreaAdapter(R.layout.item_shop_select_area, mSubAreasBean);
        shopAreaRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter marks the tapped row; only the last tap counts, since both fields
                // are overwritten each time.
                mAdapter.setIsClick(position);
                areaName = mSubAreasBean.get(position).vcSubArea;
                vcSubAreaStr = mSubAreasBean.get(position).nSubAreaId;
            }
        });
    }

    //获取该用户所选择的区域id后再获取该区域的商家信息
    private AreaInfo.ObjectsBean areaInfo;
    private int AreaId;

    public String getAreaId() {
        // Read fresh from preferences on every call rather than cached, so it reflects the area
        // most recently stored elsewhere.
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);

        if (areaInfo != null) {
            AreaId = areaInfo.getNId();
        } else {
            ToastUtils.showToast(this, "请先回到首页选择区域");
        }

        // With no stored area, a toast is shown but a value is still returned: AreaId keeps its
        // previous value, which is 0 on the first call, so the request goes out with "0".
        return String.valueOf(AreaId);
    }
}
