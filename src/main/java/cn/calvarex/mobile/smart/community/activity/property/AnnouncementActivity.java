/*
 * Lists notices page by page in a pull-to-refresh list whose title comes from the launching
 * intent, and opens MyAlertsDetailsActivity for a tapped notice. RushType sets the page, either
 * back to 1 or one higher, and InitAllNotices requests that page for the current area.
 * InitRecyclerView then either replaces the adapter on page 1 or appends to it, stops the matching
 * refresh animation and closes the progress dialog. When bindStatus is non-zero, the request also
 * carries the current village's nId.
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
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.AnnouncementAdapter;
import cn.calvarex.mobile.smart.community.model.AllNoticesInfo;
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

public class AnnouncementActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.my_alerts_rv)
    RecyclerView myAlertsRv;
    @BindView(R.id.my_alerts_xv)
    XRefreshView myAlertsXv;

    private AnnouncementAdapter myAlertsAdapter;
    private String mTitle;
    /**
     * page is the page last requested, starting at 1; bindStatus comes from the intent and
     * defaults to 0.
     */
    private int page = 1, bindStatus = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_alerts);
        ButterKnife.bind(this);
        // InitTitle must run before the first load because InitAllNotices reads bindStatus, and
        // InitRVManage must run before any adapter is attached.
        InitTitle();
        InitRVManage();
        // Initial load of page 1.
        RushType(12345);
        initRefulsh();
    }

    @OnClick(R.id.in_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
        }
    }


    private void InitTitle() {
        Intent mIntent = getIntent();
        // mTitle is shown in the top bar and also passed on to the details screen as "backDialog".
        mTitle = mIntent.getStringExtra("mTitle");
        bindStatus = mIntent.getIntExtra("bindStatus", 0);
        inCenterTitle.setText(mTitle);
    }


    // 12345 reloads from the first page, 12346 loads the next page
    private void RushType(int Type) {
        DialogShow.showRoundProcessDialog(this);
        switch (Type) {
            case 12345:
                page = 1;
                InitAllNotices();
                break;
            case 12346:
                // The page is raised before the request, so after the first load (page 1) a
                // load-more asks for page 2.
                page++;
                InitAllNotices();
                break;
        }
    }

    private void InitAllNotices() {
        Call<AllNoticesInfo> mCall;
        // With bindStatus 0 the third argument is 0 itself; otherwise it is the current village's
        // nId.
        if (bindStatus == 0) {
            mCall = HttpUtils.getInstance().getAllNotices(page, VillageInfo.getAreaId(this), bindStatus);
        } else {
            mCall = HttpUtils.getInstance().getAllNotices(page, VillageInfo.getAreaId(this), VillageInfo.getVillageId().nId);
        }
        mCall.enqueue(new Callback<AllNoticesInfo>() {

            @Override
            public void onResponse(Call<AllNoticesInfo> call, Response<AllNoticesInfo> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    if (page > 1) {
                        page--;
                        myAlertsXv.stopLoadMore();
                    } else {
                        myAlertsXv.stopRefresh();
                    }
                    DialogShow.closeDialog();
                    return;
                }
                // The body's objects go straight to InitRecyclerView, which uses the current page
                // to decide between replacing and appending.
                InitRecyclerView(response.body().objects);
            }
        });
    }

    private void InitRVManage() {
        myAlertsRv.setLayoutManager(new LinearLayoutManager(this));
        myAlertsRv.addItemDecoration(new ListViewDecoration());
    }

    private void InitRecyclerView(final List<AllNoticesInfo.ObjectsBean> mAllNotices) {
        // A fresh adapter on page 1 throws away any pages appended earlier, so a pull-down refresh
        // restarts the list.
        if (page == 1) {
            myAlertsAdapter = new AnnouncementAdapter(R.layout.item_my_alerts, mAllNotices);
            myAlertsRv.setAdapter(myAlertsAdapter);
            InitRecyclerViewItemOnClick(mAllNotices);
            myAlertsXv.stopRefresh();
            DialogShow.closeDialog();
        } else {
            myAlertsAdapter.addData(mAllNotices);
            // The listener is rebuilt around the adapter's combined list so positions span all
            // pages; with ten items per page, position 15 would be the sixth item of page 2.
            InitRecyclerViewItemOnClick(myAlertsAdapter.getData());
            myAlertsXv.stopLoadMore();
            DialogShow.closeDialog();
        }
        // The empty view is attached only when the list holds nothing after this load.
        if (myAlertsAdapter.getData().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) myAlertsRv.getParent(), false);
            myAlertsAdapter.setEmptyView(emptyView);
        }
    }

    private void InitRecyclerViewItemOnClick(final List<AllNoticesInfo.ObjectsBean> mAllNotices) {
        myAlertsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent mIntent = new Intent(AnnouncementActivity.this, MyAlertsDetailsActivity.class);
                // The tapped notice is passed as a Serializable extra under "mNotices".
                mIntent.putExtra("mNotices", (Serializable) mAllNotices.get(i));
                mIntent.putExtra("backDialog", mTitle);
                startActivity(mIntent);
            }
        });
    }

    /**
     * 下拉刷新控件
     */
    private void initRefulsh() {
        myAlertsXv.setPullLoadEnable(true);
        myAlertsXv.setSilenceLoadMore(true);
        myAlertsXv.setPinnedTime(1000);
        myAlertsXv.setMoveForHorizontal(true);
        // With auto load-more on and a preload count of 5, the next page is requested as the user
        // scrolls near the end, with no pull gesture needed.
        myAlertsXv.setAutoLoadMore(true);
        myAlertsXv.setCustomHeaderView(new SmileyHeaderView(this));
        myAlertsXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down always goes back to page 1.
                RushType(12345);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Each load-more moves on one page and appends the result.
                RushType(12346);
            }
        });
        myAlertsXv.setPreLoadCount(5);
    }

}
