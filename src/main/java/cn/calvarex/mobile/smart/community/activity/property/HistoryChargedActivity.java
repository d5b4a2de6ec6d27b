/*
 * Shows a house's payment history as a paged list that refreshes on pull-down and loads more on
 * scroll. onCreate binds the views, then InitTitle reads the house id from the Intent and requests
 * the first page through LoadDate. Later, the refresh view's listener calls LoadDate again, either
 * to reload or to fetch the next page. LoadDate sets the shared page counter before
 * GetHistoryCharged sends it with the house id. When the reply arrives, InitRecycleView reads that
 * same counter to decide whether to replace the adapter or append to it. A progress dialog opens
 * for each request and closes once the list is updated.
 */
package cn.calvarex.mobile.smart.community.activity.property;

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
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.HistoryChargedAdapter;
import cn.calvarex.mobile.smart.community.model.historyChargedInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 历史缴费记录
 */

public class HistoryChargedActivity extends BaseActivity {

    //刷新第一页
    private static final int RefulshUP = 12345;
    //加载下一页
    private static final int RefulshDOWN = 12346;

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.History_Charged_RV)
    RecyclerView HistoryChargedRV;
    @BindView(R.id.History_Charged_XV)
    XRefreshView HistoryChargedXV;

    /**
     * Created anew on every first-page reply; later pages append to this instance, so a load-more
     * reply relies on an earlier first-page reply having set it.
     */
    private HistoryChargedAdapter mHistoryChargeAdapter;
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh and incremented
     * before each load-more request, so after two load-mores it is 3.
     */
    private int page = 1;
    /**
     * Defaults to 0 when the Intent has no "nhouseId" extra.
     */
    private int nhouseId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_charged);
        ButterKnife.bind(this);
        InitTitle();
        HistoryChargedRV.setLayoutManager(new LinearLayoutManager(this));
        HistoryChargedRV.addItemDecoration(new ListViewDecoration());
        initRefulsh();
    }

    @OnClick({R.id.in_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.in_back:
                finish();
                break;
        }
    }
    //Activity初始化
    private void InitTitle(){
        inCenterTitle.setText("缴费历史");
        inCenterTitle.setVisibility(View.VISIBLE);
        //接收房屋ID
        nhouseId  = getIntent().getIntExtra("nhouseId", 0);
        LoadDate(RefulshUP);
    }

    //数据加载
    private void LoadDate(int Type){
        // Any Type other than the two constants is ignored and sends no request.
        switch (Type){
            case RefulshUP:
                page = 1;
                HistoryChargedXV.setLoadComplete(false);
                GetHistoryCharged();
                break;
            case RefulshDOWN:
                page++;
                GetHistoryCharged();
                break;
        }
    }

    //请求数据
    private void  GetHistoryCharged(){
        DialogShow.showRoundProcessDialog(this);
        Call<historyChargedInfo> mCall = HttpUtils.getInstance().payVillageCharge(nhouseId,page);
        mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<historyChargedInfo>() {
            @Override
            public void onResponse(Call<historyChargedInfo> call, Response<historyChargedInfo> response) {
                super.onResponse(call, response);
                if (response.body() == null){
                    onLoadFailed();
                    return;
                }
                // Passes the objects list on unchanged; InitRecycleView then reads whatever page
                // value LoadDate last set.
                InitRecycleView(response.body().objects);
            }

            @Override
            public void onFailure(Call<historyChargedInfo> call, Throwable t) {
                super.onFailure(call, t);
                onLoadFailed();
            }
        });
    }

    private void onLoadFailed(){
        DialogShow.closeDialog();
        if (page == 1){
            HistoryChargedXV.stopRefresh();
        }
        else {
            page--;
            HistoryChargedXV.stopLoadMore();
        }
    }

    //加载列表
    private void InitRecycleView(List<historyChargedInfo.ObjectsBean> mHistoryChargedList){

        // Page 1 replaces the whole list with a new adapter and ends the pull-down refresh. Later
        // pages add only non-empty results and end the load-more state instead.
        if (page == 1){
            mHistoryChargeAdapter = new HistoryChargedAdapter(R.layout.item_history_charged,mHistoryChargedList);
            HistoryChargedRV.setAdapter(mHistoryChargeAdapter);
            DialogShow.closeDialog();
            HistoryChargedXV.stopRefresh();
        }
        else {
            if (!mHistoryChargedList.isEmpty()){
                mHistoryChargeAdapter.addData(mHistoryChargedList);
            }
            else {
                page--;
                HistoryChargedXV.setLoadComplete(true);
            }
            DialogShow.closeDialog();
            HistoryChargedXV.stopLoadMore();
        }
        // When the adapter holds no rows at all, for example a first page with zero records, a
        // placeholder is shown. It is inflated against the RecyclerView's parent without
        // attaching, so it gets that parent's layout params.
        if (mHistoryChargeAdapter.getData().isEmpty()){
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view,(ViewGroup)HistoryChargedRV.getParent(),false);
            mHistoryChargeAdapter.setEmptyView(emptyView);
        }

    }

    /**
     * Enables pull-down refresh plus automatic, silent load-more that starts when 5 items remain.
     * Both gestures are routed through LoadDate, which keeps the page counter consistent.
     */
    private void initRefulsh(){
        HistoryChargedXV.setPullLoadEnable(true);
        HistoryChargedXV.setSilenceLoadMore(true);
        HistoryChargedXV.setPinnedTime(1000);
        HistoryChargedXV.setMoveForHorizontal(true);
        HistoryChargedXV.setAutoLoadMore(true);
        HistoryChargedXV.setCustomHeaderView(new SmileyHeaderView(getApplicationContext()));
        HistoryChargedXV.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                LoadDate(RefulshUP);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                LoadDate(RefulshDOWN);
            }
        });
        HistoryChargedXV.setPreLoadCount(5);
    }
}
