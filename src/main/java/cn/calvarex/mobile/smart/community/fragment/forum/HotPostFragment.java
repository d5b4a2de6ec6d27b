/*
 * Shows a paged list of forum posts for the area stored in preferences, fetched five per request
 * over Retrofit. Pull-down calls RefreshType with code 12345, which resets page to 1 and builds a
 * new adapter. Pull-up or auto load calls it with 12346, which raises page and appends to the
 * adapter. loadData sends the request and passes a non-empty result to InitRecyclerView, which
 * stops the matching indicator and rebinds the click handlers; a failed load-more rolls page back.
 * Tapping a row records its oId in a preferences file and opens the post in a web screen, tapping
 * a child view opens the author's profile, and an EventBus message with what 100011 redraws the
 * rows.
 */
package cn.calvarex.mobile.smart.community.fragment.forum;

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

public class HotPostFragment extends BaseFragment {
    @BindView(R.id.hotePost_XRefresh)
    XRefreshView hotePostXRefresh;
    /**
     * Next page to request, counted from 1; for example, after a refresh and two successful
     * load-mores it is 3, and up to 15 posts are shown.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int row = 5;
    private HotPostRvAdapter mAdapter;

    private View mView;
    @BindView(R.id.hotePost_RV)
    RecyclerView hotePostRV;

    private List<HotPostInfo.HotPost> mHotPost;
    /**
     * Preferences file that records the oId of each post the user has opened; the editor below is
     * created once and reused by the row click handler.
     */
    private SharedPreferences mySharedPreferences;
    private SharedPreferences.Editor mEditor;
    private AreaInfo.ObjectsBean areaInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_hotepost, null);
        // Mode 0 is Context.MODE_PRIVATE.
        mySharedPreferences = getActivity().getSharedPreferences("HotPostoId", 0);
        mEditor = mySharedPreferences.edit();
        // Binding must come before initRefulsh and the RecyclerView setup, because both use the
        // bound views.
        ButterKnife.bind(this, mView);
        // Registered here and unregistered in onDestroy, so onShowMessageEvent only runs while the
        // fragment exists.
        EventBus.getDefault().register(this);//注册事件
        initRefulsh();
        hotePostRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotePostRV.addItemDecoration(new ListViewDecoration());
        // First load: page 1 with no progress dialog.
        RefreshType(12345, false);
        return mView;
    }

    /**
     * 发表帖子
     */
    @OnClick(R.id.floatingActionButton)
    public void OnClick(View view) {
        Intent HotPostIntent = new Intent(getActivity(), PublicshPostActivity.class);
        startActivity(HotPostIntent);
    }

    private void RefreshType(int RefreshType, boolean isShowDialog) {
        switch (RefreshType) {
            case 12345:
                page = 1;
                if (isShowDialog)
                    DialogShow.showRoundProcessDialog(getActivity());
                loadData(RefreshType);
                break;
            case 12346:
                // The page is raised before the request is sent, and onFailure lowers it again
                // if the request fails.
                page++;
                if (isShowDialog)
                    DialogShow.showRoundProcessDialog(getActivity());
                loadData(RefreshType);
                break;
        }
    }

    private void loadData(final int refreshType) {
        // getAreaId gives -1 and shows a toast when no area was chosen, and the request is still
        // sent with that -1.
        Call<HotPostInfo> call = HttpUtils.getInstance().hotPost(page, row, getAreaId(), null);
        call.enqueue(new Callback<HotPostInfo>() {
            @Override
            public void onResponse(Call<HotPostInfo> call, Response<HotPostInfo> response) {
                // On a non-200 status a load-more undoes its page increment, so the same page is
                // asked for again next time.
                if (response.code() != 200) {
                    if (refreshType == 12346)
                        page--;
                    DialogShow.closeDialog();
                    hotePostXRefresh.stopRefresh();
                    hotePostXRefresh.stopLoadMore();
                }
                // A non-empty page goes to InitRecyclerView, which stops the indicators itself; an
                // empty page is taken as the end of the list, so the indicators stop here and a
                // toast says there is no more data.
                if (response.body() != null)
                    if (!response.body().getObjects().isEmpty()) {
                        InitRecyclerView(response.body().getObjects(), refreshType);
                    } else {
                        DialogShow.closeDialog();
                        hotePostXRefresh.stopRefresh();
                        hotePostXRefresh.stopLoadMore();
                        ToastUtils.showToast(getActivity(), "暂无更多数据");
                    }
            }

            @Override
            public void onFailure(Call<HotPostInfo> call, Throwable t) {
                // Network failure: a load-more rolls page back by one, for example from 3 to 2, so
                // the next pull-up retries page 3.
                if (refreshType == 12346)
                    page--;
                hotePostXRefresh.stopRefresh();
                hotePostXRefresh.stopLoadMore();
            }
        });
    }

    private void InitRecyclerView(List<HotPostInfo.HotPost> mHotPost, int refreshType) {
        switch (refreshType) {
            case 12345:
                // A refresh replaces the adapter, so rows from earlier pages are dropped and
                // position 0 is again the first post of page 1.
                mAdapter = new HotPostRvAdapter(R.layout.item_hotpost_rv, mHotPost, getActivity(),0);
                hotePostRV.setAdapter(mAdapter);
                hotePostXRefresh.stopRefresh();
                DialogShow.closeDialog();
                mItemOnClick(mHotPost);
                break;
            case 12346:
                // Load-more appends, then rebinds the listeners over adapter.getData(), so a tap
                // at position i can reach rows from every loaded page.
                mAdapter.addData(mHotPost);
                hotePostXRefresh.stopLoadMore();
                DialogShow.closeDialog();
                mItemOnClick(mAdapter.getData());
                break;
        }
    }

    /**
     * Both listeners look up the tapped row by adapter position in the list given here, so that
     * list must hold the same rows in the same order as the adapter.
     */
    private void mItemOnClick(final List<HotPostInfo.HotPost> mHotPost) {
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent mIntent = new Intent(getActivity(), FriendshipDetailsActivity.class);
                mIntent.putExtra("userId", mHotPost.get(i).articleAuthorId);
                mIntent.putExtra("userAvatarURL", mHotPost.get(i).userAvatarURL);
                mIntent.putExtra("userNickname", mHotPost.get(i).userNickname);
                mIntent.putExtra("leftTitle", "返回");
                startActivity(mIntent);
            }
        });
        //点击item跳转
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                                        @Override
                                                        public void onItemClick(View view, int i) {
                                                            // The oId is stored once, as both key and value;
                                                            // commit writes it to disk before returning.
                                                            if (mySharedPreferences.getString(mHotPost.get(i).oId, null) == null) {
                                                                mEditor.putString(mHotPost.get(i).oId, mHotPost.get(i).oId);
                                                                mEditor.commit();
                                                            }
                                                            // The article page address is built from the post's
                                                            // oId; the same oId is also passed as an extra.
                                                            String URL = "http://forum.example/SinoCommunity/app_bbs_circle/getArticleForId.do?articleId=" + mHotPost.get(i).oId;
                                                            Intent WebIntent = new Intent(getActivity(), mWebActivity.class);
                                                            WebIntent.putExtra("vcJumpLink", URL);
                                                            WebIntent.putExtra("vcTitle", "论坛");
                                                            WebIntent.putExtra("articleId", mHotPost.get(i).oId);
                                                            WebIntent.putExtra("articleId", mHotPost.get(i).oId);
                                                            WebIntent.putExtra("articleTitle", mHotPost.get(i).articleTitle);
                                                            WebIntent.putExtra("articleContent", mHotPost.get(i).articleContent);
                                                            WebIntent.putExtra("dataType", mHotPost.get(i).articleType);
                                                            WebIntent.putExtra("RushType",0);
                                                            startActivity(WebIntent);
                                                        }
                                                    }
        );
    }

    private void initRefulsh() {
        // 设置是否可以上拉加载
        hotePostXRefresh.setPullLoadEnable(true);
        // 设置上拉加载是否静默，上拉加载更多的时候界面是否刷新
        hotePostXRefresh.setSilenceLoadMore(true);
        // 设置刷新完成以后，headerview固定的时间
        hotePostXRefresh.setPinnedTime(1000);
        // 设置上拉刷新是否可以左右滑动
        hotePostXRefresh.setMoveForHorizontal(true);
        // Load-more also starts on its own near the end of the list, with the pre-load count set
        // below.
        hotePostXRefresh.setAutoLoadMore(true);
        //设置header,可以不用，使用默认的
        hotePostXRefresh.setCustomHeaderView(new SmileyHeaderView(getContext()));
        // Pull-down maps to refresh (12345) and pull-up to load-more (12346); neither shows the
        // progress dialog, because the refresh view shows its own indicator.
        hotePostXRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                RefreshType(12345, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                RefreshType(12346, false);
            }
        });
        hotePostXRefresh.setPreLoadCount(5);
    }

    /**
     * 获取区域ID，未选择区域时返回-1
     */
    public int getAreaId() {
        // Reads the stored area each time, so a change made on another screen is picked up by the
        // next request.
        int AreaId = -1;
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        if (areaInfo != null) {
            AreaId = areaInfo.getNId();
        } else {
            ToastUtils.showToast(getActivity(), "请先回到首页选择区域");
        }
        return AreaId;
    }

    /***********************************
     * EventBus
     *******************************************/
    @Subscribe
    public void onShowMessageEvent(Message msg) {
        // Only what 100011 is handled; the null check covers a message that arrives before the
        // first page has built the adapter.
        switch (msg.what) {
            case 100011:
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
