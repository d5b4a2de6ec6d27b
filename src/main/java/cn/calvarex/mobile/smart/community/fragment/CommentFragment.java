/*
 * Shows a paged list of comments for one store and lets a logged-in user toggle a like on each
 * comment. EventBus messages pick the store and start page-one loads. wherePage picks where the
 * store id comes from: a MyShopInfo bean when it is 0, a StoreModule bean otherwise. Load-more at
 * the bottom goes through the same refreshandloadMore path. loadData fetches Page with Row items,
 * and initView either replaces the adapter on page one or appends on later pages. A like flips the
 * local model before the vote request and is undone unless the server confirms it.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.CommentAdapter;
import cn.calvarex.mobile.smart.community.adapter.EmptyAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.MyShopInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.model.UserComment;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CommentFragment extends BaseFragment {

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView commentRv;
    @BindView(R.id.custom_view)
    XRefreshView xrefreshView;

    /**
     * Store bean delivered by a 100004 message; its nId is used for requests when wherePage is not
     * 0.
     */
    private StoreModule.ObjectsBean ObjectsBeanData;
    /**
     * Shop bean delivered by a 1000040 message; its nStoreId is used for requests when wherePage
     * is 0.
     */
    private MyShopInfo.ObjectsBean MyShopInfo;
    private List<UserComment.Comment> mComment;
    /**
     * Copied from arg1 of the last 100004 or 1000040 message; 0 selects MyShopInfo, any other
     * value selects ObjectsBeanData.
     */
    private int wherePage;
    private CommentAdapter mAdapter;

    /**
     * 1-based page sent to the server; code 12345 resets it to 1, 12346 adds one, and initView
     * branches on it to replace or append.
     */
    private int Page = 1;
    /**
     * Page size sent with every comment request.
     */
    private int Row = 5;

    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_comment, null);
        ButterKnife.bind(this, mView);
        // Registered here so onShowMessageEvent receives posted messages; the matching unregister
        // is in onDestroyView.
        EventBus.getDefault().register(this);
        initRefulsh();
        commentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        return mView;

    }

    private void initRefulsh() {
        // Pull-down refresh is off; reloads of page one arrive through EventBus messages, and only
        // silent, automatic load-more is left to the view.
        xrefreshView.setPullRefreshEnable(false);
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setSilenceLoadMore(true);
        xrefreshView.setPinnedTime(1000);
        xrefreshView.setMoveForHorizontal(true);
        xrefreshView.setAutoLoadMore(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Until a message has supplied the bean that wherePage points to there is no store
                // id, so the footer is stopped and nothing is requested.
                if (wherePage == 0 ? MyShopInfo == null : ObjectsBeanData == null) {
                    xrefreshView.stopLoadMore();
                    return;
                }
                if (wherePage == 0) {
                    // 12346 raises Page before fetching, e.g. from 1 to 2, so the next Row
                    // comments are requested.
                    refreshandloadMore(12346, MyShopInfo.nStoreId);
                } else {
                    refreshandloadMore(12346, ObjectsBeanData.nId);
                }
            }
        });
    }

    /**
     * Each if compares msg.what on its own; messages with any other what are ignored.
     */
    @Subscribe
    public void onShowMessageEvent(Message msg) {
        if (msg.what == 100004) {
            // The bean arrives in obj and the selector in arg1; a null bean still updates
            // wherePage but starts no request.
            ObjectsBeanData = (StoreModule.ObjectsBean) msg.obj;
            wherePage = msg.arg1;
            if (null != ObjectsBeanData) {
                //请求评论列表
                refreshandloadMore(12345, ObjectsBeanData.nId);
            }
        }
        if (msg.what == 1000040) {
            MyShopInfo = (cn.calvarex.mobile.smart.community.model.MyShopInfo.ObjectsBean) msg.obj;
            wherePage = msg.arg1;
            refreshandloadMore(12345, MyShopInfo.nStoreId);
        }
        // Reloads page one from whichever bean wherePage currently selects.
        if (msg.what == 100005) {
            if (wherePage == 0) {
                refreshandloadMore(12345, MyShopInfo.nStoreId);
            } else {
                refreshandloadMore(12345, ObjectsBeanData.nId);
            }
        }
        // Reloads page one from ObjectsBeanData regardless of wherePage.
        if (msg.what == 100008) {
            refreshandloadMore(12345, ObjectsBeanData.nId);
        }
    }

    /**
     * 12345 sets Page to 1 and 12346 adds one before loadData; any other code does nothing.
     */
    public void refreshandloadMore(int typeRefresh, int storeId) {
        switch (typeRefresh) {
            case 12345:
                Page = 1;
                loadData(storeId);
                break;
            case 12346:
                Page++;
                loadData(storeId);
                break;
        }
    }

    private void loadData(int storeId) {
        // Reads the Page field at call time, so refreshandloadMore must set it first.
        Call<UserComment> call = HttpUtils.getInstance().getStoreComment(Page, Row, storeId);
        call.enqueue(new Callback<UserComment>() {
            @Override
            public void onResponse(Call<UserComment> call, Response<UserComment> response) {
                // Only HTTP 200 counts as success; any other status stops the footer and shows a
                // toast.
                if (response.code() == 200) {
                    List<UserComment.Comment> mComment = response.body().getObjects();
                    initView(mComment);
                    xrefreshView.stopLoadMore();
                } else {
                    xrefreshView.stopLoadMore();
                    ToastUtils.showToast(getContext(), "评论网络连接失败");
                }
            }
        });
    }

    /**
     * On page 1 an empty result gets an EmptyAdapter with one placeholder line, otherwise a new
     * CommentAdapter; either way message 100006 is posted afterwards. Later pages append to
     * mAdapter.
     */
    private void initView(List<UserComment.Comment> mComment) {
        if (Page == 1) {
            if (mComment.isEmpty()) {
                List<String> mEmptyList = new ArrayList<>();
                mEmptyList.add("暂时没有评论");
                EmptyAdapter mEmptyAdapter = new EmptyAdapter(R.layout.item_empty, mEmptyList);
                commentRv.setAdapter(mEmptyAdapter);
            } else {
                mAdapter = new CommentAdapter(R.layout.item_comment, mComment);
                commentRv.setAdapter(mAdapter);
                initOnClick(mComment);
            }
            Message msg = Message.obtain();
            msg.what = 100006;
            EventBus.getDefault().post(msg);
        } else {
            if (!mComment.isEmpty()) {
                mAdapter.addData(mComment);
                // Rebinding with the adapter's full data makes click position i index old and new
                // rows alike, not just the last page.
                initOnClick(mAdapter.getData());
                xrefreshView.stopLoadMore();
            } else {
                // An empty later page only shows a toast and leaves the list as it is.
                ToastUtils.showToast(getContext(), "未查询到信息");
            }
        }
    }

    /**
     * Only clicks on the like area are handled; i is used as an index into the list passed in
     * here.
     */
    private void initOnClick(final List<UserComment.Comment> mComment) {
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.comment_love_ll:
                        // A logged-out user is sent to LoginActivity; the state is read again
                        // below, so the vote runs only if App.LoginState is true at that point.
                        if (!App.LoginState) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                        if (App.LoginState) {
                            ImageView mLikeImg = (ImageView) view.findViewById(R.id.comment_love_img);
                            TextView mLikeTxt = (TextView) view.findViewById(R.id.comment_love_text);
                            // The model is flipped before the request: bVote 0 becomes 1 and the
                            // count rises (e.g. 4 to 5), 1 becomes 0 and it falls. callIsLike then
                            // sends the new bVote. The progress dialog is closed by the callback.
                            if (mComment.get(i).getBVote() == 0) {
                                mComment.get(i).setBVote(1);
                                mComment.get(i).setNLikeCount(mComment.get(i).getNLikeCount() + 1);
                                callIsLike(i, mComment, mLikeImg, mLikeTxt);
                                DialogShow.showRoundProcessDialog(getActivity());
                            } else {
                                mComment.get(i).setBVote(0);
                                mComment.get(i).setNLikeCount(mComment.get(i).getNLikeCount() - 1);
                                callIsLike(i, mComment, mLikeImg, mLikeTxt);
                                DialogShow.showRoundProcessDialog(getActivity());
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends the comment id with its already flipped bVote; on success the icon and text are
     * redrawn from the model, with a fixed label in place of a count of 0 or less.
     */
    private void callIsLike(final int Index, final List<UserComment.Comment> mComment, final ImageView mImg, final TextView mTxt) {
        Call<ServerResponse> call = HttpUtils.getInstance().commentVote(mComment.get(Index).getNId(), mComment.get(Index).getBVote());
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // Icon and count are only redrawn when nRes is 1; otherwise the local model is set
                // back to its previous state, which the view still shows.
                if (response.body() != null && response.body().getnRes() == 1) {
                    if (mComment.get(Index).getBVote() == 0) {
                        mImg.setBackgroundResource(R.mipmap.unlove);
                        if (mComment.get(Index).getNLikeCount() > 0) {
                            mTxt.setText(mComment.get(Index).getNLikeCount() + "");
                        } else {
                            mTxt.setText("赞");
                        }
                    }
                    if (mComment.get(Index).getBVote() == 1) {
                        mImg.setBackgroundResource(R.mipmap.love);
                        if (mComment.get(Index).getNLikeCount() > 0) {
                            mTxt.setText(mComment.get(Index).getNLikeCount() + "");
                        } else {
                            mTxt.setText("赞");
                        }
                    }
                    DialogShow.closeDialog();
                } else {
                    undoVote();
                    DialogShow.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure also takes the vote back.
                undoVote();
            }

            /** Takes back the vote that the click handler flipped before the request. */
            private void undoVote() {
                UserComment.Comment comment = mComment.get(Index);
                // E.g. a flipped vote of 1 with 5 likes returns to 0 with 4; a flipped 0 returns
                // to 1 with one more like.
                if (comment.getBVote() == 1) {
                    comment.setBVote(0);
                    comment.setNLikeCount(comment.getNLikeCount() - 1);
                } else {
                    comment.setBVote(1);
                    comment.setNLikeCount(comment.getNLikeCount() + 1);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops messages reaching the fragment once its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
