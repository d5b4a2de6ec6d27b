/*
 * Lists the user's own suggestions one page at a time, with pull-down refresh and load-more driven
 * by an XRefreshView. Both gestures and the first load go through LoadDate, which sets the page
 * counter and requests that page. The reply goes to InitRecycler, which either replaces the
 * adapter for page 1 or appends a later page. Tapping a row opens a details screen and passes the
 * tapped bean as a Serializable extra.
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
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.MySuggestionAdapter;
import cn.calvarex.mobile.smart.community.model.MineSuggestionInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*
我的建议
 */

public class MineSuggestionActivity extends BaseActivity {
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.my_suggestion_rv)
    RecyclerView mySuggestionRv;
    @BindView(R.id.my_suggestion_xv)
    XRefreshView mySuggestionXv;
    /**
     * Page numbers start at 1; a refresh resets the counter to 1 and each load-more adds 1 before
     * its request.
     */
    private int page = 1;
    private MySuggestionAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_suggestion);
        ButterKnife.bind(this);
        InitTitle();
        initRefulsh();
        InitRvManagement();
        // The layout manager and refresh listener are set up before this first load so the adapter
        // it creates attaches to a configured list; only this load shows the progress dialog.
        LoadDate(12345, true);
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
        inCenterTitle.setText("投诉建议");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    /*
   * 初始化列表
   * */
    private void InitRvManagement() {
        mySuggestionRv.setLayoutManager(new LinearLayoutManager(this));
        mySuggestionRv.addItemDecoration(new ListViewDecoration());//添加分割线。
    }


    /**
     * 加载数据
     */
    private void LoadDate(int Type, final boolean isDialog) {
        // The gesture-driven loads pass false because the refresh view already shows its own
        // progress.
        if (isDialog) {
            DialogShow.showRoundProcessDialog(this);
        }
        // A Type other than the two codes requests nothing, and a dialog opened above stays on
        // screen.
        switch (Type) {
            case 12345://下拉刷新
                page = 1;
                MySuggestion();
                break;
            case 12346://加载更多
                // After two load-mores the counter is 3; a pull-down refresh then sets it back to
                // 1, so InitRecycler builds a new adapter.
                page++;
                MySuggestion();
                break;
        }
    }

    /*
    * 我的建议列表
    * */
    private void MySuggestion() {
        Call<MineSuggestionInfo> mCall = HttpUtils.getInstance().mineSuggestion(page);
        final int requestPage = page;
        mCall.enqueue(new Callback<MineSuggestionInfo>() {
            @Override
            public void onResponse(Call<MineSuggestionInfo> call, Response<MineSuggestionInfo> response) {
                super.onResponse(call, response);
                if (requestPage != page) {
                    return;
                }
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    mySuggestionXv.stopLoadMore();
                    mySuggestionXv.stopRefresh();
                    return;
                }
                InitRecycler(response.body().objects);
            }
        });
    }

    private void InitRecycler(final List<MineSuggestionInfo.ObjectsBean> mSuggestionList) {
        // Page 1 replaces the adapter, which drops rows loaded earlier, and the click listener is
        // bound to the fresh list.
        if (page == 1) {
            mAdapter = new MySuggestionAdapter(R.layout.item_my_suggestion, mSuggestionList);
            mySuggestionRv.setAdapter(mAdapter);
            RecyclerOnItemClick(mSuggestionList);
        } else {
            // An empty later page leaves the adapter and listener unchanged.
            if (!mSuggestionList.isEmpty()) {
                mAdapter.addData(mSuggestionList);
                // The listener is rebound to the adapter's full data so that a tapped position
                // indexes the combined list rather than just the newest page.
                RecyclerOnItemClick(mAdapter.getData());
            }
        }
        // The empty view is attached only when the adapter has no rows at all after this update.
        if (mAdapter.getData().isEmpty()) {//数据为空，显示空布局
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mySuggestionRv.getParent(), false);
            mAdapter.setEmptyView(emptyView);
        }
        // The dialog and both progress states are ended whichever action started the load, so the
        // code does not track which gesture is in progress.
        DialogShow.closeDialog();
        mySuggestionXv.stopLoadMore();
        mySuggestionXv.stopRefresh();
    }

    private void RecyclerOnItemClick(final List<MineSuggestionInfo.ObjectsBean> mSuggestionList) {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(MineSuggestionActivity.this, MySuggestionDetailsActivity.class);
                // The cast to Serializable succeeds only if ObjectsBean implements it, and the
                // details screen must read the extra under the same key.
                mIntent.putExtra("mSuggestionList", (Serializable) mSuggestionList.get(position));
                startActivity(mIntent);
            }
        });
    }


    /**
     * 设置下载刷新
     */
    private void initRefulsh() {
        // 设置是否可以上拉刷新
        mySuggestionXv.setPullLoadEnable(true);
        mySuggestionXv.setSilenceLoadMore(true);
        // 设置刷新完成以后，headerview固定的时间
        mySuggestionXv.setPinnedTime(1000);
        mySuggestionXv.setMoveForHorizontal(true);
        mySuggestionXv.setAutoLoadMore(true);
        mySuggestionXv.setCustomHeaderView(new SmileyHeaderView(this));
        // A pull-down starts a refresh and a scroll to the end starts a load-more; neither shows
        // the dialog.
        mySuggestionXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                LoadDate(12345, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                LoadDate(12346, false);
            }

        });
        mySuggestionXv.setPreLoadCount(5);
    }
}
