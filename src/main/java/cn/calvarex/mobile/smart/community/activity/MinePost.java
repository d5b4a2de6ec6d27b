/*
 * Shows a paged list of the posts belonging to the user whose id arrives in the launching intent,
 * and opens a tapped post in a web screen. Setup binds the views, prepares the list, fires the
 * first refresh and then wires the pull-to-refresh view so pull-down and load-more both go through
 * RefreshType. RefreshType adjusts the shared page counter and loadData requests that page of row
 * items. The callback either rebuilds or extends the adapter in InitRecyclerView or, on a missing
 * body or failure, rolls back through undoPage. The codes 12345 and 12346 mark refresh and
 * load-more in every one of these steps.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.activity.forum.mWebActivity;
import cn.calvarex.mobile.smart.community.adapter.forumadapter.MinePostAdapter;
import cn.calvarex.mobile.smart.community.model.MinePostInfo;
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

public class MinePost extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.mine_collection_rv)
    RecyclerView mineCollectionRv;
    @BindView(R.id.collection_xRefreshV)
    XRefreshView collectionXRefreshV;
    /**
     * Created only by a refresh; load-more appends to it, so a load-more needs a completed refresh
     * before it.
     */
    private MinePostAdapter mAdapter;
    /**
     * 1-based page index sent to the server; a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int row = 10;
    /**
     * Defaults to 0 when the intent carries no "userId" extra.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        // Views must be bound before InitDate touches them; InitDate also starts the first load
        // before the refresh listener is attached.
        InitDate();
        initRefulsh();
    }


    @OnClick(R.id.collection_back)
    public void OnClick(View view) {
        finish();
    }

    //初始化请求参数
    private void InitDate() {
        topbarTitle.setText("我发布的文章");
        userId = getIntent().getIntExtra("userId", 0);
        mineCollectionRv.setLayoutManager(new LinearLayoutManager(this));
        mineCollectionRv.addItemDecoration(new ListViewDecoration());
        // The first load is a refresh, so page starts at 1 and a new adapter is created.
        RefreshType(12345);
    }

    /**
     * 区分下拉刷新 和  加载更多
     *
     * @param i
     */
    private void RefreshType(int i) {
        // Any other code matches no case and does nothing.
        switch (i) {
            case 12345://刷新
                page = 1;
                DialogShow.showRoundProcessDialog(this);
                loadData(i);
                break;
            case 12346://更多
                // The page is incremented before the request, so page 2 is requested after page 1.
                // A failed request takes the page back.
                page++;
                DialogShow.showRoundProcessDialog(this);
                loadData(i);
                break;
        }
    }

    /**
     * 从服务器接收数据,传值刷新类型
     *
     * @param type
     */
    private void loadData(final int type) {
        // Uses the page value set by RefreshType, e.g. after a refresh and then three load-mores
        // it asks for page 4 with 10 rows.
        Call<MinePostInfo> mCall = HttpUtils.getInstance().mePost(page, row, String.valueOf(userId));
        mCall.enqueue(new Callback<MinePostInfo>() {
            @Override
            public void onResponse(Call<MinePostInfo> call, Response<MinePostInfo> response) {
                super.onResponse(call, response);
                // A missing body is handled like a failed request.
                if (response.body() == null) {
                    undoPage(type);
                    return;
                }
                // The loading dialog is closed only after the list has been updated.
                InitRecyclerView(response.body().objects, type);
                DialogShow.closeDialog();
            }

            @Override
            public void onFailure(Call<MinePostInfo> call, Throwable t) {
                super.onFailure(call, t);
                undoPage(type);
            }
        });
    }

    /** A failed load-more is asked for again by the next one; the indicators stop either way. */
    private void undoPage(int type) {
        // Only load-more advanced the page, so only it is rolled back; e.g. a failed page 3
        // returns page to 2, and the next load-more asks for 3 again.
        if (type == 12346) {
            page--;
        }
        collectionXRefreshV.stopRefresh();
        collectionXRefreshV.stopLoadMore();
    }

    //请求成功后的UI数据
    private void InitRecyclerView(final List<MinePostInfo.ObjectsBean> mPostList, int type) {
        //区分下拉刷新 和  加载更多
        switch (type) {
            case 12345://刷新
                collectionXRefreshV.stopRefresh();
                // A refresh replaces the adapter with a new one over the returned list, dropping
                // every earlier page.
                mAdapter = new MinePostAdapter(R.layout.item_hotpost_rv, mPostList);
                mineCollectionRv.setAdapter(mAdapter);
                mItemOnClick(mPostList);
                break;
            case 12346://更多

                collectionXRefreshV.stopLoadMore();
                mAdapter.addData(mPostList);
                // Rebinds the click listener with the adapter's full list so that positions in the
                // appended rows index into the right items.
                mItemOnClick(mAdapter.getData());
                break;
        }
        // The empty view is set only when the whole list is empty, e.g. a first refresh that
        // returns no posts.
        if (mAdapter.getData().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mineCollectionRv.getParent(), false);
            mAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * The listener looks up the clicked position in the given list, so that list must be the
     * adapter's current data. It opens mWebActivity with the article address built from the post's
     * oId, plus the id and articleType as extras.
     */
    private void mItemOnClick(final List<MinePostInfo.ObjectsBean> mPostList) {
        //RecyclerView条目的点击事件
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String URL = "http://www.app-server.example/SinoCommunity/app_bbs_circle/getArticleForId.do?articleId="+mPostList.get(position).oId;
                Intent WebIntent = new Intent(MinePost.this, mWebActivity.class);
                WebIntent.putExtra("vcJumpLink", URL);
                WebIntent.putExtra("vcTitle","论坛");
                WebIntent.putExtra("articleId",mPostList.get(position).oId);
                WebIntent.putExtra("dataType",mPostList.get(position).articleType);
                startActivity(WebIntent);
            }
        });
    }

    private void initRefulsh() {
        // Enables pull-up loading; both listener callbacks below route into RefreshType.
        collectionXRefreshV.setPullLoadEnable(true);
        collectionXRefreshV.setSilenceLoadMore(true);
        collectionXRefreshV.setPinnedTime(1000);
        collectionXRefreshV.setMoveForHorizontal(true);
        collectionXRefreshV.setAutoLoadMore(true);
        //设置下拉样式
        collectionXRefreshV.setCustomHeaderView(new SmileyHeaderView(getApplicationContext()));

        // Both gestures go through RefreshType, so the page counter is set the same way as for the
        // first load.
        collectionXRefreshV.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                RefreshType(12345);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                RefreshType(12346);
            }
        });
        collectionXRefreshV.setPreLoadCount(5);
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
