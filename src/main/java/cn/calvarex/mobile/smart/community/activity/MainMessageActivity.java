/*
 * Shows a paged list of notices for the current area, fetched over HTTP ten rows per page.
 * onCreate binds the views, sets up the refresh control and RecyclerView, then loads page 1 behind
 * a progress dialog. Pull-down and load-more gestures go through RushType, which adjusts page and
 * calls InitMainMessage. The async callback of that request hands the rows to InitRecyclerView,
 * which either replaces the adapter for page 1 or appends to it. Tapping a row opens
 * MainMessageDetailsActivity with that row attached.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.MainMessageAdapter;
import cn.calvarex.mobile.smart.community.model.MainMessageInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainMessageActivity extends BaseActivity {
    @BindView(R.id.in_left_img)
    ImageButton inLeftImg;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.main_message_xv)
    XRefreshView mainMessageXv;
    @BindView(R.id.main_message_rv)
    RecyclerView mainMessageRv;

    /**
     * Page number sent with each request. It is reset to 1 for a fresh list and only grows through
     * load-more.
     */
    private int page = 1;
    /**
     * Page size, sent to the request as a string.
     */
    private String row = "10";
    /**
     * A new adapter is built whenever page 1 arrives, and later pages append to it. A page above 1
     * therefore relies on an earlier page-1 response having set this field.
     */
    private MainMessageAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_message);
        ButterKnife.bind(this);
        InitTitle();
        initRefulsh();
        InitRVManage();
        // Initial load: it starts from page 1 and shows the round progress dialog.
        RushType(12345,true);
    }

    @OnClick(R.id.in_back)
    public void OnClick(View view) {
        finish();
    }

    /**
     * 初始化Title
     */
    private void InitTitle() {
        inCenterTitle.setText("重要通知");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化RV管理器
     */
    private void InitRVManage() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mainMessageRv.setLayoutManager(layoutManager);
        mainMessageRv.addItemDecoration(new ListViewDecoration());
    }

    /**
     * RV刷新：12345 为下拉刷新，12346 为上拉加载
     */
    private void RushType(int Type, boolean isDialog) {
        // Only the call from onCreate passes true; the gesture callbacks pass false.
        if (isDialog) {
            DialogShow.showRoundProcessDialog(this);
        }
        // Example: after two load-mores, page is 3; a pull-down then sets it back to 1 and
        // requests again.
        switch (Type) {
            case 12345:
                page = 1;
                InitMainMessage();
                break;
            case 12346:
                page++;
                InitMainMessage();
                break;
        }
    }

    /**
     * 请求通知列表
     */
    private void InitMainMessage() {
        // The area id is read from VillageInfo at request time, so each page is fetched for
        // whichever area is current then.
        final int requestPage = page;
        Call<MainMessageInfo> mCall = HttpUtils.getInstance().getMainMessage(page, row, String.valueOf(VillageInfo.getAreaId(getApplicationContext())));
        mCall.enqueue(new Callback<MainMessageInfo>() {
            @Override
            public void onResponse(Call<MainMessageInfo> call, Response<MainMessageInfo> response) {
                super.onResponse(call, response);
                if (response.body() != null && requestPage == page) {
                    InitRecyclerView(response.body().rows);
                }
                // Both refresh states are stopped, so whichever gesture started the load is ended.
                mainMessageXv.stopRefresh();
                mainMessageXv.stopLoadMore();
                DialogShow.closeDialog();
            }

            @Override
            public void onFailure(Call<MainMessageInfo> call, Throwable t) {
                super.onFailure(call, t);
                mainMessageXv.stopRefresh();
                mainMessageXv.stopLoadMore();
            }
        });
    }

    /**
     * 填充通知列表
     */
    private void InitRecyclerView(List<MainMessageInfo.RowsBean> mMessage) {
        // Page 1 rebuilds the adapter, so old rows are dropped. For example, a refresh after page
        // 3 replaces 30 rows with the first 10.
        if (page == 1) {
            mAdapter = new MainMessageAdapter(R.layout.item_main_message, mMessage);
            mainMessageRv.setAdapter(mAdapter);
            InitRecyclerViewItemOnClick(mMessage);
            mainMessageXv.stopRefresh();
            DialogShow.closeDialog();
        } else {
            // Later pages append. The click listener is then rebound to the adapter's full list,
            // so positions past the first page index the right row.
            mAdapter.addData(mMessage);
            InitRecyclerViewItemOnClick(mAdapter.getData());
            mainMessageXv.stopLoadMore();
            DialogShow.closeDialog();
        }
        // The empty view is attached only when the adapter holds no rows at all. An empty later
        // page therefore leaves the existing rows on screen.
        if (mAdapter.getData().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mainMessageRv.getParent(), false);
            mAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * 点击跳转到详情，传递所选通知
     */
    private void InitRecyclerViewItemOnClick(List<MainMessageInfo.RowsBean> mMessage) {
        // Position i indexes the list passed in here, which is why each caller passes the list
        // that matches the adapter's contents.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent mIntent = new Intent(MainMessageActivity.this, MainMessageDetailsActivity.class);
                // The row is passed as a Serializable under "mNotices", the key
                // MainMessageDetailsActivity reads.
                mIntent.putExtra("mNotices", (Serializable) mMessage.get(i));
                startActivity(mIntent);
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefulsh() {
        // Load-more is enabled and set to trigger on its own, feeding onLoadMore below.
        mainMessageXv.setPullLoadEnable(true);
        mainMessageXv.setSilenceLoadMore(true);
        mainMessageXv.setPinnedTime(1000);
        mainMessageXv.setMoveForHorizontal(true);
        mainMessageXv.setAutoLoadMore(true);

        mainMessageXv.setCustomHeaderView(new SmileyHeaderView(this));
        // Both gestures pass false for isDialog, so only the first load shows the progress dialog.
        mainMessageXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                RushType(12345,false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                RushType(12346,false);
            }
        });
        mainMessageXv.setPreLoadCount(5);
    }
}
