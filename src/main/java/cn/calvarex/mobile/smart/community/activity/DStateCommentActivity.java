/*
 * Shows one store post with its comment list and lets the user like or unlike it, post comments or
 * replies, and delete comments by swiping. On start, the post and its store are read from the
 * Intent, the like and comment counters are set up, the refresh view and header are prepared, and
 * page 1 of comments is requested. Refresh replaces the shared comment list and builds a new
 * adapter, while load-more appends to that list and notifies the adapter. Like, comment and delete
 * results change the local counters only when the server answers nRes == 1. On leaving, the
 * current values are compared with their starting copies to decide whether to post an EventBus
 * message.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.DStateCommentAdapter;
import cn.calvarex.mobile.smart.community.adapter.DynamicSateGridViewAdapter;
import cn.calvarex.mobile.smart.community.listener.OnItemClickListener;
import cn.calvarex.mobile.smart.community.model.DynamicComment;
import cn.calvarex.mobile.smart.community.model.DynamicCommentInfo;
import cn.calvarex.mobile.smart.community.model.MyShopInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.StoreDynamic;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.MyGridView;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the paging position, the like and comment counters and their starting copies, and the
 * comment list that the refresh, load-more, reply and delete paths all read and change.
 */
public class DStateCommentActivity extends BaseActivity {

    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Kept after getIntentData so InitHeadView can read the store extra that status selects.
     */
    private Intent getData;
    private MyShopInfo.ObjectsBean MyShopInfo;
    private StoreModule.ObjectsBean ObjectsBeanData;
    private StoreDynamic.DynamicBean mDynamicBean;
    /**
     * Read from the "wherePage" extra, with -1 as the default. Only 0 selects the MyShopInfo
     * header; any other value, -1 included, reads StoreModule data.
     */
    private int status;
    /**
     * One-based page index sent with every comment request; Row is the page size, so page 2 asks
     * for comments 11 to 20.
     */
    private int Page = 1;
    private int Row = 10;
    private int nVote;//点赞状态
    private int LoveCount;//点赞数
    private int commentCount;//评论数
    /**
     * recordVote and oldCommentCount copy the starting values, so sendMessage can tell whether
     * anything changed while the screen was open.
     */
    private int recordVote; //原点赞状态
    private int oldCommentCount;//原评论数

    @BindView(R.id.dynamicstate_comments_RecyclerView)
    SwipeMenuRecyclerView dynamicstateCommentsRecyclerView;
    @BindView(R.id.dynamicstate_comments_EditText)
    EditText dynamicstateCommentsEditText;
    @BindView(R.id.dynamicstate_comments_ll)
    LinearLayout dynamicstateCommentsLl;

    @BindView(R.id.store_detail_image)
    ImageView storeDetailImage;
    @BindView(R.id.store_detail_name)
    TextView storeDetailName;
    @BindView(R.id.store_detail_rating)
    RatingBar storeDetailRating;
    @BindView(R.id.store_detail_rating_text)
    TextView storeDetailRatingText;
    @BindView(R.id.store_detail_type)
    TextView storeDetailType;
    @BindView(R.id.dynamicstate_content)
    TextView dynamicstateContent;
    @BindView(R.id.dynamicstate_read)
    TextView dynamicstateRead;
    @BindView(R.id.dynamicstate_love)
    TextView dynamicstateLove;
    @BindView(R.id.dynamicstate_comments)
    TextView dynamicstateComments;
    @BindView(R.id.dynamicstate_gridview)
    MyGridView dynamicstateGridview;
    @BindView(R.id.dynamicstate_love_img)
    ImageView dynamicstateLoveImg;
    @BindView(R.id.dynamicstate_love_ll)
    LinearLayout dynamicstateLoveLl;
    @BindView(R.id.dynamicstate_comments_XRefreshView)
    XRefreshView dynamicstateCommentsXRefreshView;
    @BindView(R.id.mTestScroll)
    XScrollView mScroll;

