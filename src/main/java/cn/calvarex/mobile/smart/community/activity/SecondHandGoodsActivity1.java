/*
 * Shows one second-hand listing, identified by the id passed in the launching intent. onCreate
 * binds the views, sets up the top bar and the input manager, shows a progress dialog, then
 * initData starts two independent asynchronous requests. The first fetches the goods details,
 * which fill the header, price, counter and image views through initView and close the dialog. The
 * second fetches the first page of replies, which become rows in the comment group. The goods
 * object kept from the first request is later read by the vote and call handlers. A vote toggle
 * changes the heart icon, mNvote and goods.bVote only after the server reports success.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.ForsaleGoods;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.UsedReplyInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.TimeUtils;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;
import cn.calvarex.mobile.smart.community.view.scroll.MyScrollView;
import cn.calvarex.mobile.smart.community.view.scroll.OnScrollViewListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SecondHandGoodsActivity1 extends BaseActivity {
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
    @BindView(R.id.conmment)
    LinearLayout conmment;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.dynamicstate_comments_EditText)
    EditText editText;
    @BindView(R.id.rl_import)
    RelativeLayout rvImport;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_nvote)
    TextView tvNvote;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.ll_vote)
    LinearLayout llVote;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_nread)
    TextView tvNread;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.sl_scrollView)
    MyScrollView slScrollView;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.ll_comment_group)
    LinearLayout llCommentGroup;

    /**
     * Listing id read from the "nGoodsId" extra. It is 0 when the extra is absent, and it is sent
     * unchanged with every request this screen makes.
     */
    private int nGoodsId = 0;
    private InputMethodManager imm;
    /**
     * Paging for the reply request: page 1 with 3 rows per page. Neither value changes anywhere in
     * this class.
     */
    private int page = 1;
    private int rows = 3;
    /**
     * Listing returned by the detail request; it stays null until a 200 response with nRes 1
     * arrives.
     */
    private ForsaleGoods.Goods goods;
    /**
     * Local like count, seeded from goods.nVote and moved by one after each successful vote or
     * unvote, so the label can be refreshed without refetching the listing.
     */
    private int mNvote;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_hand_goods_head);
        ButterKnife.bind(this);
        nGoodsId = getIntent().getIntExtra("nGoodsId", 0);
        System.out.println(nGoodsId);
        initTitle();
        // The dialog is closed in initView, which runs when the detail request returns 200
        // with nRes 1; the other outcomes close it directly.
        DialogShow.showRoundProcessDialog(this);
        initData();
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("宝贝详情");
        // The comment area stays hidden until initView makes it visible after the listing has
        // loaded.
        conmment.setVisibility(View.INVISIBLE);

        // Fetched once and shared by showInput, hideInputWindow and the scroll and click listeners
        // set in initView.
        imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initData() {
        // Both calls are enqueued back to back with no ordering between them, so either callback
        // may run first. Retrofit delivers these callbacks on the Android main thread, which lets
        // them touch views directly.
        Call<ForsaleGoods> call = HttpUtils.getInstance().getForsaleGoodsForId(nGoodsId); //根据商品id获取商品信息
        call.enqueue(new retrofit2.Callback<ForsaleGoods>() {
            @Override
            public void onResponse(Call<ForsaleGoods> call, Response<ForsaleGoods> response) {
                // The screen is filled only when the HTTP code is 200 and nRes is 1; a 200
                // response with any other nRes only closes the dialog.
                if (response.code() == 200) {
                    ForsaleGoods body = response.body();
                    if (body != null && body.getnRes() == 1) {
                        goods = body.getObject();
                        initView(goods);
                    } else {
                        DialogShow.closeDialog();
                    }
                } else {
                    DialogShow.closeDialog();
                    ToastUtils.showToast(SecondHandGoodsActivity1.this, "网络连接异常");
                }
            }

            @Override
            public void onFailure(Call<ForsaleGoods> call, Throwable t) {
                DialogShow.closeDialog();
                ToastUtils.showToast(SecondHandGoodsActivity1.this, "网络连接异常");
            }
        });
        Call<UsedReplyInfo> commentCall = HttpUtils.getInstance().getReply(page, rows, nGoodsId);//获取二手交易的评论
        commentCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<UsedReplyInfo>() {
            @Override
            public void onResponse(Call<UsedReplyInfo> call, Response<UsedReplyInfo> response) {
                super.onResponse(call, response);
                UsedReplyInfo usedReplyInfo = response.body();
                if (usedReplyInfo != null) {
                    initCommentView(usedReplyInfo);
                }
            }
        });
    }

    /**
     * Inflates item_used_comment once per reply and fills it as SecondhandGoodsAdapter does. The
     * group is passed as parent so layout params resolve, with attachToRoot false, and the row is
     * then added explicitly. Rows are appended, so each call adds to any rows already present.
     */
    private void initCommentView(UsedReplyInfo usedReplyInfo) {
        List<UsedReplyInfo.UsedReply> usedReplyInfoObjects = usedReplyInfo.getObjects();
        for (UsedReplyInfo.UsedReply reply :
                usedReplyInfoObjects) {
            View commentView = getLayoutInflater().inflate(R.layout.item_used_comment, llCommentGroup, false);
            ((TextView) commentView.findViewById(R.id.tv_name)).setText(reply.nickname);
            ((TextView) commentView.findViewById(R.id.tv_time)).setText(TimeUtils.getTimeFormatText(reply.dtTime));
            ((TextView) commentView.findViewById(R.id.tv_comment)).setText(reply.vcContent);
            Glide.with(this).load(reply.headUrl).apply(new RequestOptions().placeholder(R.mipmap.face_q))
                    .into((ImageView) commentView.findViewById(R.id.iv_head));
            llCommentGroup.addView(commentView);
        }
    }


    /**
     * Fills the detail views from the loaded listing and installs the listeners that dismiss the
     * keyboard. It runs once per successful detail response.
     */
    private void initView(ForsaleGoods.Goods goods) {
        DialogShow.closeDialog();
        conmment.setVisibility(View.VISIBLE);
        Glide.with(this).load(goods.headUrl).apply(new RequestOptions().placeholder(R.mipmap.face_q)).transition(new
                DrawableTransitionOptions().crossFade()).into(ivHead);
        nickName.setText(goods.nickname);
        tvTime.setText(goods.dtReg);
        tvOldPrice.setText("￥" + goods.vcOrigPrice);
        tvPrice.setText("￥" + goods.vcSellPrice);
        tvAddress.setText(goods.vcAddress);
        mNvote = goods.nVote;
        tvNvote.setText("点赞 " + mNvote);
        tvNread.setText("浏览 " + goods.nRead);
        System.out.println(goods.bVote);
        // A bVote of 0 means the current user has not liked the item; any other value shows the
        // filled heart.
        if (goods.bVote == 0) {
            ivLove.setImageResource(R.mipmap.unlove);
        } else {
            ivLove.setImageResource(R.mipmap.love);
        }

        addImages(goods.urlArray);
        // Any scroll of the detail page hides the keyboard and the input bar if the input method
        // is active.
        slScrollView.setOnScrollListener(new OnScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView myScrollView, int x, int y, int oldx, int oldy) {
                if (imm.isActive()) {
                    hideInputWindow(SecondHandGoodsActivity1.this);
                }
            }
        });

        conmment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imm.isActive()) {
                    hideInputWindow(SecondHandGoodsActivity1.this);
                }
            }
        });
    }

    /**
     * The argument is only null-checked; the window used is always this activity's own.
     * peekDecorView returns null before the decor exists, and the token is null while the view is
     * detached, so hiding is skipped in those cases. The input bar is still made invisible either
     * way.
     */
    public void hideInputWindow(Activity context) {
        if (context != null) {
            View v = getWindow().peekDecorView();
            if (v != null && v.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            rvImport.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds one ImageView per URL. Each takes llImage's width at call time as its own width, lets
     * its height wrap the loaded drawable, and gets 10 px margins on every side. A null or empty
     * list adds nothing.
     */
    private void addImages(List<String> urlArray) {
        if (urlArray == null || urlArray.size() == 0) return;
        for (String imageUrl :
                urlArray) {
            System.out.println(imageUrl);
            ImageView imageView = new ImageView(SecondHandGoodsActivity1.this);
            int parentWidth = llImage.getWidth();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            params.width = parentWidth;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.setMargins(10, 10, 10, 10);
            imageView.setLayoutParams(params);
            llImage.addView(imageView);
            Glide.with(this).load(imageUrl).apply(new RequestOptions().placeholder(R.mipmap.ic_wait)).transition(new
                    DrawableTransitionOptions().crossFade()).into(imageView);
        }
    }


    /**
     * One handler for the five annotated views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.topbar_left, R.id.send, R.id.tv_call, R.id.ll_comment, R.id.ll_vote})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.send:
                String commentText = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentText)) {

                }
                break;
            case R.id.ll_comment:
                showInput();
                break;
            case R.id.tv_call:
                showCallDialog();
                break;
            case R.id.ll_vote:
                // Voting requires the stored login flag. A logged-out user is sent to MainActivity
                // with a "From" extra naming this screen.
                boolean isLogin = preferencesUtil.getBoolean("isLogin", false);
                if (isLogin) {
                    // Sends the opposite of the current state. For example, with bVote 0 it calls
                    // voteAndUnvote(1); after success bVote becomes non-zero, so the next click
                    // sends 0.
                    if (goods == null) {
                        break;
                    }
                    if (goods.bVote == 0) {
                        voteAndUnvote(1);
                    } else {
                        voteAndUnvote(0);
                    }
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("From", "SecondHandGoodsActivity1");
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Shows the input bar and toggles the soft keyboard. Scrolling or tapping the comment area
     * hides both again through hideInputWindow.
     */
    private void showInput() {
        rvImport.setVisibility(View.VISIBLE);
        editText.setFocusable(true);
        editText.setHint("请输入评论内容");
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 拨打电话
     */
    private void showCallDialog() {
        // ACTION_DIAL only opens the dialer with the seller's number filled in; the user still
        // places the call.
        new SweetAlertDialog(this)
                .setTitleText("拨打电话给卖家么?")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (goods == null) {
                            sDialog.cancel();
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + goods.vcLinkTel));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .show();

    }

    /**
     * 点赞和取消操作
     */
    private void voteAndUnvote(final int nvote) {
        Call<ServerResponse> call = HttpUtils.getInstance().forsaleVote(nGoodsId, nvote);
        call.enqueue(new retrofit2.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.body() != null && response.body().getnRes() == 1) {
                    if (nvote == 1) {
                        ivLove.setImageResource(R.mipmap.love);
                        // Changing bVote here is what makes the next ll_vote click send the
                        // opposite request.
                        goods.bVote = nGoodsId;
                        mNvote = mNvote + 1;
                        tvNvote.setText("点赞 " + mNvote);
                    } else {
                        ivLove.setImageResource(R.mipmap.unlove);
                        goods.bVote = 0;
                        mNvote = mNvote - 1;
                        tvNvote.setText("点赞 " + mNvote);
                    }
                } else {
                    // When the server refuses, the icon, bVote and count stay as they were, so the
                    // next click repeats the same request.
                    ToastUtils.showToast(SecondHandGoodsActivity1.this, "点赞失败");
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                ToastUtils.showToast(SecondHandGoodsActivity1.this, "网络异常");
            }
        });
    }
}
