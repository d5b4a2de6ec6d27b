/*
 * Shows a paged list of the newest forum posts for the area saved in preferences. Pull-down calls
 * RefreshType with 12345, which reloads page 1 and replaces the adapter. Load-more calls it with
 * 12346, which requests the next page and appends it. Both paths share the page counter and the
 * mAdapter field, which the Retrofit callbacks read and adjust. Tapping a row opens the post in a
 * web screen and records its id in SharedPreferences. Tapping a child view opens the author's
 * page. An EventBus message with what 100111 redraws the list.
 */
package cn.calvarex.mobile.smart.community.fragment.forum;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.PublicshPostActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.forum.FriendshipDetailsActivity;
import cn.calvarex.mobile.smart.community.activity.forum.mWebActivity;
import cn.calvarex.mobile.smart.community.adapter.forumadapter.HotPostRvAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.HotPostInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 最新帖子的论坛界面
 */

public class NesPostFragment extends BaseFragment {
    private View mView;
    /**
     * Preferences file "NewPostoId" gets one entry per opened post, with the post id as both key
     * and value; the item click listener writes it.
     */
    private SharedPreferences mySharedPreferences;
    private SharedPreferences.Editor mEditor;
    @BindView(R.id.new_Post_RV)
    RecyclerView newPostRV;
    @BindView(R.id.new_Post_XRefresh)
    XRefreshView newPostXRefresh;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_new_post,null);
        mySharedPreferences = getActivity().getSharedPreferences(
                "NewPostoId", Activity.MODE_PRIVATE);
        mEditor = mySharedPreferences.edit();
        // Binding must come before initRefulsh and the RecyclerView setup below, because both use
        // the bound views.
        unbinder = ButterKnife.bind(this, mView);
        // EventBus refuses to register the same subscriber twice, so the check keeps a re-created
        // view from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRefulsh();
        newPostRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        newPostRV.addItemDecoration(new ListViewDecoration());
        // First load sets page to 1 and shows no progress dialog.
        RefreshType(12345,false);
        return mView;
    }
    private HotPostRvAdapter mAdapter;
    private List<HotPostInfo.HotPost> mHotPost;
    @OnClick({R.id.floatingActionButton})
    public void OnClick(View view) {
        Intent NewsPostIntent = new Intent(getActivity(),PublicshPostActivity.class);
        startActivity(NewsPostIntent);
    }
    /**
     * 12345 is the pull-down path and 12346 the load-more path, as wired in initRefulsh.
     * ShowDialog adds a blocking progress dialog; every caller here passes false.
     */
    private void RefreshType(int type,boolean ShowDialog){
        switch (type){
            case 12345:
                page = 1;
                if (ShowDialog){
                    DialogShow.showRoundProcessDialog(getActivity());
                }
                loadData(12345);
                break;
            case 12346:
                // page is incremented before the request; a failure or non-200 reply lowers it
                // again, while an empty page leaves it advanced.
                if (mAdapter == null){
                    // Example: no adapter yet and page is 1, so page goes 0 then 1, and a
                    // load-more before any data fetches the first page.
                    page = 0;
                }
                page++;
                if (ShowDialog){
                    DialogShow.showRoundProcessDialog(getActivity());
                }
                loadData(12346);
                break;
        }
    }
    /**
     * Page number is 1-based and is shared with the load-more path. row is the page size, so 5
     * posts are requested per call.
     */
    private int page = 1;
    private int row = 5;
    private void loadData(int type){
        // getAreaId returns -1 when no area is saved, and the request is still sent with it.
        Call<HotPostInfo> call = HttpUtils.getInstance()
                .hotPost(page,row,getAreaId(),"time");
        call.enqueue(new Callback<HotPostInfo>() {
            @Override
            public void onResponse(Call<HotPostInfo> call, Response<HotPostInfo> response) {
                // After resetting the controls on a non-200 reply, execution still falls through
                // to the body check below.
                if (response.code() != 200){
                    if (type == 12346)
                        page--;
                    DialogShow.closeDialog();
                    newPostXRefresh.stopRefresh();
                    newPostXRefresh.stopLoadMore();
                }
                if (response.body() != null ){
                    // A non-empty page goes to InitRecyclerView, which closes the dialog and stops
                    // the matching refresh state. An empty page stops both states here and shows a
                    // no-more-data toast.
                    if (!response.body().getObjects().isEmpty()){
                        InitRecyclerView(response.body().getObjects(),type);
                    }else {
                        DialogShow.closeDialog();
                        newPostXRefresh.stopRefresh();
                        newPostXRefresh.stopLoadMore();
                        ToastUtils.showToast(getActivity(),"暂无更多数据");
                    }
                }
            }
            @Override
            public void onFailure(Call<HotPostInfo> call, Throwable t) {
                // Failure undoes the load-more increment and stops both refresh states.
                if (type == 12346)
                    page--;
                newPostXRefresh.stopRefresh();
                newPostXRefresh.stopLoadMore();
            }
        });
    }
    /**
     * For 12345 a new adapter replaces the old one. For 12346 the page is appended to the existing
     * adapter, or builds it when no page has loaded yet.
     */
    private void InitRecyclerView(final List<HotPostInfo.HotPost> mHotPost, int type){
        switch (type){
            case 12345:
                mAdapter = new HotPostRvAdapter(R.layout.item_hotpost_rv,mHotPost,
                        getActivity(),1);
                newPostRV.setAdapter(mAdapter);
                newPostXRefresh.stopRefresh();
                DialogShow.closeDialog();
                // The listeners are rebuilt with this page's list, because the new adapter has
                // none.
                mItemOnClick(mHotPost);
                break;
            case 12346:
                if (mAdapter == null){
                    mAdapter = new HotPostRvAdapter(R.layout.item_hotpost_rv,mHotPost,
                            getActivity(),1);
                    newPostRV.setAdapter(mAdapter);
                }else {
                    // addData appends the new page after the posts already shown.
                    mAdapter.addData(mHotPost);
                }
                newPostXRefresh.stopLoadMore();
                DialogShow.closeDialog();
                // The adapter's full data is passed so that click positions cover every loaded
                // page. Example: after two pages of 5, position 7 is the third post of the second
                // page.
                mItemOnClick(mAdapter.getData());
                break;
        }
    }
    /**
     * Both listeners index the captured list directly with the adapter position, so the list must
     * match the adapter's data order.
     */
    private void mItemOnClick(final List<HotPostInfo.HotPost> mHotPost){
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent mIntent = new Intent(getActivity(), FriendshipDetailsActivity.class);
                mIntent.putExtra("userId",mHotPost.get(i).articleAuthorId);
                mIntent.putExtra("userAvatarURL",mHotPost.get(i).userAvatarURL);
                mIntent.putExtra("userNickname",mHotPost.get(i).userNickname);
                mIntent.putExtra("leftTitle","返回");
                startActivity(mIntent);
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The id is stored only on the first open; later opens leave the existing entry
                // untouched.
                if (mySharedPreferences.getString(mHotPost.get(i).oId,null) == null){
                    mEditor.putString(mHotPost.get(i).oId,mHotPost.get(i).oId);
                    mEditor.commit();
                }
                // Detail URL is the fixed endpoint with this post's oId appended as articleId.
                String URL = "http://www.app-server.example/community/app_bbs_circle/getArticleForId.do?articleId="+mHotPost.get(i).oId;
                Intent WebIntent = new Intent(getActivity(), mWebActivity.class);
                WebIntent.putExtra("vcJumpLink",URL);
                WebIntent.putExtra("vcTitle","论坛");
                WebIntent.putExtra("articleId",mHotPost.get(i).oId);
                WebIntent.putExtra("dataType",mHotPost.get(i).articleType);
                WebIntent.putExtra("RushType",1);
                startActivity(WebIntent);
            }
        });
    }

    /**
     * Configures the refresh view so that pull-down reloads page 1 and auto load-more fetches the
     * next page. Load-more runs silently, without a footer view.
     */
    private void initRefulsh() {
        newPostXRefresh.setPullLoadEnable(true);                    //是否可以上拉加载
        newPostXRefresh.setSilenceLoadMore(true);                   //静默加载模式不能设置footerview
        newPostXRefresh.setPinnedTime(1000);
        newPostXRefresh.setMoveForHorizontal(true);
        newPostXRefresh.setAutoLoadMore(true);
        newPostXRefresh.setCustomHeaderView(new SmileyHeaderView(getContext()));
        newPostXRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onRefresh(boolean isPullDown) {
                RefreshType(12345,false);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                RefreshType(12346,false);
            }
        });
        newPostXRefresh.setPreLoadCount(5);
    }
    @Subscribe
    public void onShowMessageEvent(Message msg){
        switch (msg.what){
            // 100111 triggers a redraw of the current list without refetching. mAdapter is null
            // until the first load succeeds.
            case 100111:
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                break;
        }
    }
    private AreaInfo.ObjectsBean areaInfo;
    /**
     * Re-reads the saved area on every call. Returns its nId, or shows a toast and returns -1 when
     * none is saved.
     */
    public int getAreaId(){
        int nId;
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        if (areaInfo != null ){
            nId = areaInfo.getNId();
        }else {
            ToastUtils.showToast(getActivity(),"请先回到首页选择区域");
            nId = -1;
        }
        return nId;
    }
    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView, so a destroyed view
        // stops receiving messages.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
