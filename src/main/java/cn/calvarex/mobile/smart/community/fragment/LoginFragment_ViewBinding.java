/*
 * Connects LoginFragment to its inflated layout. The constructor finds every view by R.id under
 * source, stores the typed views in the fragment's fields, and attaches debounced click listeners
 * that all call the fragment's onViewClicked. Each clicked view is also kept in a private field of
 * its own, because unbind nulls the fragment's fields first and still needs those views to detach
 * their listeners. The constructor belongs on the UI thread once the layout exists. unbind may run
 * only once per binding.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

/**
 * Binds LoginFragment's fields to their views by id and sends clicks on its @OnClick ids to
 * onViewClicked.
 */
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Holds the fragment being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * This field and the six View fields after it each keep one click target, so unbind can reach it
   * after the fragment's field has been nulled. viewTopbarRight has no fragment field at all.
   */
  private View viewLoginForgetpassword;

  private View viewLoginButton;

  private View viewLoginQq;

  private View viewLoginWechat;

  private View viewTvLoginType;

  private View viewTvGetCode;

  private View viewTopbarRight;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, or the view there is not an EditText,
    // findRequiredViewAsType throws IllegalStateException naming the field. A layout change
    // therefore fails at bind time, not later.
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'userNameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordEdit'", EditText.class);
    // Clickable views are first found untyped and then cast, because the same View object is both
    // stored in a field and given a listener. The description names both uses, so a missing-id
    // error says what needed it.
    view = Utils.findRequiredView(source, R.id.login_forgetpassword, "field 'loginForgetpassword' and method 'onViewClicked'");
    target.loginForgetpassword = Utils.castView(view, R.id.login_forgetpassword, "field 'loginForgetpassword'", TextView.class);
    viewLoginForgetpassword = view;
    // Every listener here forwards to the one onViewClicked, so the fragment tells its targets
    // apart by p0's id. The debouncing base class ignores a click that arrives while an earlier
    // debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // statusBarHeight is kept as a plain View, so no cast is done and any view type with that id
    // is accepted.
    target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tv_loginType' and method 'onViewClicked'");
    target.tv_loginType = Utils.castView(view, R.id.tv_login_type, "field 'tv_loginType'", TextView.class);
    viewTvLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginTypeCode = Utils.findRequiredViewAsType(source, R.id.ll_login_type_code, "field 'llLoginTypeCode'", LinearLayout.class);
    target.llLoginTypePsw = Utils.findRequiredViewAsType(source, R.id.ll_login_type_psw, "field 'llLoginTypePsw'", LinearLayout.class);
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
    // topbar_right is a click target only. The fragment has no field for it, so unbind just
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.topbar_right, "method 'onViewClicked'");
    viewTopbarRight = view;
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
    // A second call throws instead of doing nothing, so a double unbind shows up as a crash.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the fields that the constructor wrote are nulled, and the fragment keeps no references
    // into the released layout.
    target.userNameEdit = null;
    target.passwordEdit = null;
    target.loginForgetpassword = null;
    target.loginButton = null;
    target.loginQq = null;
    target.loginWechat = null;
    target.statusBarHeight = null;
    target.tv_loginType = null;
    target.llLoginTypeCode = null;
    target.llLoginTypePsw = null;
    target.loginCode = null;
    target.tvGetCode = null;

    // Each anonymous listener captures target, so removing it stops the view from referencing the
    // fragment. Nulling the private field afterwards leaves the binding holding no views either.
    viewLoginForgetpassword.setOnClickListener(null);
    viewLoginForgetpassword = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewTvLoginType.setOnClickListener(null);
    viewTvLoginType = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;

    this.target = null;
  }
}