    private InputMethodManager inputManager;//软键盘管理类
    private DStateCommentAdapter mAdapter;
    /**
     * The adapter is built over this list, so items appended or removed here are what the list
     * shows after a notify call.
     */
    List<DynamicComment.DynamicCommentInfos> mCommentInfo;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dstatecomment);
        ButterKnife.bind(this);
        // Shared by showInput, hideInputWindow and the scroll listener. It must exist before
        // getIntentData starts loading, because the callbacks that follow use it.
        inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);//软键盘管理类
        // Runs after ButterKnife.bind because it writes into the bound views straight away.
        getIntentData();
    }

    @OnClick({R.id.in_back, R.id.send, R.id.dynamicstate_love_ll, R.id.dynamicstate_comments_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back://返回
                // Posts the changed counts, if any, before the screen closes.
                sendMessage();
                finish();
                break;

            case R.id.send:// 发表评论

                // Sends the raw text; sendComment adds the reply target in front when the hint
                // names one.
                sendComment(dynamicstateCommentsEditText.getText().toString());

                break;
            case R.id.dynamicstate_love_ll:
                // Without a login state, the user is sent to LoginActivity and no vote is sent.
                if (App.LoginState) {
                    // The request asks for the opposite of the current state. nVote itself changes
                    // only in the success callback, which also closes the progress dialog.
                    if (nVote == 0) {//未点赞则往服务器传递
                        callIsLike(mDynamicBean.nId, 1);
                        DialogShow.showRoundProcessDialog(this);
                    } else if (nVote == 1) {//取消赞
                        callIsLike(mDynamicBean.nId, 0);
                        DialogShow.showRoundProcessDialog(this);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.dynamicstate_comments_ll://评论

                // This hint is the value sendComment treats as "no reply target".
                showInput("请输入内容");

                break;
        }
    }

    private void getIntentData() {
        getData = getIntent();
        status = getData.getIntExtra("wherePage", -1);
        mDynamicBean = (StoreDynamic.DynamicBean) getData.getSerializableExtra("mDynamicBean");
        // Any positive bVote counts as already liked. The same value goes into recordVote, so
        // sendMessage has a baseline to compare against.
        if (mDynamicBean.bVote > 0) {
            nVote = 1;
            recordVote = 1;
        } else {
            nVote = 0;
            recordVote = 0;
        }
        LoveCount = mDynamicBean.nLikeCount;
        commentCount = mDynamicBean.commentCount;
        oldCommentCount = commentCount;
        // The refresh listener is set up and the header filled before the first request, so the
        // first page's callback can stop the refresh indicator.
        initRefulsh();
        InitHeadView();
        // 12345 means refresh from page 1; 12346 means load the next page. Any other code does
        // nothing.
        refreshandloadMore(12345);
    }

    private void refreshandloadMore(int where) {
        switch (where) {
            case 12345://刷新
                Page = 1;
                refresData();
                break;
            case 12346://加载更多
                // The page is increased before the request, so the first load-more after a refresh
                // asks for page 2.
                Page = Page + 1;
                loadMoreData();
                break;
        }
    }

    /**
     * 刷新数据
     */
    private void refresData() {
        final Call<DynamicComment> call = HttpUtils.getInstance().getDynamicComment(Page, Row, mDynamicBean.nId);
        call.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<DynamicComment>() {
            @Override
            public void onResponse(Call<DynamicComment> call, Response<DynamicComment> response) {
                super.onResponse(call, response);
                if (!issuccess) return;
                // The whole list is replaced, so InitRecyclerView(12345) must build a new adapter
                // over the new list.
                mCommentInfo = response.body().getObjects();

                // With no comments, the adapter is rebuilt over the empty list and a toast is
                // shown.
                if (!mCommentInfo.isEmpty()) {
                    InitRecyclerView(12345);
                } else {
                    InitRecyclerView(12345);
                    ToastUtils.showToast(getApplicationContext(), "暂无评论");
                }
            }
        });

    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        final Call<DynamicComment> call = HttpUtils.getInstance().getDynamicComment(Page, Row, mDynamicBean.nId);
        call.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<DynamicComment>() {
            @Override
            public void onResponse(Call<DynamicComment> call, Response<DynamicComment> response) {
                super.onResponse(call, response);
                if (!issuccess) {
                    Page--;
                    dynamicstateCommentsXRefreshView.stopLoadMore();
                    return;
                }
                List<DynamicComment.DynamicCommentInfos> moreCommentInfo = response.body().getObjects();
                if (!moreCommentInfo.isEmpty()) {
                    // New items are appended to the same list the adapter holds, so
                    // notifyDataSetChanged in InitRecyclerView(12346) is enough to show them.
                    for (int i = 0; i < moreCommentInfo.size(); i++) {
                        mCommentInfo.add(moreCommentInfo.get(i));
                    }
                    InitRecyclerView(12346);
                } else {
                    ToastUtils.showToast(getApplicationContext(), "暂无更多评论");
                    dynamicstateCommentsXRefreshView.stopLoadMore();
                }

            }
        });
    }

    /**
     * 初始化Recycler
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void InitRecyclerView(int where) {
        // Runs on every refresh and load-more. It sets the layout manager, the swipe menu and the
        // click listener, and adds the decoration and the scroll listener once.
        dynamicstateCommentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));//管理器
        dynamicstateCommentsRecyclerView.setSwipeMenuCreator(swipeMenuCreator);//设置动态侧滑菜单
        if (mAdapter == null) {
            dynamicstateCommentsRecyclerView.addItemDecoration(new ListViewDecoration());
            dynamicstateCommentsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any scroll state change hides the soft keyboard while the input method is
                    // active, so the comment box loses its keyboard when the list moves.
                    if (inputManager.isActive()) {
                        hideInputWindow(DStateCommentActivity.this);
                    }
                }

            });
        }
        dynamicstateCommentsRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);//设置菜单点击事件
        // 12345 binds a fresh adapter with the reply listener and stops the pull-down indicator;
        // 12346 keeps the adapter and stops the load-more indicator.
        if (where == 12345) {
            mAdapter = new DStateCommentAdapter(mCommentInfo, this);
            mAdapter.setOnItemClickListener(onItemClickListener);//回复
            dynamicstateCommentsRecyclerView.setAdapter(mAdapter);
            dynamicstateCommentsXRefreshView.stopRefresh();
        } else if (where == 12346) {
            mAdapter.notifyDataSetChanged();
            dynamicstateCommentsXRefreshView.stopLoadMore();
        }
    }

    /**
     * recycler item的click回调事件
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Example: the nickname "A" makes the hint "回复  A", which sendComment later puts in
            // front of the typed text.
            showInput("回复  " + mCommentInfo.get(position).nickname);
        }
    };

    //    -----------------------------------------------------------------------
    //    ---------------自定义Item侧滑删除-------------
    //    -----------------------------------------------------------------------
    /**
     * 侧滑菜单项的点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu is closed before the request, so it is already shut while the delete is in
            // progress.
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // -1 is the right-side menu, the only side onCreateMenu fills. The comment id is
            // looked up from the adapter position at click time.
            if (direction == -1) {//右侧菜单
                delectComment(mCommentInfo.get(adapterPosition).nId, menuPosition, adapterPosition);
            }
        }

    };

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each right menu holds one delete item, so its menuPosition is 0, the value
            // delectComment checks.
            int width = getResources().getDimensionPixelSize(R.dimen.item_weight);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext()).setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };

    /**
     * 点赞
     */
    private void callIsLike(int nDynamicId, final int nVote) {
        // The parameter nVote hides the field of the same name; the field is changed only through
        // DStateCommentActivity.this after the server confirms.
        Call<ServerResponse> call = HttpUtils.getInstance().dynamicVote(nDynamicId, nVote);
        call.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.body().getnRes() == 1) {
                    if (nVote == 1) {
                        DStateCommentActivity.this.nVote = nVote;
                        // Example: 3 likes and a successful like gives 4. Unliking from 1 gives 0,
                        // which shows the "赞" label instead of a number.
                        LoveCount = LoveCount + 1;
                        dynamicstateLoveImg.setBackgroundResource(R.mipmap.love);//展示红心
                        dynamicstateLove.setText(LoveCount + "");
                    }
                    if (nVote == 0) {
                        DStateCommentActivity.this.nVote = nVote;
                        LoveCount = LoveCount - 1;
                        dynamicstateLoveImg.setBackgroundResource(R.mipmap.unlove);//展示空心
                        if (LoveCount < 1) {
                            dynamicstateLove.setText("赞");
                        } else {
                            dynamicstateLove.setText(LoveCount + "");
                        }
                    }
                    // The dialog is closed on both outcomes, so a failed vote still clears the
                    // progress indicator.
                    DialogShow.closeDialog();
                } else {
                    DialogShow.closeDialog();
                }
            }
        });

    }

    /**
     * 发表评论
     */
    private void sendComment(String tContent) {
        // Any hint other than the default names a reply target. Example: hint "回复  A" and text
        // "hi" send "回复  A：hi", joined by a full-width colon.
        if (dynamicstateCommentsEditText.getHint() != null && !dynamicstateCommentsEditText.getHint().equals("请输入内容")) {
            tContent = dynamicstateCommentsEditText.getHint() + "：" + tContent;
        }
        Call<DynamicCommentInfo> call = HttpUtils.getInstance().dynamicComment(tContent, mDynamicBean.nId);
        call.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<DynamicCommentInfo>() {
            @Override
            public void onResponse(Call<DynamicCommentInfo> call, Response<DynamicCommentInfo> response) {
                super.onResponse(call, response);
                if (response.body().getnRes() == 1) {
                    // On success, the text is cleared and the hint reset to the default, so the
                    // next post is not sent as a reply.
                    dynamicstateCommentsEditText.setText("");
                    dynamicstateCommentsEditText.setHint("请输入内容");
                    hideInputWindow(DStateCommentActivity.this);
                    // Page 1 is reloaded so the new comment appears, and the counter is raised by
                    // one locally rather than read from the server.
                    refreshandloadMore(12345);
                    commentCount = commentCount + 1;
                    dynamicstateComments.setText("" + commentCount);
                }
            }
        });
    }

    /**
     * 删除评论
     */
    private void delectComment(int nCommentId, final int mMenuPos, final int adapterPos) {
        Call<ServerResponse> call = HttpUtils.getInstance().delDynamicComment(nCommentId);
        call.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.body().getnRes() == 1) {
                    // Only the first menu item deletes. The item is removed from the list before
                    // notifyItemRemoved at the same position, so the list animates out the right
                    // row, and the counter drops by one.
                    if (mMenuPos == 0) {
                        mCommentInfo.remove(adapterPos);//移除数据源
                        mAdapter.notifyItemRemoved(adapterPos);//动画删除
                        commentCount = commentCount - 1;
                        dynamicstateComments.setText(commentCount + "");
                    }
                } else {
                    // On failure, the list and the counter stay as they were.
                    ToastUtils.showToast(getApplicationContext(), "删除失败");
                }
            }
        });
    }

    /**
     * Fills the header from the store extra chosen by status and from the post itself, and sets
     * the starting like icon.
     */
    private void InitHeadView() {
        if (status == 0) {
            MyShopInfo = (MyShopInfo.ObjectsBean) getData.getSerializableExtra("MyShopInfo");
            inCenterTitle.setText(MyShopInfo.vcName);
            // Concatenating with "" turns the icon field into the String that load takes; the
            // launcher icon is shown if loading fails.
            Picasso.with(this).load("" + MyShopInfo.vcIcon).error(R.mipmap.ic_launcher).fit().into(storeDetailImage);
            storeDetailName.setText(MyShopInfo.vcName);
            // This branch always shows a rating of 0; the other branch uses fCommont for both the
            // stars and the text.
            storeDetailRating.setRating(0);
            storeDetailRatingText.setText("综合评分：0");
            storeDetailType.setText(MyShopInfo.vcTypeName);
        } else {
            ObjectsBeanData = (StoreModule.ObjectsBean) getData.getSerializableExtra("ObjectsBeanData");
            inCenterTitle.setText(ObjectsBeanData.vcName);
            Picasso.with(this).load("" + ObjectsBeanData.vcIcon).error(R.mipmap.ic_launcher).fit().into(storeDetailImage);
            storeDetailName.setText(ObjectsBeanData.vcName);
            storeDetailRating.setRating((float) ObjectsBeanData.fCommont);
            storeDetailRatingText.setText("综合评分：" + ObjectsBeanData.fCommont);
            storeDetailType.setText(ObjectsBeanData.vcTypeName);
        }
        dynamicstateContent.setText(mDynamicBean.tContent);
        // The read count is written only when it is non-zero; otherwise the view keeps its layout
        // text.
        if (mDynamicBean.nLookCount != 0) {
            dynamicstateRead.setText(mDynamicBean.nLookCount + "");
        }
        // A zero count shows a text label ("赞" for likes, "评" for comments) instead of 0.
        if (mDynamicBean.nLikeCount == 0) {
            dynamicstateLove.setText("赞");
        } else {
            dynamicstateLove.setText(mDynamicBean.nLikeCount + "");
        }
        if (mDynamicBean.commentCount == 0) {
            dynamicstateComments.setText("评");
        } else {
            dynamicstateComments.setText(mDynamicBean.commentCount + "");
        }
        // The image grid gets an adapter only when urlArray is non-null.
        if (mDynamicBean.urlArray != null) {
            dynamicstateGridview.setAdapter(new DynamicSateGridViewAdapter(this, mDynamicBean.urlArray));
        }
        if (mDynamicBean.bVote == 0) {
            dynamicstateLoveImg.setBackgroundResource(R.mipmap.unlove);
        } else {
            dynamicstateLoveImg.setBackgroundResource(R.mipmap.love);
        }

        // Makes the header image focusable in touch mode and requests focus on it, so focus rests
        // there when the screen opens.
        storeDetailImage.setFocusable(true);//设置焦点
        storeDetailImage.setFocusableInTouchMode(true);//触摸获取焦点
        storeDetailImage.requestFocus();//请求焦点
    }

    /**
     * Sets up pull-down refresh and automatic, silent load-more. Both feed refreshandloadMore with
     * the 12345 and 12346 codes.
     */
    private void initRefulsh() {
        // 设置是否可以上拉加载
        dynamicstateCommentsXRefreshView.setPullLoadEnable(true);
        dynamicstateCommentsXRefreshView.setSilenceLoadMore(true); // 设置静默加载模式
        dynamicstateCommentsXRefreshView.setPinnedTime(1000); // 设置刷新完成后头部停留时间
        dynamicstateCommentsXRefreshView.setMoveForHorizontal(true);
        dynamicstateCommentsXRefreshView.setAutoLoadMore(true); // 设置自动加载更多
        // 设置自定义头部
        dynamicstateCommentsXRefreshView.setCustomHeaderView(new SmileyHeaderView(this));
        dynamicstateCommentsXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refreshandloadMore(12345);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                refreshandloadMore(12346);
            }
        });
        // Sets the pre-load count on the refresh view to 5.
        dynamicstateCommentsXRefreshView.setPreLoadCount(5);
    }

    /**
     * 显示输入框并调出软键盘
     */
    private void showInput(String hintText) {
        //设置hint
        dynamicstateCommentsEditText.setHint(hintText);
        //设置焦点
        dynamicstateCommentsEditText.setFocusable(true);
        //请求焦点
        dynamicstateCommentsEditText.requestFocus();
        //调用显示键盘
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 关闭键盘事件
     */
    public void hideInputWindow(Activity activity) {
        // The activity argument is only null-checked; the window and its token always come from
        // this activity.
        if (activity != null) {
            View v = getWindow().peekDecorView();
            // The decor view or its token can be null before the window is attached, in which case
            // nothing is hidden.
            if (v != null && v.getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    /**
     * 点击返回时传递点赞状态、点赞数和评论数
     */
    private void sendMessage() {
        // The message is posted only when the like state or the comment count differs from its
        // starting value. A like followed by an unlike restores nVote, so no message is sent.
        if (recordVote != nVote || oldCommentCount != commentCount) {
            final android.os.Message msg = Message.obtain();
            // 100007 identifies this message in the EventBus handlers. arg1 carries the like
            // state, arg2 the like count, and obj the comment count as a boxed Integer.
            int msg_id = 100007;         //点赞状态，点赞数，评论数  在动态详情返回到动态列表
            msg.what = msg_id;
            msg.arg1 = nVote;
            msg.arg2 = LoveCount;
            msg.obj = commentCount;

            EventBus.getDefault().post(msg);
            finish();
        }
    }

    /**
     * 点击返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts any changes first, then lets the superclass handle the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendMessage();
        }
        return super.onKeyDown(keyCode, event);
    }

}
