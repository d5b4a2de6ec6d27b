/*
 * Shows a paged list of reports for one forum article, whose id arrives as the "vcArticleId"
 * intent extra. onCreate binds the views, sets up the refresh container, and then loads page 1.
 * Pull-to-refresh and load-more both go through InitRushType, which sets the page and shows a
 * progress dialog. RushDate then requests that page, and InitRecycleViewDate either builds a new
 * adapter (refresh) or appends to the existing one (load more). The page counter and the adapter
 * are the state shared between these calls. Tapping view1 or pressing back closes the screen.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.forumadapter.ReportPostInfoAdapter;
import cn.calvarex.mobile.smart.community.model.ReportPostInfoModel;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 *
 * 举报详情
 *
 */

public class ReportPostInfoActivity extends Activity {
    @BindView(R.id.be_report_rv)
    RecyclerView beReportRv;
    @BindView(R.id.be_report_xv)
    XRefreshView beReportXv;
    @BindView(R.id.view1)
    View view1;
    /**
     * The page number starts at 1. A refresh resets it to 1, and each load-more increments it
     * before its request is sent.
     */
    private int page = 1;
    /**
     * Number of items requested per page.
     */
    private int row = 10;
    private String vcArticleId;
    /**
     * A new adapter is created on every refresh response, and load-more appends to it, so a
     * load-more made before any refresh has set it runs as a refresh instead.
     */
    private ReportPostInfoAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_report_info);

        // Binding must come before initRefulsh, because that method uses beReportXv.
        ButterKnife.bind(this);
        initRefulsh();
        initData();
    }

    private void initData() {
        vcArticleId = getIntent().getStringExtra("vcArticleId");
        // Code 12345 means refresh from page 1, and 12346 means load the next page. This first
        // call loads page 1.
        InitRushType(12345);
    }

    private void initRefulsh() {
        beReportXv.setPullRefreshEnable(true);
        beReportXv.setPullLoadEnable(true);
        beReportXv.setSilenceLoadMore(true);
        beReportXv.setPinnedTime(1000);
        beReportXv.setMoveForHorizontal(true);
        beReportXv.setAutoLoadMore(true);
        beReportXv.setCustomHeaderView(new SmileyHeaderView(getApplicationContext()));
        // Maps pull-down refresh to code 12345 and load-more to code 12346.
        beReportXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                InitRushType(12345);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                InitRushType(12346);
            }
        });
    }

    private void InitRushType(int mType) {
        // The dialog opens before every request and is closed when the request finishes.
        DialogShow.showRoundProcessDialog(ReportPostInfoActivity.this);
        switch (mType) {
            case 12345:
                page = 1;
                RushDate(mType);
                break;
            case 12346:
                if (mAdapter == null) {
                    page = 1;
                    RushDate(12345);
                    break;
                }
                // Example: after a refresh page is 1, so the first load-more asks for page 2 and
                // the next for page 3. Another refresh goes back to 1.
                page++;
                RushDate(mType);
                break;
        }
    }

    private void RushDate(final int mType) {
        // The request reads the current page field, so InitRushType has to update page before
        // calling this method.
        Call<ReportPostInfoModel> call = HttpUtils.getInstance().getReportInfo(page, row, vcArticleId);
        call.enqueue(new Callback<ReportPostInfoModel>() {
            @Override
            public void onResponse(Call<ReportPostInfoModel> call, Response<ReportPostInfoModel> response) {
                super.onResponse(call, response);
                // mType is passed through so the result knows whether to replace the list or
                // append to it.
                if (response.body() != null) {
                    InitRecycleViewDate(response.body().objects, mType);
                } else if (mType == 12346) {
                    page--;
                }
                DialogShow.closeDialog();
                // Both stop calls run whichever action started the request, ending whichever
                // indicator is active.
                beReportXv.stopRefresh();
                beReportXv.stopLoadMore();
            }

            @Override
            public void onFailure(Call<ReportPostInfoModel> call, Throwable t) {
                super.onFailure(call, t);
                if (mType == 12346) {
                    page--;
                }
                DialogShow.closeDialog();
                beReportXv.stopRefresh();
                beReportXv.stopLoadMore();
            }
        });
    }

    private void InitRecycleViewDate(List<ReportPostInfoModel.ObjectsBean> mReportPostList, int mType) {
        switch (mType) {
            case 12345:
                // A refresh rebuilds the list from only this response, dropping any earlier pages.
                beReportRv.setLayoutManager(new LinearLayoutManager(ReportPostInfoActivity.this));
                if (mAdapter == null) {
                    beReportRv.addItemDecoration(new ListViewDecoration());
                }
                mAdapter = new ReportPostInfoAdapter(R.layout.item_report_post_info, mReportPostList);
                beReportRv.setAdapter(mAdapter);

                break;
            case 12346:
                // An empty page leaves the adapter unchanged, although page has already been
                // advanced for it.
                if (mReportPostList.size() != 0) {
                    mAdapter.addData(mReportPostList);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets view1 to fully transparent just before finishing.
            view1.setAlpha(0);
            ReportPostInfoActivity.this.finish();
        }
        // super still runs after finish, so the default back-key handling also happens.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.view1)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.view1:
                view1.setAlpha(0);
                ReportPostInfoActivity.this.finish();
                break;
        }
    }
}
