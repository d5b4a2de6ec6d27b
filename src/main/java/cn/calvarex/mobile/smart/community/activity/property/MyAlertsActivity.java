/*
 * Shows a paged list of the current village's notices in a RecyclerView inside an XRefreshView,
 * and opens a detail screen when an entry is tapped. onCreate binds views, sets the title from the
 * "mTitle" extra, prepares the list, loads page 1 with a progress dialog, then wires
 * pull-to-refresh and load-more. Every request goes through RushType, which sets the shared page
 * counter before InitAllNotices sends it. The response callback reads that same counter to decide
 * whether to replace the adapter or append to it. The title is also forwarded to the detail
 * screen, which uses it to choose how to read the passed item.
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
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.MyAlertsAdapter;
import cn.calvarex.mobile.smart.community.model.MineVillageMessage;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyAlertsActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.my_alerts_rv)
    RecyclerView myAlertsRv;
    @BindView(R.id.my_alerts_xv)
    XRefreshView myAlertsXv;

    /**
     * Null until the first response arrives; rebuilt on every page-1 response and appended to on
     * later pages.
     */
    private MyAlertsAdapter myAlertsAdapter;
    /**
     * Read from the launching intent and passed on as the "backDialog" extra, so the detail screen
     * can pick its item type and back label.
     */
    private String mTitle;

    /**
     * Page sent with the next request. RushType resets or advances it before the call, and
     * InitRecyclerView reads it when the reply arrives.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_alerts);
        ButterKnife.bind(this);
        InitTitle();
        InitRVManage();
        // Type 12345 starts at page 1 with the dialog shown. The refresh listener is attached
        // afterward, so this first load comes from here rather than from the view.
        RushType(12345, true);
        initRefulsh();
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

        mTitle = getIntent().getStringExtra("mTitle");

        inCenterTitle.setText(mTitle);

    }

    /**
     * Type 12345 resets page to 1 and 12346 adds one before requesting; any other value sends
     * nothing, though the dialog still appears when isDialog is true. Example: two load-mores take
     * page from 1 to 2 to 3, and a pull-down puts it back to 1.
     */
    private void RushType(int Type, boolean isDialog) {

        if (isDialog) {
            DialogShow.showRoundProcessDialog(MyAlertsActivity.this);
        }

        switch (Type) {
            case 12345:
                page = 1;
                InitAllNotices();
                break;
            case 12346:
                page += 1;
                InitAllNotices();
                break;

        }
    }

    // 我的通知
    private void InitAllNotices() {

        // Sends the current page and the id of the village held by VillageInfo. The call is
        // queued, so the result arrives later in onResponse.
        Call<MineVillageMessage> mCall = HttpUtils.getInstance().getMineNotices(page, VillageInfo.getVillageId().nId);

        mCall.enqueue(new Callback<MineVillageMessage>() {
            @Override
            public void onResponse(Call<MineVillageMessage> call, Response<MineVillageMessage> response) {
                super.onResponse(call, response);

                // The body's list goes to InitRecyclerView, which reads page to choose between a
                // new adapter and an append.
                if (response.body() != null) {
                    InitRecyclerView(response.body().objects);
                } else if (page > 1) {
                    page -= 1;
                }

                // Both indicators are stopped whichever gesture started the request. closeDialog
                // is called for every response, including gesture loads that opened no dialog.
                myAlertsXv.stopRefresh();
                myAlertsXv.stopLoadMore();

                DialogShow.closeDialog();

            }
        });
    }

    private void InitRVManage() {
        // Both are set once in onCreate, so refreshes reuse them and item decorations are not
        // stacked.
        myAlertsRv.setLayoutManager(new LinearLayoutManager(this));
        myAlertsRv.addItemDecoration(new ListViewDecoration());
    }

    /**
     * On page 1 a fresh adapter replaces whatever was shown, so a pull-to-refresh drops earlier
     * pages; later pages are appended. Example: page 1 returns 10 items and page 2 returns 10
     * more, so the adapter holds 20; a refresh then resets it to page 1's 10.
     */
    private void InitRecyclerView(final List<MineVillageMessage.ObjectsBean> mVillageMessage) {

        if (page == 1) {
            myAlertsAdapter = new MyAlertsAdapter(R.layout.item_my_alerts, mVillageMessage);

            myAlertsRv.setAdapter(myAlertsAdapter);

            // Click positions index into the list passed here, so the listener is registered again
            // on every response with the list matching what is shown.
            InitRecyclerViewItemOnClick(mVillageMessage);
        } else {
            myAlertsAdapter.addData(mVillageMessage);
            // After appending, the listener is rebuilt on the adapter's full data so positions
            // past the first page resolve to the right item.
            InitRecyclerViewItemOnClick(myAlertsAdapter.getData());
        }
        // The empty view is set only when the adapter holds no items at all, such as after an
        // empty first page.
        if (myAlertsAdapter.getData().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) myAlertsRv.getParent(), false);
            myAlertsAdapter.setEmptyView(emptyView);
        }

    }

    /**
     * Each call replaces the adapter's single click listener. The position indexes
     * mVillageMessage, and that item is sent as the serializable "mNotices" extra with mTitle as
     * "backDialog".
     */
    private void InitRecyclerViewItemOnClick(final List<MineVillageMessage.ObjectsBean> mVillageMessage) {
        myAlertsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(MyAlertsActivity.this, MyAlertsDetailsActivity.class);
                mIntent.putExtra("mNotices", mVillageMessage.get(position));
                mIntent.putExtra("backDialog", mTitle);
                startActivity(mIntent);
            }
        });
    }

    /**
     * Enables silent automatic load-more with a pre-load count of 5 and installs a custom header.
     * Pull-down calls RushType(12345) and load-more calls RushType(12346), both without the
     * dialog.
     */
    private void initRefulsh() {
        myAlertsXv.setPullLoadEnable(true);
        myAlertsXv.setSilenceLoadMore(true);
        myAlertsXv.setPinnedTime(1000);
        myAlertsXv.setMoveForHorizontal(true);
        myAlertsXv.setAutoLoadMore(true);
        SmileyHeaderView headerview = new SmileyHeaderView(this);
        myAlertsXv.setCustomHeaderView(headerview);
        myAlertsXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                RushType(12345, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                RushType(12346, false);

            }
        });
        myAlertsXv.setPreLoadCount(5);

    }
}
