/*
 * Shows one second-hand item: a header with the seller, prices, description, counts and photos,
 * then a paged list of replies, plus a bottom input bar for commenting or replying, a like toggle
 * and a dialog for calling the seller. onCreate reads the goods id from the intent. initComment
 * fetches the first reply page, and its response builds the adapter and header. Only then is the
 * goods detail requested and written into the header by initHeadView. The refresh view calls
 * refreshandloadMore, which either rebuilds everything from page 1 or appends the next page. The
 * fields goods, imm, mNPage and mNvote are shared between these callbacks and the click handlers.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.SecondhandGoodsAdapter;
import cn.calvarex.mobile.smart.community.model.ForsaleGoods;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.UsedReplyInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 二手详情界面
 */
public class SecondHandGoodsActivity extends BaseActivity {


    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_img)
    ImageButton topbarRightImg;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    @BindView(R.id.ll_vote)
    LinearLayout llVote;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.rv_second_hand)
    RecyclerView rvSecondHand;
    /**
     * Pull-to-refresh container; its listener drives refreshandloadMore.
     */
    @BindView(R.id.x_refresh)
    XRefreshView xrefreshView;
    /**
     * These header views are found by hand in initCommentView because the header layout is
     * inflated separately and not bound by ButterKnife.
     */
    private RoundedImageView ivHead;
    private TextView nickName;
    private TextView tvTime;
    private TextView tvOldPrice;
    private TextView tvPrice;
    private TextView tvDescribe;
    private TextView tvAddress;
    private TextView tvNvote;
    private TextView tvNread;
    private LinearLayout llImage;
    /**
     * Set in initTitle and used to show and hide the soft keyboard for the comment bar.
     */
    private InputMethodManager imm;
    @BindView(R.id.dynamicstate_comments_EditText)
    EditText editText;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.rl_import)
    RelativeLayout rlImport;
    @BindView(R.id.iv_love)
    ImageView ivLove;

    private SecondhandGoodsAdapter secondhandGoodsAdapter;
    /**
     * One-based reply page: reset to 1 on refresh and incremented before each load-more request.
     */
    private int mNPage = 1;
    /**
     * Goods id from the launching intent, 0 if the extra is absent; sent with every reply, detail,
     * vote and comment request.
     */
    private int nGoodsId;
    private LinearLayout conmment;
    /**
     * Set only when the detail request succeeds; the vote and call handlers read it, so they need
     * the header to have loaded.
     */
    private ForsaleGoods.Goods goods;
    /**
     * Number of replies requested per page.
     */
    private int mNrows = 3;
    /**
     * Local like count, seeded from the detail and moved by one on each successful vote change, so
     * the label updates without a refetch.
     */
    private int mNvote;
    /**
     * Scroll listener that hides the input bar; added to the list only once.
     */
    private RecyclerView.OnScrollListener hideInputScrollListener;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_hand_goods);
        // Binding must come before initTitle, which uses the bound editText and topbar views.
        ButterKnife.bind(this);
        nGoodsId = getIntent().getIntExtra("nGoodsId", 0);
        initTitle();
        initRefulsh();
        // Starts the load chain: the reply list first, then the goods detail from inside its
        // callback.
        initComment();
    }

    private void initRefulsh() {
        xrefreshView.setPullLoadEnable(true);
        // Load-more is enabled, silent and automatic, so reaching the end of the list triggers
        // onLoadMore without a pull gesture.
        xrefreshView.setSilenceLoadMore(true);
        xrefreshView.setPinnedTime(1000);
        xrefreshView.setMoveForHorizontal(true);
        xrefreshView.setAutoLoadMore(true);
        xrefreshView.setCustomHeaderView(new SmileyHeaderView(this));
        xrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(boolean isPullDown) {
                // 12345 selects the refresh branch; stopRefresh runs at once, before the
                // asynchronous request returns, so the spinner closes whatever the result.
                refreshandloadMore(12345);
                xrefreshView.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // 12346 selects the load-more branch.
                refreshandloadMore(12346);
                xrefreshView.stopLoadMore(true);
            }
        });
        xrefreshView.setPreLoadCount(5);

    }

    /**
     * Any other code matches no case and does nothing.
     */
    public void refreshandloadMore(int typeRefresh) {
        switch (typeRefresh) {
            case 12345:
                // Refresh resets to page 1 and calls initComment, which replaces the adapter and
                // header rather than clearing the existing list.
                mNPage = 1;
                initComment();
                break;
            case 12346:
                // The page is bumped before the request, e.g. from 1 to 2, so loadMore asks for
                // page 2 of mNrows (3) replies.
                mNPage++;
                loadMore();
                break;
        }
    }

    /**
     * Same request as initComment, but it appends to the current adapter instead of rebuilding the
     * view.
     */
    private void loadMore() {
        Call<UsedReplyInfo> reply = HttpUtils.getInstance().getReply(mNPage, mNrows, nGoodsId);
        reply.enqueue(new Callback<UsedReplyInfo>() {
            @Override
            public void onResponse(Call<UsedReplyInfo> call, Response<UsedReplyInfo> response) {
                super.onResponse(call, response);
                if (!issuccess) return;
                List<UsedReplyInfo.UsedReply> objects = response.body().getObjects();
                // An empty page shows the server's vcRes text instead of appending anything;
                // mNPage keeps its incremented value.
                if (objects == null || objects.size() == 0) {
                    ToastUtils.showToast(SecondHandGoodsActivity.this, response.body().getVcRes());
                } else {
                    // Appends to the adapter that initCommentView created.
                    secondhandGoodsAdapter.addData(objects);

                }
            }
        });
    }

    private void initTitle() {
        //设置标题
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("宝贝详情");
        // imm is obtained here so it exists before any click or scroll handler uses it.
        imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    private void initComment() {
        // The list stays hidden while the loading dialog shows; initHeadView makes it visible and
        // closes the dialog once the goods detail arrives.
        rvSecondHand.setVisibility(View.INVISIBLE);
        DialogShow.showRoundProcessDialog(this);
        Call<UsedReplyInfo> commentCall = HttpUtils.getInstance().getReply(mNPage, mNrows, nGoodsId);
        commentCall.enqueue(new Callback<UsedReplyInfo>() {
            @Override
            public void onResponse(Call<UsedReplyInfo> call, Response<UsedReplyInfo> response) {
                super.onResponse(call, response);
                if (!issuccess) return;
                UsedReplyInfo usedReplyInfo = response.body();
                initCommentView(usedReplyInfo);

            }
        });
    }

    //初始化评论界面
    private void initCommentView(UsedReplyInfo usedReplyInfo) {
        //初始化评论列表
        rvSecondHand.setVisibility(View.VISIBLE);
        // A new adapter is made on every call, so a refresh throws away earlier pages and the old
        // header.
        secondhandGoodsAdapter = new SecondhandGoodsAdapter(usedReplyInfo.getObjects());
        rvSecondHand.setLayoutManager(new LinearLayoutManager(this));
        rvSecondHand.setAdapter(secondhandGoodsAdapter);
        //item点击监听
        secondhandGoodsAdapter.setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener);
        // Inflated with no parent, then added as the adapter's header so it scrolls together with
        // the replies.
        View headerView = getLayoutInflater().inflate(R.layout.header_second_hand, null);
        conmment = (LinearLayout) headerView.findViewById(R.id.conmment);
        nickName = (TextView) headerView.findViewById(R.id.nick_name);
        tvTime = (TextView) headerView.findViewById(R.id.tv_time);
        tvOldPrice = (TextView) headerView.findViewById(R.id.tv_old_price);
        tvPrice = (TextView) headerView.findViewById(R.id.tv_price);
        tvDescribe = (TextView) headerView.findViewById(R.id.tv_describe);
        tvAddress = (TextView) headerView.findViewById(R.id.tv_address);
        tvNvote = (TextView) headerView.findViewById(R.id.tv_nvote);
        tvNread = (TextView) headerView.findViewById(R.id.tv_nread);
        ivHead = (RoundedImageView) headerView.findViewById(R.id.iv_headr);
        llImage = (LinearLayout) headerView.findViewById(R.id.ll_image);
        // The detail request is only enqueued here; its response arrives later and writes into the
        // header views found above.
        initHeaderData();
        secondhandGoodsAdapter.addHeaderView(headerView);
    }

    private void initHeaderData() {
        // Hides the list again; it stays hidden until initHeadView runs.
        rvSecondHand.setVisibility(View.INVISIBLE);
        Call<ForsaleGoods> call = HttpUtils.getInstance().getForsaleGoodsForId(nGoodsId);
        call.enqueue(new retrofit2.Callback<ForsaleGoods>() {
            @Override
            public void onResponse(Call<ForsaleGoods> call, Response<ForsaleGoods> response) {
                // Only HTTP 200 with nRes 1 fills the header; any other HTTP code shows the
                // network-error toast.
                if (response.code() == 200) {
                    ForsaleGoods body = response.body();
                    if (body != null && body.getnRes() == 1) {
                        goods = body.getObject();
                        initHeadView(goods);
                    } else {
                        DialogShow.closeDialog();
                        rvSecondHand.setVisibility(View.VISIBLE);
                    }
                } else {
                    DialogShow.closeDialog();
                    rvSecondHand.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(SecondHandGoodsActivity.this, "网络连接异常");
                }


            }

            @Override
            public void onFailure(Call<ForsaleGoods> call, Throwable t) {
                // Transport failures show the same message as a non-200 response.
                DialogShow.closeDialog();
                rvSecondHand.setVisibility(View.VISIBLE);
                ToastUtils.showToast(SecondHandGoodsActivity.this, "网络连接异常");


            }
        });


    }

    private void initHeadView(ForsaleGoods.Goods goods) {
        if (this != null) {
            // Closes the dialog opened by initComment.
            DialogShow.closeDialog();
            rvSecondHand.setVisibility(View.VISIBLE);
            Glide.with(this).load(goods.headUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.face_q))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(ivHead);

            nickName.setText(goods.nickname);
            tvTime.setText(goods.dtReg);
            tvDescribe.setText(goods.vcDescribe);
            tvOldPrice.setText("¥" + goods.vcOrigPrice);
            // A sell price equal to -1.0 shows 面议 in place of a price; any other value is shown
            // with a ¥ prefix.
            tvPrice.setText(-1.0 == goods.vcSellPrice ? "面议" : ("¥" + goods.vcSellPrice));
            tvAddress.setText(goods.vcAddress);
            // Copied into mNvote so vote toggles can change the count locally.
            mNvote = goods.nVote;
            tvNvote.setText("点赞 " + mNvote);
            tvNread.setText("浏览 " + goods.nRead);
            System.out.println(goods.bVote);
            // bVote 0 means the current user has not liked the item and gets the empty heart; any
            // other value gets the filled heart. ll_vote uses the same test to choose between like
            // and unlike.
            if (goods.bVote == 0) {
                ivLove.setImageResource(R.mipmap.unlove);
            } else {
                ivLove.setImageResource(R.mipmap.love);
            }

            addImages(goods.urlArray);
            //整个可被点击的部分,隐藏输入框
            conmment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm.isActive()) {
                        hideInputWindow(SecondHandGoodsActivity.this);
                    }
                }
            });
            /*
            添加滚动监听，如果在recycleview滚动就隐藏输入框
             */
            if (hideInputScrollListener == null) {
                hideInputScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (imm.isActive()) {
                            hideInputWindow(SecondHandGoodsActivity.this);
                        }
                    }
                };
                rvSecondHand.addOnScrollListener(hideInputScrollListener);
            }
        }


    }

    private void addImages(List<String> urlArray) {

        // A null or empty list adds no image views.
        if (urlArray == null || urlArray.size() == 0) return;
        for (String imageUrl : urlArray) {
            System.out.println(imageUrl);
            ImageView imageView = new ImageView(this);
            // Each photo is sized from the container's current width at a 3:4 width-to-height
            // ratio with integer division, e.g. width 900 gives height 1200 and width 100 gives
            // 133.
            int parentWidth = llImage.getWidth();
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(0, 0);
            para.width = parentWidth;
            para.height = parentWidth * 4 / 3;
            // Margins are raw pixel values added on top of the full parent width.
            para.setMargins(10, 10, 10, 10);
            imageView.setLayoutParams(para);
            llImage.addView(imageView);
            // centerCrop fills the fixed 3:4 box and crops images of other shapes; ic_wait shows
            // until the download finishes.
            Glide.with(this)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.ic_wait)
                    )
                    .load(imageUrl)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
        }


    }

    /**
     * One handler serves the five bound clickable views and tells them apart by id.
     */
    @OnClick({R.id.topbar_left, R.id.ll_vote, R.id.ll_comment, R.id.tv_call, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击返回按钮
            case R.id.topbar_left:
                finish();
                break;
            case R.id.send:
                //提交评论内容
                String s = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    // The hint tells commentCommit whether this is a new comment or a reply to a
                    // floor.
                    String hint = editText.getHint().toString().trim();
                    commentCommit(s, hint);
                }
                break;
            case R.id.ll_comment:
                // A user who is not logged in is sent to LoginActivity instead of the input bar;
                // voting uses the same check.
                if (App.LoginState) {
                    //评论
                    showInput("请输入评论内容");


                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            //点赞
            case R.id.ll_vote:
                if (App.LoginState) {
                    // Reads goods, so the detail response must have arrived first.
                    if (goods == null) {
                        break;
                    }
                    if (goods.bVote == 0) {
                        // The current state picks the request: not liked sends 1, liked sends 0.
                        voteAndUnvote(1);
                    } else {
                        voteAndUnvote(0);
                    }

                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }

    private void voteAndUnvote(final int nVote) {
        // On success the icon, goods.bVote and mNvote are updated from the requested value, not
        // from data in the response.
        Call<ServerResponse> call = HttpUtils.getInstance().forsaleVote(nGoodsId, nVote);
        call.enqueue(new retrofit2.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                //如果点赞成功，或者取消点赞成功
                if (response.body() != null && response.body().getnRes() == 1) {
                    if (nVote == 1) {
                        ivLove.setImageResource(R.mipmap.love);
                        //并记录点赞内容
                        goods.bVote = nGoodsId;
                        // The count moves by one each way, e.g. 7 becomes 8 after a like and
                        // returns to 7 after an unlike.
                        mNvote++;
                        tvNvote.setText("点赞 " + mNvote);
                    } else {
                        ivLove.setImageResource(R.mipmap.unlove);
                        //并记录点赞内容
                        goods.bVote = 0;
                        mNvote--;
                        tvNvote.setText("点赞 " + mNvote);
                    }
                } else {
                    // Any nRes other than 1 counts as a failure, for like and unlike alike.
                    ToastUtils.showToast(SecondHandGoodsActivity.this, "点赞失败");
                }


            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                ToastUtils.showToast(SecondHandGoodsActivity.this, "网络异常");
            }
        });

    }

    private void showCallDialog() {
        new SweetAlertDialog(this)
                .setTitleText("拨打电话给卖家么?")
                .setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Opens the dialer with the seller's number filled in; ACTION_DIAL does not place
                // the call by itself.
                if (goods == null) {
                    sDialog.cancel();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + goods.vcLinkTel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }).setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.cancel();
            }
        }).show();
    }

    /*
    输入评论或者是回复内容
     */
    private void showInput(String string) {
        //输入栏promlt显现出来
        rlImport.setVisibility(View.VISIBLE);
        //设置promlt
        editText.setFocusable(true);
        // Focus plus the hint marks which mode the bar is in, and the send button reads this hint
        // back.
        editText.requestFocus();
        editText.setHint(string);
        // toggleSoftInput flips the keyboard state, so it opens the keyboard when it is hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*
    隐藏输入法
     */
    public void hideInputWindow(Activity context) {
        // The context argument is only checked for null; the window and imm used are this
        // activity's own.
        if (context != null) {
            View v = getWindow().peekDecorView();
            if (null != v) {
                // With no window token there is no keyboard to hide, but the bar is still hidden
                // below.
                if (null != v.getWindowToken()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            //输入栏promlt隐藏
            rlImport.setVisibility(View.INVISIBLE);
        }
    }

    private void commentCommit(String s, String hint) {
        //区分评论还是回复
        String string = s;
        // Any hint other than the comment prompt means a reply, e.g. hint 回复abc with text ok sends
        // 回复abc: ok.
        if (!TextUtils.equals("请输入评论内容", hint)) {
            string = hint + ": " + s;
        }
        // Comments and replies both go through replyForsale; the reply target exists only in the
        // text.
        Call<UsedReplyInfo> call = HttpUtils.getInstance().replyForsale(string, nGoodsId);

        call.enqueue(new Callback<UsedReplyInfo>() {
            @Override
            public void onResponse(Call<UsedReplyInfo> call, Response<UsedReplyInfo> response) {

                super.onResponse(call, response);
                UsedReplyInfo body = response.body();
                addComment(body);

            }


        });
    }

    //增加评论
    private void addComment(UsedReplyInfo body) {
        // 往集合的0位置增加内容,再刷新即可, 利用adapter的getdata即可获取mData
        UsedReplyInfo.UsedReply object = body.getObject();

        // The new reply from getObject is inserted at index 0 of the adapter's own list so it
        // shows first; notifyDataSetChanged then redraws the whole list, header included.
        secondhandGoodsAdapter.getData().add(0, object);
        secondhandGoodsAdapter.notifyDataSetChanged();
        // The keyboard is hidden first, then the text is cleared and the bar hidden, so the next
        // comment starts from an empty field.
        hideInputWindow(this);
        // 添加成功，清空editview，隐藏promlt栏
        editText.setText("");
        rlImport.setVisibility(View.INVISIBLE);
    }

    /**
     * 回复楼的点击事件
     */
    private BaseQuickAdapter.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
        // Position i indexes getData() directly; the reply hint becomes 回复 plus that nickname,
        // which commentCommit later uses as the prefix.
        @Override
        public void onItemClick(View view, int i) {
            //获取item的名字

            String nickname = secondhandGoodsAdapter.getData().get(i).nickname;
            //显示输入法
            showInput("回复" + nickname);


        }
    };


}
