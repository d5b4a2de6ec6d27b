/*
 * Shows one forum user's profile header and a paged list of that user's posts, with a
 * follow/unfollow button. onCreate binds the views, reads the user id, avatar and nickname from
 * the launching Intent, asks the server for the follow state and loads page 1. Pull-down and auto
 * load-more from the XRefreshView go back through RefreshType, which sets page and calls loadData.
 * A refresh builds a new adapter and header from the counts in the response, while a load-more
 * appends to the existing adapter. Follow actions and the fans list need login; otherwise the
 * login screen opens and onRestart re-queries the follow state on return.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.forumadapter.FriendshipDetailsAdapter;
import cn.calvarex.mobile.smart.community.model.IsFollowInfo;
import cn.calvarex.mobile.smart.community.model.MinePostInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.addFollowInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.CircleTransform;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能: 圈友详情
 */
public class FriendshipDetailsActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.friend_details_rv)
    RecyclerView friendDetailsRv;
    @BindView(R.id.friend_details_xv)
    XRefreshView friendDetailsXv;
    /**
     * Taken from the "userId" extra and sent with every post, follow-state, follow and unfollow
     * request; null if the extra is absent.
     */
    private String userId=null;//用户Id
    //刷新第几页
    private int page = 1;
    //每页显示多少条
    private int row = 10;
    private String userAvatarURL;
    private String userNickname;
    /**
     * Fan count shown in the header; every load response overwrites it, and a successful follow or
     * unfollow changes it by one locally.
     */
    private int loveMeCount;
    private int articleCount;
    private FriendshipDetailsAdapter mAdapter;
    /**
     * These header TextViews are assigned in InitHead, so they stay null until the first refresh
     * response has been handled.
     */
    private TextView friendNickName;
    private TextView friendNickForum;
    private TextView friendNickFans;
    /**
     * Follow state from the last isFollow query or successful follow/unfollow; it decides whether
     * a button click unfollows or follows.
     */
    private boolean isFollow = false;
    /**
     * Set when a click sent the user to login; onRestart uses it to re-query the follow state once
     * and then clears it.
     */
    private boolean isReshFollow = false;
    @BindView(R.id.Attention_Button)
    Button AttentionButton;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    private Intent mIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendship_details);
        // Binding must come first because InitTitle and InitRefulsh use the bound views right
        // away.
        ButterKnife.bind(this);
        InitTitle();
        InitRefulsh();
    }

    @Override
    protected void onRestart() {
        // Re-queries only when returning from a login prompt with login done; if the user is still
        // logged out, the flag stays set so the next restart tries again.
        if (isReshFollow && App.LoginState) {
            InitFollow();
            isReshFollow = false;
        }
        super.onRestart();
    }

    @OnClick({R.id.in_back, R.id.Attention_Button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.Attention_Button://加关注
                if (App.LoginState) {
                    if (isFollow) {
                        DelFollow();//取消关注
                    } else {
                        AddFollow();//加关注
                    }
                }else {
                    isReshFollow = true;
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    //初始化TitleBar
    private void InitTitle() {
        mIntent = getIntent();
        inLeftText.setText(mIntent.getStringExtra("leftTitle"));
        inCenterTitle.setText("圈友详情");
        inCenterTitle.setVisibility(View.VISIBLE);
        userId = mIntent.getStringExtra("userId");
        userAvatarURL = mIntent.getStringExtra("userAvatarURL");
        userNickname = mIntent.getStringExtra("userNickname");
        friendDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        friendDetailsRv.addItemDecoration(new ListViewDecoration());
        InitFollow();//查看是否关注
        // Only the first load shows the blocking dialog; pull gestures pass false and rely on the
        // refresh view's own indicator.
        RefreshType(12345, true);//第一次进入页面刷新数据
    }

    //刷新/加载控制
    private void RefreshType(int type, boolean isDialog) {
        if (isDialog) DialogShow.showRoundProcessDialog(this);
        switch (type) {
            case 12345://刷新
                page = 1;
                loadData(12345);
                break;
            case 12346://加载
                page++;
                loadData(12346);
                break;
            default:
                break;
        }
    }

    /**
     * The type is passed through unchanged so the response is handled as either a replace or an
     * append; both counts are taken from every response, load-more pages included.
     */
    private void loadData(final int type) {
        Call<MinePostInfo> mCall = HttpUtils.getInstance().mePost(page, row,userId);
        mCall.enqueue(new Callback<MinePostInfo>() {
            @Override
            public void onResponse(Call<MinePostInfo> call, Response<MinePostInfo> response) {
                super.onResponse(call, response);
                loveMeCount = response.body().followCount.loveMeCount;
                articleCount = response.body().articleCount;
                InitRecyclerView(response.body().objects, type);

                // The dialog is closed only after the list has been updated.
                DialogShow.closeDialog();
            }
        });
    }

    //初始化RecyclerView
    private void InitRecyclerView(final List<MinePostInfo.ObjectsBean> mPostList, int type) {
        // A refresh stops the pull indicator, creates a new adapter with a new header and binds
        // clicks to this page's list; a load-more stops the load indicator, appends, and rebinds
        // with the adapter's full list so positions past the first page resolve.
        switch (type) {
            case 12345://刷新
                friendDetailsXv.stopRefresh();
                // Replacing the adapter discards all earlier pages, which matches page having been
                // reset to 1.
                mAdapter = new FriendshipDetailsAdapter (R.layout.item_hotpost_rv, mPostList);
                InitHead();
                friendDetailsRv.setAdapter(mAdapter);
                mItemOnClick(mPostList);
                break;
            case 12346://加载
                friendDetailsXv.stopLoadMore();
                mAdapter.addData(mPostList);
                mItemOnClick(mAdapter.getData());//重新绑定刷新后点击对应的数据
                break;
            default:
                break;
        }
    }

    //RecyclerView点击监听
    private void mItemOnClick(final List<MinePostInfo.ObjectsBean> mPostList) {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The page link is built from the article's oId; the id and article type are also
                // passed as separate extras.
                String URL = "http://community.example/community/app_bbs_circle/getArticleForId.do?articleId=" + mPostList.get(position).oId;
                Intent WebIntent = new Intent(FriendshipDetailsActivity.this, mWebActivity.class);
                WebIntent.putExtra("vcJumpLink", URL);
                WebIntent.putExtra("vcTitle", "论坛");
                WebIntent.putExtra("articleId", mPostList.get(position).oId);//文章Id
                WebIntent.putExtra("dataType", mPostList.get(position).articleType);//文章类型
                startActivity(WebIntent);
            }
        });
    }

    //往RecyclerView嵌套HeadView
    private void InitHead() {
        View mHeadView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_friend_head, null, false);
        RoundedImageView friendUserFace = (RoundedImageView) mHeadView.findViewById(R.id.friend_user_face);
        friendNickName = (TextView) mHeadView.findViewById(R.id.friend_nick_name);
        friendNickForum = (TextView) mHeadView.findViewById(R.id.friend_nick_forum);
        friendNickFans = (TextView) mHeadView.findViewById(R.id.friend_nick_fans);
        //头像
        if (userAvatarURL != null && !userAvatarURL.isEmpty())
            Picasso.with(getApplicationContext()).load(userAvatarURL).error(R.mipmap.usernopic).transform(new CircleTransform()).into(friendUserFace);
        //姓名
        friendNickName.setText(userNickname);
        //帖子数量
        friendNickForum.setText("帖子 " + articleCount);
        //粉丝数量
        friendNickFans.setText("粉丝 " + loveMeCount);
        // Opening the fans list needs login; when logged out, it sets the same flag so the follow
        // state is re-queried on return.
        friendNickFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.LoginState) {
                    Intent mIntent = new Intent(FriendshipDetailsActivity.this, FansActivity.class);
                    mIntent.putExtra("userId",userId);
                    startActivity(mIntent);
                } else {
                    isReshFollow = true;
                    startActivity(new Intent(FriendshipDetailsActivity.this, LoginActivity.class));
                }
            }
        });
        mAdapter.addHeaderView(mHeadView);//嵌套HeadView
    }

    //查询用户是否关注
    private void InitFollow() {
        Call<IsFollowInfo> mCall = HttpUtils.getInstance().isFollow(0,String.valueOf(userId));
        mCall.enqueue(new Callback<IsFollowInfo>() {
            @Override
            public void onResponse(Call<IsFollowInfo> call, Response<IsFollowInfo> response) {
                super.onResponse(call, response);
                if (response.body().isFollow == 0){
                    isFollow = false;
                    AttentionButton.setText("添加关注");
                }else{
                    isFollow = true;
                    AttentionButton.setText("取消关注");
                }
            }
        });
    }

    //加关注
    private void AddFollow() {
        DialogShow.showRoundProcessDialog(this);
        Call<addFollowInfo> mCall = HttpUtils.getInstance().addFollow(0,String.valueOf(userId));
        mCall.enqueue(new Callback<addFollowInfo>() {
            @Override
            public void onResponse(Call<addFollowInfo> call, Response<addFollowInfo> response) {
                super.onResponse(call, response);
                if (response.body().nRes == 1){
                    isFollow = true;
                    loveMeCount = loveMeCount + 1;
                    if (friendNickFans != null) friendNickFans.setText("粉丝 " + loveMeCount);
                    AttentionButton.setText("取消关注");
                    ToastUtils.showToast(getApplicationContext(), response.body().vcRes);
                }
                DialogShow.closeDialog();
            }
        });
    }

    //取消关注
    private void DelFollow() {
        DialogShow.showRoundProcessDialog(this);
        Call<ServerResponse> mCall = HttpUtils.getInstance().delFollow(0, String.valueOf(userId));
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.body().getnRes() == 1){
                    isFollow = false;
                    // The count is lowered only when it is above zero, so 0 stays 0 while the
                    // state and label still flip.
                    if (loveMeCount>0) {
                        loveMeCount = loveMeCount - 1;
                        if (friendNickFans != null) friendNickFans.setText("粉丝 " + loveMeCount);
                    }
                    AttentionButton.setText("添加关注");
                    ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());
                }
                DialogShow.closeDialog();
            }
        });
    }
    //初始化下拉刷新控件
    private void InitRefulsh() {
        friendDetailsXv.setPullLoadEnable(true);//加载更多
        friendDetailsXv.setSilenceLoadMore(true);//静默加载更多
        friendDetailsXv.setPinnedTime(1000);//设置刷新完成显示时间
        friendDetailsXv.setMoveForHorizontal(true);//解决水平滑动冲突
        friendDetailsXv.setAutoLoadMore(true);//自动加载更多
        friendDetailsXv.setCustomHeaderView(new SmileyHeaderView(getApplicationContext()));//设置自定义样式
        friendDetailsXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {// 下拉刷新数据
                RefreshType(12345, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {//上拉加载数据
                RefreshType(12346, false);
            }
        });
        friendDetailsXv.setPreLoadCount(5);
    }
}
