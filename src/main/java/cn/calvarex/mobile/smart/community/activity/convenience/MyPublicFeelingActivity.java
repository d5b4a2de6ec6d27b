/*
 * Shows the logged-in user's own submitted public-feeling entries, one page at a time, in a
 * RecyclerView inside a pull-to-refresh XRefreshView. Each resume first checks App.LoginState. A
 * logged-out user is sent to login once and the screen closes on the next logged-out resume; a
 * logged-in resume with isRush set configures the list and loads page 1. Loading always runs
 * LoadDate, then MySubmitAction, then InitRecycler, with the page field shared as the paging
 * cursor. isRush is cleared before opening another screen so that coming back does not reload the
 * list.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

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

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.convenienceadapter.MyPublicFeelingAdapter;
import cn.calvarex.mobile.smart.community.model.MySubmitedActionInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyPublicFeelingActivity extends BaseActivity {
    /**
     * Rebuilt on every page-1 result and appended to for later pages, so it always holds every row
     * loaded since the last refresh.
     */
    private MyPublicFeelingAdapter mAdapter;
    /**
     * 1-based page sent with each request: a refresh sets it to 1 and a load-more increments it
     * before the request, e.g. 1 then 2 then 3.
     */
    private int page = 1;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    /**
     * Recomputed on every resume as the opposite of App.LoginState.
     */
    private boolean isFinsh = false;
    /**
     * Counts logged-out resumes: at 0 the login screen opens, and at 1 or more this screen
     * finishes, e.g. when the user backs out of login without signing in.
     */
    private int index = 0;
    @BindView(R.id.my_public_felling_rv)
    RecyclerView myPublicFellingRv;
    @BindView(R.id.my_public_felling_xv)
    XRefreshView myPublicFellingXv;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    /**
     * When false, onResume skips setup and loading, so a return from the submit or detail screen
     * keeps the rows already shown.
     */
    private  boolean isRush = true;
    /**
     * True from a page-1 request until its rows are shown; load-more is skipped meanwhile.
     */
    private boolean isFirstLoading = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_public_feeling);
        ButterKnife.bind(this);
        InitTitle();
    }

    @Override
    protected void onResume() {
        if (App.LoginState) {
            isFinsh = false;
        } else {
            isFinsh = true;
        }
        if (!isFinsh) {
            if (isRush){
                // Runs on every qualifying resume, not once in onCreate, so the refresh listener
                // and layout manager are set again each time isRush is true.
                initRefulsh();
                InitRvManagement();
                // The initial load shows the blocking progress dialog; refresh and load-more rely
                // on the XRefreshView indicators instead.
                LoadDate(12345, true);
            }

        } else {
            if (index > 0) {
                finish();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            index++;
        }
        super.onResume();
    }


    @OnClick({R.id.in_back,R.id.in_right_title})
    public void OnClick(View v){
        switch (v.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                startActivity(new Intent(this,PublicFeelingActivity.class));
                isRush=false;
                break;
            default:
                break;
        }
    }
    private void InitTitle() {
        inCenterTitle.setText("民情民意");
        inRightTitle.setText("我的建议");
        inCenterTitle.setVisibility(View.VISIBLE);
        inRightTitle.setVisibility(View.VISIBLE);
    }

    private void InitRvManagement() {
        myPublicFellingRv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Type 12345 resets to page 1 and 12346 moves to the next page; any other value may show the
     * dialog but sends no request.
     */
    private void LoadDate(int Type, boolean isDialog) {
        if (isDialog) {
            DialogShow.showRoundProcessDialog(this);
        }
        switch (Type) {
            case 12345:
                page = 1;
                isFirstLoading = true;
                MySubmitAction();
                break;
            case 12346:
                if (isFirstLoading) {
                    myPublicFellingXv.stopLoadMore();
                    break;
                }
                page++;
                MySubmitAction();
                break;
        }
    }

    private void MySubmitAction() {
        // The request is asynchronous and the objects list from its body is handed to
        // InitRecycler, which relies on the page value set before the call.
        final int reqPage = page;
        Call<MySubmitedActionInfo> mCall = HttpUtils.getInstance().MySubmitAction(page);
        mCall.enqueue(new Callback<MySubmitedActionInfo>() {
            @Override
            public void onResponse(Call<MySubmitedActionInfo> call, Response<MySubmitedActionInfo> response) {
                super.onResponse(call, response);
                if (reqPage != page) {
                    return;
                }
                if (response.body() == null) {
                    if (page > 1) {
                        page--;
                    }
                    DialogShow.closeDialog();
                    myPublicFellingXv.stopLoadMore();
                    myPublicFellingXv.stopRefresh();
                    return;
                }
                InitRecycler(response.body().objects);
            }
        });
    }

    private void InitRecycler(List<MySubmitedActionInfo.ObjectsBean> mRepairList) {
        // Page 1 replaces the adapter so a refresh drops old rows; a later page is appended only
        // if non-empty, and an empty one leaves the list unchanged.
        if (page == 1) {
            isFirstLoading = false;
            mAdapter = new MyPublicFeelingAdapter(R.layout.item_my_public_feeling, mRepairList);
            myPublicFellingRv.setAdapter(mAdapter);
            // The click listener is given the adapter's full data list so a clicked position
            // indexes into every loaded row.
            InitRecycleOnClick(mAdapter.getData());
        } else if (!mRepairList.isEmpty()) {
            mAdapter.addData(mRepairList);
            InitRecycleOnClick(mAdapter.getData());
        }
        // The dialog and both refresh indicators are stopped whichever branch ran, including an
        // empty later page.
        DialogShow.closeDialog();
        myPublicFellingXv.stopLoadMore();
        myPublicFellingXv.stopRefresh();
    }

    /**
     * A click clears isRush and passes the row at that position, cast to Serializable, as the
     * "mRepairInfo" extra to the detail screen.
     */
    private void InitRecycleOnClick(final List<MySubmitedActionInfo.ObjectsBean> mRepairList) {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {


            @Override
            public void onItemClick(View view, int i) {
                isRush=false;
                Intent mIntent = new Intent(MyPublicFeelingActivity.this, MyPublicFeelDetailActivity.class);
                mIntent.putExtra("mRepairInfo", (Serializable) mRepairList.get(i));
                startActivity(mIntent);
            }
        });
    }

    private void initRefulsh() {
        // Pull-up load, silent auto load-more and horizontal moves are enabled; the header stays
        // pinned for 1000 ms after a refresh.
        myPublicFellingXv.setPullLoadEnable(true);
        myPublicFellingXv.setSilenceLoadMore(true);
        myPublicFellingXv.setPinnedTime(1000);
        myPublicFellingXv.setMoveForHorizontal(true);
        myPublicFellingXv.setAutoLoadMore(true);
        myPublicFellingXv.setCustomHeaderView(new SmileyHeaderView(this));
        myPublicFellingXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                LoadDate(12345, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                LoadDate(12346, false);
            }
        });
        // 设置在滑动到底部的时候，触发加载更多时与底部的距离
        myPublicFellingXv.setPreLoadCount(5);
    }

    @Override
    protected void onDestroy() {
        // Restores the resume counter and reload flag to their starting values.
        index=0;
        isRush=true;
        super.onDestroy();
    }
}
