/*
 * Lists the user's repair requests page by page in a RecyclerView wrapped by an XRefreshView, and
 * opens a detail screen for a tapped entry. onCreate fixes the title, wires refresh and load-more,
 * sets up the list, then loads page 1 with a progress dialog. LoadDate updates the shared page
 * counter and MyRepair sends it. The response handler InitRecycler uses the same counter to
 * rebuild the adapter or append to it, then closes the dialog and stops both refresh indicators.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.MyMaintenanceAdapter;
import cn.calvarex.mobile.smart.community.model.MyRepairInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyMaintenanceActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.my_maintenance_rv)
    RecyclerView myMaintenanceRv;
    @BindView(R.id.my_maintenance_xv)
    XRefreshView myMaintenanceXv;

    /**
     * Null until the first response; rebuilt for page 1 and extended for later pages.
     */
    private MyMaintenanceAdapter mAdapter;
    /**
     * Set by LoadDate just before MyRepair and read by InitRecycler when the reply arrives.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_maintenance);
        ButterKnife.bind(this);
        InitTitle();
        // The listener is attached before the first load, but only the explicit LoadDate call
        // below starts that load.
        initRefulsh();
        InitRvManagement();
        LoadDate(12345, true);
    }

    @OnClick({R.id.in_back,})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
        }
    }

    private void InitTitle() {
        inCenterTitle.setText("我的维修");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void InitRvManagement() {
        myMaintenanceRv.setLayoutManager(new LinearLayoutManager(this));
        myMaintenanceRv.addItemDecoration(new ListViewDecoration());
    }


    /**
     * 12345 resets page to 1 and 12346 adds one before requesting; other values send nothing.
     * Example: two load-mores take page from 1 to 3, and a pull-down returns it to 1.
     */
    private void LoadDate(int Type, boolean isDialog) {

        if (isDialog) {
            DialogShow.showRoundProcessDialog(MyMaintenanceActivity.this);
        }

        switch (Type) {
            case 12345:
                page = 1;
                MyRepair();
                break;
            case 12346:
                page += 1;
                MyRepair();
                break;

        }

    }

    // 我的维修
    private void MyRepair() {
        // Only the page number is sent. The reply is handled asynchronously and passed to
        // InitRecycler.
        Call<MyRepairInfo> mCall = HttpUtils.getInstance().myRepir(page);
        final int requestPage = page;

        mCall.enqueue(new Callback<MyRepairInfo>() {
            @Override
            public void onResponse(Call<MyRepairInfo> call, Response<MyRepairInfo> response) {
                super.onResponse(call, response);

                if (requestPage != page) {
                    return;
                }
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    myMaintenanceXv.stopLoadMore();
                    myMaintenanceXv.stopRefresh();
                    return;
                }
                InitRecycler(response.body().objects);
            }
        });

    }

    /**
     * Page 1 replaces the adapter, so a refresh discards earlier pages. A later page that comes
     * back empty leaves the adapter and listener unchanged, but the dialog and indicators are
     * still stopped below.
     */
    private void InitRecycler(final List<MyRepairInfo.ObjectsBean> mRepairList) {
        if (page == 1) {
            mAdapter = new MyMaintenanceAdapter(R.layout.item_my_maintenance, mRepairList);
            myMaintenanceRv.setAdapter(mAdapter);
            RecyclerOnItemClick(mRepairList);
        } else {
            if (!mRepairList.isEmpty()) {
                mAdapter.addData(mRepairList);
                // Registered again with the adapter's full data so positions beyond the first page
                // map to the right item.
                RecyclerOnItemClick(mAdapter.getData());
            }
        }

        // Applies only when the adapter holds nothing, which happens only after an empty first
        // page.
        if (mAdapter.getData().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) myMaintenanceRv.getParent(), false);
            mAdapter.setEmptyView(emptyView);
        }
        // Runs for every response, including gesture loads that opened no dialog, and stops both
        // indicators whichever one was active.
        DialogShow.closeDialog();
        myMaintenanceXv.stopLoadMore();
        myMaintenanceXv.stopRefresh();


    }

    // item 点击事件
    private void RecyclerOnItemClick(final List<MyRepairInfo.ObjectsBean> mRepairList) {
        // Replaces any earlier listener. The position indexes mRepairList, and that item is passed
        // as the "mRepairList" extra.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(MyMaintenanceActivity.this, MyMaintenanceDetailsActivity.class);
                mIntent.putExtra("mRepairList", mRepairList.get(position));
                startActivity(mIntent);
            }
        });
    }

    /**
     * Same setup as the alerts list: silent automatic load-more with a pre-load count of 5, a
     * custom header, and gestures mapped to LoadDate without the dialog.
     */
    private void initRefulsh() {
        myMaintenanceXv.setPullLoadEnable(true);
        myMaintenanceXv.setSilenceLoadMore(true);
        myMaintenanceXv.setPinnedTime(1000);
        myMaintenanceXv.setMoveForHorizontal(true);
        myMaintenanceXv.setAutoLoadMore(true);
        SmileyHeaderView headerview = new SmileyHeaderView(this);
        myMaintenanceXv.setCustomHeaderView(headerview);
        myMaintenanceXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                LoadDate(12345, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                LoadDate(12346, false);

            }
        });
        myMaintenanceXv.setPreLoadCount(5);

    }

}
