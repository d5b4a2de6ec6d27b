/*
 * Shows a group's header (name, intro, icon) and its member list, and lets the user open a member,
 * open the group settings or leave the group. onCreate binds the views, reads targetId from the
 * intent, then starts a login-state check and two separate requests: one for group info and one
 * for members. Each successful response closes the progress dialog and fills its part of the
 * screen. Clicking a member opens MessageUserInfoActivity with that member's UserId and the group
 * id. Leaving needs a confirmation, then a server quit call, then a RongIM quitGroup, and only
 * after both succeed is an EventBus message posted and the screen closed.
 */
package cn.calvarex.mobile.smart.community.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.MessageSettingActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.MessageGroupUsersAdapter;
import cn.calvarex.mobile.smart.community.model.MessageGroupInfo;
import cn.calvarex.mobile.smart.community.model.MessageGroupUsers;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 @描 述:群成员好列表
 */
public class MessageGroupMembersActivity extends BaseActivity {


    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.fl_group_describe)
    FrameLayout flGroupDescribe;
    @BindView(R.id.rv_group_members)
    RecyclerView rvGroupMembers;
    @BindView(R.id.tv_outofGroup)
    TextView tvOutofGroup;
    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    @BindView(R.id.topbar_right_img)
    ImageButton topbarRightImg;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;
    @BindView(R.id.tv_discussname)
    TextView tv_Discussname;
    /**
     * Group id from the "targetId" intent extra, or null when the extra is absent; it is passed on
     * to both loads, to the settings and member screens, and to both quit calls.
     */
    private String targetId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messagegroup_members_activity);
        ButterKnife.bind(this);
        initTitle();
        // Read after initTitle but before loadData, which needs it.
        targetId = getIntent().getStringExtra("targetId");
        // Runs on its own, alongside the loads below; its result only goes into App.LoginState.
        getLoginState();
        loadData(targetId);


    }

    private void loadData(String targetId) {
        // One dialog covers two requests, and whichever succeeds first closes it, in initTopView
        // or initGroupView, so it can disappear before the other part is filled.
        DialogShow.showRoundProcessDialog(MessageGroupMembersActivity.this);
        HttpUtils.getInstance().getDiscussForId(targetId).enqueue(new Callback<MessageGroupInfo>() {
            @Override
            public void onResponse(Call<MessageGroupInfo> call, Response<MessageGroupInfo> response) {
                super.onResponse(call, response);
                if (issuccess && response.body().getObject() != null) {
                    // The response object's fields are handed straight to initTopView.
                    MessageGroupInfo.ObjectsBean objectsBean = response.body().getObject();
                    initTopView(objectsBean);
                }
            }
        });

        // Started right after the first request without waiting for it, so the two responses can
        // arrive in either order.
        HttpUtils.getInstance().getGroupUser(targetId).enqueue(new Callback<MessageGroupUsers>() {
            @Override
            public void onResponse(Call<MessageGroupUsers> call, Response<MessageGroupUsers> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    MessageGroupUsers messageGroupUsers = response.body();
                    initGroupView(messageGroupUsers);

                }
            }

        });


    }

    private void initGroupView(final MessageGroupUsers messageGroupUsers) {

        DialogShow.closeDialog();
        // The member list is handed to the adapter as received, with no sorting or filtering here.
        List<MessageGroupUsers.ObjectsBean> objectsBean2 = messageGroupUsers.getObjects();
        final MessageGroupUsersAdapter messageGroupUsersAdapter = new MessageGroupUsersAdapter(objectsBean2);


        // A new layout manager and adapter are set on every successful response, so the latest
        // member list replaces any earlier one.
        rvGroupMembers.setLayoutManager(new LinearLayoutManager(this));
        rvGroupMembers.setAdapter(messageGroupUsersAdapter);
        messageGroupUsersAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MessageGroupMembersActivity.this, MessageUserInfoActivity.class);
                // position indexes the adapter's data, cast to ObjectsBean; for example, tapping
                // the third row sends the UserId of getData().get(2).
                intent.putExtra("userId", ((MessageGroupUsers.ObjectsBean) messageGroupUsersAdapter.getData().get(position)).UserId);
                intent.putExtra("targetId", targetId);
                startActivity(intent);
            }
        });
    }

    /**
     * 群头像展示
     *
     * @param objectsBean
     */
    private void initTopView(MessageGroupInfo.ObjectsBean objectsBean) {
        DialogShow.closeDialog();
        tv_Discussname.setText(objectsBean.vcDiscussName);
        tvDescribe.setText(objectsBean.vcIntro);
        // ic_wait is shown until the icon from vcUrl loads, then the image cross-fades in.
        Glide.with(MessageGroupMembersActivity.this).load(objectsBean.vcUrl).apply(new RequestOptions().placeholder(R.mipmap.ic_wait)).transition(new DrawableTransitionOptions().crossFade()).into(ivIcon);

    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarRight.setVisibility(View.VISIBLE);
        topbarRightText.setVisibility(View.VISIBLE);
        topbarRightText.setText("设置");
        topbarTitle.setText("群员列表");
    }

    /**
     * One handler serves three ids, and the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.topbar_left, R.id.topbar_right, R.id.tv_outofGroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.topbar_right:
                Intent intent = new Intent(this, MessageSettingActivity.class);
                intent.putExtra("targetId", targetId);
                startActivity(intent);
                break;
            case R.id.tv_outofGroup:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // Nothing is sent to the server until the confirm button is pressed.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MessageGroupMembersActivity.this).setTitleText("退出本群?").setConfirmText("确定");
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // This dialog is closed in quitGroup's callbacks below, or when the server refuses the quit.
                DialogShow.showRoundProcessDialog(MessageGroupMembersActivity.this);
                HttpUtils.getInstance().quitDiscuss(App.userId, targetId).enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        super.onResponse(call, response);
                        if (issuccess) {
                            // The flow goes on only when nRes is 1; the toast then shows the
                            // server's vcRes text. Any other nRes closes the dialog, shows vcRes
                            // and ends the flow here.
                            if (response.body().getnRes() == 1) {
                                ToastUtils.showToast(MessageGroupMembersActivity.this, response.body().getVcRes());
                                // The IM-side quit starts only after the server has accepted the
                                // quit.
                                RongIM.getInstance().quitGroup(targetId, new RongIMClient.OperationCallback() {
                                    @Override
                                    public void onSuccess() {
                                        DialogShow.closeDialog();
                                        // A Message with what set to 100023 is posted on the
                                        // default EventBus before finish() closes this screen.
                                        Message msg = Message.obtain();
                                        msg.what = 100023;
                                        EventBus.getDefault().post(msg);
                                        finish();
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        DialogShow.closeDialog();
                                        ToastUtils.showToast(MessageGroupMembersActivity.this, "退出群组失败");

                                    }
                                });
                            } else {
                                DialogShow.closeDialog();
                                ToastUtils.showToast(MessageGroupMembersActivity.this, response.body().getVcRes());
                            }
                        }
                    }
                });
            }

        });
        sweetAlertDialog.setCancelText("取消");
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Cancel only closes the dialog; nothing is sent.
                sDialog.cancel();
            }
        });
        sweetAlertDialog.show();

    }

    private void getLoginState() {
        // Unlike the other calls, this callback does not call super.onResponse and checks the HTTP
        // status itself.
        Call<ServerResponse> call = HttpUtils.getInstance().getLoginState();
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                int code = response.code();
                // On status 200, App.LoginState is set from the body's isSuccess. Any other status
                // shows a toast and leaves App.LoginState as it was.
                if (code == 200) {
                    App.LoginState = response.body().isSuccess();
                    if (App.LoginState) {
                    }
                } else {
                    ToastUtils.showToast(MessageGroupMembersActivity.this, "服务器异常");
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // A transport failure sets App.LoginState to false, with no toast.
                App.LoginState = false;
            }
        });
    }
}
