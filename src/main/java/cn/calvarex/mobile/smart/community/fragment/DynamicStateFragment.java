/*
 * Shows a paged list of one store's posts, driven by EventBus messages. A message carrying either
 * a shop-info object (1000040) or a store-module object (100004) sets which one is current through
 * wherePage and starts a first-page load. The refresh view's load-more listener then fetches
 * further pages of Row items for the same store. A first page replaces the adapter and later pages
 * are appended. Item clicks open a comment screen or an image viewer, or send a like toggle that
 * is rolled back if the request fails. Page, Index, wherePage and the two store objects are state
 * shared by all these callbacks.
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
import cn.calvarex.mobile.smart.community.activity.DStateCommentActivity;
import cn.calvarex.mobile.smart.community.activity.FoodDetailImageActivity;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.DynamicStateAdapte;
import cn.calvarex.mobile.smart.community.adapter.EmptyAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.MyShopInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.StoreDynamic;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DynamicStateFragment extends BaseFragment {

    private View mView;

    @BindView(R.id.custom_view)
    XRefreshView xrefreshView;
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mDetailRV;

    private DynamicStateAdapte mAdapter;

    /**
     * Page is the 1-based page last requested: a reload sets it to 1, and load-more increments it
     * before the request and decrements it again when that request fails. Row is the item count
     * asked for per request.
     */
    private int Page = 0;
    private int Row = 5;

    private StoreModule.ObjectsBean ObjectsBeanData;
    private MyShopInfo.ObjectsBean MyShopInfo;
    /**
     * 0 means the current store is MyShopInfo, keyed by nStoreId; any other value means
     * ObjectsBeanData, keyed by nId. It is taken from msg.arg1 of the store messages.
     */
    private int wherePage;

    /**
     * Position of the item last tapped to open the comment screen; message 100007 writes its
     * results back into the item at this position.
     */
    private int Index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_dynamicstate, null);
        ButterKnife.bind(this, mView);
        // Registered here and unregistered in onDestroyView, so messages are received only while
        // the view exists.
        EventBus.getDefault().register(this);
        mDetailRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRefulsh();
        return mView;
    }

    private void initRefulsh() {
        // Pull-down refresh is off, so only EventBus messages reload page 1, while pulling up or
        // auto load-more fetches the next page.
        xrefreshView.setPullRefreshEnable(false);
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setSilenceLoadMore(true);
        xrefreshView.setPinnedTime(1000);
        xrefreshView.setMoveForHorizontal(true);
        xrefreshView.setAutoLoadMore(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                // Until a store message has arrived, the store object chosen by wherePage is null,
                // so loading is stopped instead of dereferencing it.
                if (wherePage == 0 ? MyShopInfo == null : ObjectsBeanData == null) {
                    xrefreshView.stopLoadMore();
                    return;
                }
                if (wherePage == 0) {
                    refreshandloadMore(12346, MyShopInfo.nStoreId);
                } else {
                    refreshandloadMore(12346, ObjectsBeanData.nId);
                }
            }
        });
        xrefreshView.setPreLoadCount(5);
    }

    //订阅方法,
    // 用来接收事件
    @Subscribe
    public void onShowMessageEvent(Message msg) {
        // obj must be a StoreModule.ObjectsBean, or the cast throws; arg1 carries the wherePage
        // value.
        if (msg.what == 100004) {
            ObjectsBeanData = (StoreModule.ObjectsBean) msg.obj;
            wherePage = msg.arg1;
            refreshandloadMore(12345, ObjectsBeanData.nId);

        }
        if (msg.what == 1000040) {
            MyShopInfo = (cn.calvarex.mobile.smart.community.model.MyShopInfo.ObjectsBean) msg.obj;
            wherePage = msg.arg1;
            refreshandloadMore(12345, MyShopInfo.nStoreId);
        }
        // 100005 reloads the store already chosen; it is ignored until one of the two messages
        // above has arrived.
        if (msg.what == 100005) {
            if (wherePage == 0 ? MyShopInfo == null : ObjectsBeanData == null) {
                return;
            }
            if (wherePage == 0) {
                refreshandloadMore(12345, MyShopInfo.nStoreId);
            } else {
                refreshandloadMore(12345, ObjectsBeanData.nId);
            }

        }


        if (msg.what == 100007) {
            // Copies the vote, like count and comment count from the message into the item at
            // Index. msg.obj must be an Integer, because the cast unboxes it.
            List<StoreDynamic.DynamicBean> mDynamicBean =  mAdapter.getData();
            mDynamicBean.get(Index).bVote = msg.arg1;
            mDynamicBean.get(Index).nLikeCount = msg.arg2;
            mDynamicBean.get(Index).commentCount = (int) msg.obj;
            mAdapter.notifyItemChanged(Index);
        }


        // Reloads only the shop-info store, whatever wherePage is, and does nothing before a
        // shop-info message has arrived.
        if (msg.what == 10008) {
            if (MyShopInfo == null) {
                return;
            }
            refreshandloadMore(12345, MyShopInfo.nStoreId);
        }
    }

    //下拉刷新或者上拉加载，更多
    public void refreshandloadMore(int typeRefresh, int storeId) {
        // 12345 reloads from page 1 and 12346 fetches the next page; any other value does nothing.
        // For example, after a reload Page is 1, and two load-mores then request pages 2 and 3.
        switch (typeRefresh) {
            case 12345:
                //刷新数据
                Page = 1;
                loadData(storeId);
                break;
            case 12346:
                //加载更多
                Page++;
                loadMoreData(storeId);
                break;
        }
    }

    //初始加载数据
    private void loadData(int storeId) {
        Call<StoreDynamic> call = HttpUtils.getInstance().getStoreDynamic(Page, Row, storeId);
        call.enqueue(new Callback<StoreDynamic>() {
            @Override
            public void onResponse(Call<StoreDynamic> call, Response<StoreDynamic> response) {
                if (response.code() == 200) {
                    List<StoreDynamic.DynamicBean> mDynamicBean = response.body().getObjects();
                    // An empty first page swaps in an EmptyAdapter with one placeholder text,
                    // while mAdapter still refers to the previous list adapter.
                    if (!mDynamicBean.isEmpty()) {
                        initView(mDynamicBean);
                    } else {
                        ToastUtils.showToast(getContext(), "未查询到信息");
                        if (mDynamicBean.isEmpty()) {
                            List<String> mEmptyList = new ArrayList<String>();
                            mEmptyList.add("暂时没有动态");
                            EmptyAdapter mEmptyAdapter = new EmptyAdapter(R.layout.item_empty, mEmptyList);
                            mDetailRV.setAdapter(mEmptyAdapter);
                        }
                    }
                } else {
                    ToastUtils.showToast(getContext(), "网络连接失败");
                }
            }
        });
    }

    //加载更多数据
    private void loadMoreData(int storeId) {
        Call<StoreDynamic> call = HttpUtils.getInstance().getStoreDynamic(Page, Row, storeId);
        call.enqueue(new Callback<StoreDynamic>() {
            @Override
            public void onResponse(Call<StoreDynamic> call, Response<StoreDynamic> response) {
                if (response.code() == 200) {
                    List<StoreDynamic.DynamicBean> mDynamicBean = response.body().getObjects();
                    if (!mDynamicBean.isEmpty()) {
                        initView(mDynamicBean);
                    } else {
                        // An empty page leaves Page advanced, so the next load-more asks for the
                        // page after it.
                        xrefreshView.stopLoadMore();
                        ToastUtils.showToast(getContext(), "未查询到信息");
                    }
                } else {
                    // Rolls the page back so that the same page is requested again next time.
                    Page--;
                    xrefreshView.stopLoadMore();
                    ToastUtils.showToast(getContext(), "网络连接失败");
                }
            }

            @Override
            public void onFailure(Call<StoreDynamic> call, Throwable t) {
                super.onFailure(call, t);
                Page--;
                xrefreshView.stopLoadMore();
            }
        });
    }

    //对集合数据的处理
    private void initView(final List<StoreDynamic.DynamicBean> mDynamicBean) {
        // Page 1 means a fresh load: a new adapter replaces the old one and message 100006 is
        // posted on EventBus. This fragment itself ignores 100006.
        if (Page == 1) {
            mAdapter = new DynamicStateAdapte(R.layout.item_dynamicstate, mDynamicBean);
            mDetailRV.setAdapter(mAdapter);
            //给ITEM子控件添加事件
            InitOnClick(mDynamicBean);
            //EventBus发送消息
            Message msg = Message.obtain();
            msg.what = 100006;
            EventBus.getDefault().post(msg);
        } else {
            //设置RecyclerView分页
            mAdapter.addData(mDynamicBean);
            InitOnClick(mAdapter.getData());
            xrefreshView.stopLoadMore();
        }
    }

    //给ITEM子控件添加事件
    private void InitOnClick(final List<StoreDynamic.DynamicBean> mDynamicBean) {
        //添加 Item 点击事件
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击动态，传mDynamicBean和wherePage值到DStateCommentActivity
                Intent DynamicStateIntent = new Intent(getActivity(), DStateCommentActivity.class);
                // Both branches pass wherePage and the tapped item; they differ only in which
                // store object is sent, under the key MyShopInfo or ObjectsBeanData.
                if (wherePage == 0) {
                    DynamicStateIntent.putExtra("wherePage", wherePage);
                    DynamicStateIntent.putExtra("MyShopInfo", MyShopInfo);
                    DynamicStateIntent.putExtra("mDynamicBean", (Serializable) mDynamicBean.get(position));
                } else {
                    DynamicStateIntent.putExtra("wherePage", wherePage);
                    DynamicStateIntent.putExtra("ObjectsBeanData", ObjectsBeanData);
                    DynamicStateIntent.putExtra("mDynamicBean", (Serializable) mDynamicBean.get(position));
                }
                // Remembered so that the 100007 reply updates this row.
                Index = position;

                startActivity(DynamicStateIntent);
            }
        });
        //添加 子控件 点击事件
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            //点赞与否的判断,没有登录去登录，登陆了就点赞
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.dynamicstate_love_ll:
                        // When not logged in, this only opens the login screen and sends no vote.
                        if (!App.LoginState) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                        if (App.LoginState) {
                            TextView mItemText = (TextView) view.findViewById(R.id.dynamicstate_love);
                            ImageView mItemImg = (ImageView) view.findViewById(R.id.dynamicstate_love_img);
                            // The vote is toggled locally before the request, for example from 0
                            // with 4 likes to 1 with 5, and callIsLike sends the new bVote. The
                            // progress dialog is closed in the response callback.
                            if (mDynamicBean.get(position).bVote == 0) {
                                mDynamicBean.get(position).bVote = 1;
                                mDynamicBean.get(position).nLikeCount = mDynamicBean.get(position).nLikeCount + 1;
                                callIsLike(position, mDynamicBean, mItemImg, mItemText);
                                DialogShow.showRoundProcessDialog(getActivity());
                            } else {
                                mDynamicBean.get(position).bVote = 0;
                                mDynamicBean.get(position).nLikeCount = mDynamicBean.get(position).nLikeCount - 1;
                                callIsLike(position, mDynamicBean, mItemImg, mItemText);
                                DialogShow.showRoundProcessDialog(getActivity());
                            }
                        }
                        break;
                    case R.id.dynamicstate_gridview_ll:
                        Intent intent = new Intent(getActivity(), FoodDetailImageActivity.class);
                        // Passes the tapped item's urlArray to the image viewer.
                        intent.putExtra("urlArray", (Serializable) mDynamicBean.get(position).urlArray);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    //点赞接口实现
    private void callIsLike(final int Index, final List<StoreDynamic.DynamicBean> mDynamicBean, final ImageView mImg, final TextView mTxt) {
        // Sends the item's nId together with the bVote that has already been flipped by the click.
        Call<ServerResponse> call = HttpUtils.getInstance().dynamicVote(mDynamicBean.get(Index).nId, mDynamicBean.get(Index).bVote);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // On failure the local toggle is rolled back, so the data keeps the server's
                // vote and the view is not redrawn.
                if (response.body() != null && response.body().getnRes() == 1) {
                    //请求成功
                    if (mDynamicBean.get(Index).bVote == 0) {
                        mImg.setBackgroundResource(R.mipmap.unlove);
                        if (mDynamicBean.get(Index).nLikeCount > 0) {
                            mTxt.setText(mDynamicBean.get(Index).nLikeCount + "");
                        } else {
                            mTxt.setText("赞");
                        }
                    }
                    if (mDynamicBean.get(Index).bVote == 1) {
                        mImg.setBackgroundResource(R.mipmap.love);
                        if (mDynamicBean.get(Index).nLikeCount > 0) {
                            mTxt.setText(mDynamicBean.get(Index).nLikeCount + "");
                        } else {
                            mTxt.setText("赞");
                        }
                    }
                    DialogShow.closeDialog();
                } else {
                    //请求失败
                    undoVote();
                    DialogShow.closeDialog();
                    ToastUtils.showToast(getActivity(), "点赞失败");
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                super.onFailure(call, t);
                undoVote();
            }

            /** Takes back the vote that the click handler flipped before the request. */
            private void undoVote() {
                // Inverts whatever vote the item now holds, for example 1 with 5 likes back to 0
                // with 4, which restores the state from before the click.
                if (mDynamicBean.get(Index).bVote == 1) {
                    mDynamicBean.get(Index).bVote = 0;
                    mDynamicBean.get(Index).nLikeCount = mDynamicBean.get(Index).nLikeCount - 1;
                } else {
                    mDynamicBean.get(Index).bVote = 1;
                    mDynamicBean.get(Index).nLikeCount = mDynamicBean.get(Index).nLikeCount + 1;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in onCreateView, so a destroyed view no longer receives
        // messages.
        EventBus.getDefault().unregister(this);
    }
}
