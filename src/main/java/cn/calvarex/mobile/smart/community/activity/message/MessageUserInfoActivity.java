/*
 * Shows one member's profile from a discussion and lets the user open a private chat with that
 * member. onCreate reads the "userId" and "targetId" extras, shows the left button and title, then
 * loadData requests that member's record with both ids while a progress dialog is shown. On a
 * successful response the record is kept in userInfo and initView writes its fields into the
 * views. The send-message click reads userInfo, which stays null until such a response has
 * arrived.
 */
package cn.calvarex.mobile.smart.community.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.MessageGroupUsers;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;

import retrofit2.Call;
import retrofit2.Response;

public class MessageUserInfoActivity extends BaseActivity {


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
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_nickname)
  TextView tvNickname;
  @BindView(R.id.tv_sex)
  TextView tvSex;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_birthday)
  TextView tvBirthday;
  @BindView(R.id.tv_role)
  TextView tvRole;
  @BindView(R.id.tv_send_message)
  TextView tvSendMessage;
  /**
   * Both ids come from intent extras and are passed, targetId first, to getDiscussUserForId.
   */
  private String userId;
  private String targetId;
  /**
   * Set only on a successful response; onViewClicked reads UserId and vcName from it.
   */
  private MessageGroupUsers.ObjectsBean userInfo;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_userinfo);
    ButterKnife.bind(this);
    userId = getIntent().getStringExtra("userId");
    targetId = getIntent().getStringExtra("targetId");
    initTitle();
    loadData();
  }


  private void loadData() {
    DialogShow.showRoundProcessDialog(this);
    HttpUtils.getInstance().getDiscussUserForId(targetId,userId).enqueue(new Callback<MessageGroupUsers>() {
      @Override public void onResponse(Call<MessageGroupUsers> call, Response<MessageGroupUsers> response) {
        super.onResponse(call, response);
        // Closed on every response that reaches onResponse, before the success check, so an
        // unsuccessful result still hides the spinner.
        DialogShow.closeDialog();
        // issuccess is a flag inherited from the Callback base class and is read after
        // super.onResponse has run.
        if (issuccess && response.body().getObject() != null) {
          userInfo = response.body().getObject();
          initView(userInfo);
        }
      }
    });
  }

  private void initView(MessageGroupUsers.ObjectsBean object) {
    // Glide shows ic_wait until headUrl loads into ivIcon, then cross-fades to the image.
    Glide.with(this)
        .load(object.headUrl)
        .apply(new RequestOptions().placeholder(R.mipmap.ic_wait))
        .transition(new DrawableTransitionOptions().crossFade())
        .into(ivIcon);
    // Each text view receives its field as-is, with no formatting of the birthday or sex values.
    tvNickname.setText(object.nickname);
    tvName.setText(object.vcName);
    tvSex.setText(object.vcSex);
    tvAddress.setText(object.vcCity);
    tvBirthday.setText(object.dtBirthday);
    tvRole.setText(object.vcRole);
  }

  private void initTitle() {
    // Only the left area and the title are made visible; the right-side views stay as the layout
    // defines them.
    topbarLeft.setVisibility(View.VISIBLE);
    topbarTitle.setVisibility(View.VISIBLE);
    topbarTitle.setText("详情");
  }

  /**
   * Both ids share this handler, which switches on the clicked view's id.
   */
  @OnClick({R.id.topbar_left, R.id.tv_send_message})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.topbar_left:
        finish();
        break;
      case R.id.tv_send_message:
        // Opens a RongIM private chat whose target is userInfo.UserId and whose title is vcName.
        if (userInfo != null) {
          RongIM.getInstance().startPrivateChat(this,userInfo.UserId,userInfo.vcName);
        }
        break;
    }
  }
}
