/*
 * Shows the user's collected forum posts in a list and opens a post in a web page screen when a
 * row is tapped. Each onResume shows a progress dialog and requests the collection. The response
 * callback closes the dialog and, when a body arrives, rebuilds the list with a fresh adapter.
 * onCreate must run first, since it binds the views, turns off pull-to-refresh on the wrapping
 * XRefreshView and adds the row divider a single time.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.activity.forum.mWebActivity;
import cn.calvarex.mobile.smart.community.adapter.forumadapter.MineCollectionAdapter;
import cn.calvarex.mobile.smart.community.model.CollectionListInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MineCollection extends BaseActivity {

    @BindView(R.id.mine_collection_rv)
    RecyclerView mineCollectionRv;

    @BindView(R.id.collection_xRefreshV)
    XRefreshView collectionXRefreshV;

    /**
     * Replaced with a new instance on every successful load, so it only holds the latest
     * response's list.
     */
    private MineCollectionAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        // Pull refresh is off, so the list is reloaded only through onResume.
        collectionXRefreshV.setPullRefreshEnable(false );
        mineCollectionRv.addItemDecoration(new ListViewDecoration());

    }

    @Override
    protected void onResume() {
        // The dialog stays open until the request's onResponse runs.
        DialogShow.showRoundProcessDialog(this);
        InitDate();
        super.onResume();
    }

    @OnClick(R.id.collection_back)
    public void OnClick(View view) {
        finish();
    }

    private void InitDate() {
        // getCollection takes no arguments here; the request runs asynchronously and its result
        // arrives through the callback below.
        Call<CollectionListInfo> mCall = HttpUtils.getInstance().getCollection();
        mCall.enqueue(new Callback<CollectionListInfo>() {
            @Override
            public void onResponse(Call<CollectionListInfo> call, Response<CollectionListInfo> response) {
                super.onResponse(call, response);
                DialogShow.closeDialog();
                // Without a body there is no list to show; otherwise the list is passed to the adapter as it stands.
                if (response.body() == null) {
                    return;
                }
                InitRecyclerView(response.body().objects);
            }
        });
    }

    /**
     * Runs on every resume; the ListViewDecoration is added once in onCreate, not here.
     */
    private void InitRecyclerView(final List<CollectionListInfo.ObjectsBean> mCollectionList) {
        mineCollectionRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineCollectionAdapter(R.layout.item_hotpost_rv, mCollectionList);
        mineCollectionRv.setAdapter(mAdapter);
        // An empty list gets the empty_view layout in place of rows; it is inflated against the
        // RecyclerView's parent for layout params but not attached, so the adapter owns it.
        if (mAdapter.getData().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mineCollectionRv.getParent(), false);
            mAdapter.setEmptyView(emptyView);
        }
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The click position indexes the same list given to the adapter, so row i opens
                // the article with mCollectionList.get(i).oId, which is appended as the articleId
                // query parameter.
                String URL = "http://www.forum-host.example/community/app_bbs_circle/getArticleForId.do?articleId="+mCollectionList.get(i).oId;
                Intent WebIntent = new Intent(MineCollection.this,mWebActivity.class);
                // mWebActivity receives the built link, a fixed title, the article id again and
                // the article type under these keys.
                WebIntent.putExtra("vcJumpLink",URL);
                WebIntent.putExtra("vcTitle","论坛");
                WebIntent.putExtra("articleId",mCollectionList.get(i).oId);
                WebIntent.putExtra("dataType",mCollectionList.get(i).articleType);
                startActivity(WebIntent);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
