/*
 * Attaches MessageUserInfoActivity to its layout: the full top bar (left image, text and
 * container, title, right image, text and container), the avatar image, six profile TextViews and
 * the send-message text. Only topbar_left and tv_send_message get click listeners, both calling
 * onViewClicked(View); the right-hand top bar is bound but not made clickable here. unbind nulls
 * all fifteen fields, detaches the two listeners and forgets the target, and it throws if it runs
 * twice.
 */
package cn.calvarex.mobile.smart.community.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

/**
 * Binds MessageUserInfoActivity's fields to their views by id and sends clicks on its @OnClick
 * ids to onViewClicked.
 */
public class MessageUserInfoActivity_ViewBinding<T extends MessageUserInfoActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  private View viewTvSendMessage;

  @UiThread
  public MessageUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // named class, so the layout must contain every one of these ids.
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // A view with both a field and a click method is found once and cast into the field. It is
    // also kept in viewTopbarLeft so unbind can reach its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onViewClicked'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    viewTvSendMessage = view;
    // Both listeners pass the clicked view, which is the only thing onViewClicked gets to tell the
    // two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.tvBirthday = null;
    target.tvRole = null;
    target.tvSendMessage = null;

    // Fields are cleared before listeners. The listeners capture target, so removing them keeps
    // the views from holding the activity after unbind.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewTvSendMessage.setOnClickListener(null);
    viewTvSendMessage = null;

    this.target = null;
  }
}
