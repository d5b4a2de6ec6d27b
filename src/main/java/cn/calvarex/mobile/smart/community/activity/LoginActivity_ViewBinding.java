/*
 * Binds LoginActivity's input fields, top bar, third-party login icons and login-mode views, and
 * routes eight clickable views to the single onViewClicked. Each clickable view is found once,
 * cast into its activity field and given a debounced listener, and its reference is also kept here
 * so unbind can clear that listener. unbind nulls all eighteen activity fields, then removes the
 * eight listeners, then drops target; a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds LoginActivity's fields to their views by id and sends clicks on its @OnClick ids to
 * onViewClicked.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Nulled by unbind; a non-null value means the bindings are live.
   */
  protected T target;

  /**
   * Each view field holds a clicked view only so that unbind can detach its listener; the activity
   * never sees these references.
   */
  private View viewTopbarLeft;

  private View viewTopbarRight;

  private View viewLoginQq;

  private View viewLoginWechat;

  private View viewLoginButton;

  private View viewLoginForgetpassword;

  private View viewTvGetCode;

  private View viewTvLoginType;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without click handlers are looked up and type-checked in one call; a missing id or
    // wrong widget class throws here, during binding.
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'userNameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordEdit'", EditText.class);
    // The description names both the field and the method, so an error for a missing id reports
    // which member needed it.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right, "field 'topbarRight' and method 'onViewClicked'");
    target.topbarRight = Utils.castView(view, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    viewTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    // The QQ and WeChat icons share onViewClicked with every other clickable view here, so the
    // activity must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onViewClicked'");
    target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", ImageView.class);
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'loginWechat' and method 'onViewClicked'");
    target.loginWechat = Utils.castView(view, R.id.login_wechat, "field 'loginWechat'", ImageView.class);
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing means a fast double tap on the login button produces one onViewClicked call, not
    // two.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgetpassword, "field 'loginForgetpassword' and method 'onViewClicked'");
    target.loginForgetpassword = Utils.castView(view, R.id.login_forgetpassword, "field 'loginForgetpassword'", TextView.class);
    viewLoginForgetpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginCode, tvGetCode and both mode layouts are bound whatever login mode is shown, so the
    // layout must contain the views of both modes.
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLoginType is bound like the other clickable views; which of the two mode layouts is
    // visible is left to the activity.
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    viewTvLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginTypePsw = Utils.findRequiredViewAsType(source, R.id.ll_login_type_psw, "field 'llLoginTypePsw'", LinearLayout.class);
    target.llLoginTypeCode = Utils.findRequiredViewAsType(source, R.id.ll_login_type_code, "field 'llLoginTypeCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field assigned in the constructor, so activity code running after unbind sees
    // null instead of detached views.
    target.userNameEdit = null;
    target.passwordEdit = null;
    target.topbarLeft = null;
    target.topbarLeftText = null;
    target.topbarLeftImg = null;
    target.topbarTitle = null;
    target.topbarRight = null;
    target.topbarRightText = null;
    target.topbarRightImg = null;
    target.loginQq = null;
    target.loginWechat = null;
    target.loginButton = null;
    target.loginForgetpassword = null;
    target.loginCode = null;
    target.tvGetCode = null;
    target.tvLoginType = null;
    target.llLoginTypePsw = null;
    target.llLoginTypeCode = null;

    // Each stored view has its listener removed before the reference is dropped; dropping it first
    // would leave the listener, and through it target, reachable from the view.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewLoginForgetpassword.setOnClickListener(null);
    viewLoginForgetpassword = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvLoginType.setOnClickListener(null);
    viewTvLoginType = null;

    // Nulled last, so the guard above fails for every later unbind call.
    this.target = null;
  }
}
