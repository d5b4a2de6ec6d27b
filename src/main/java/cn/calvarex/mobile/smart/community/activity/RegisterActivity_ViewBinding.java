/*
 * Binds RegisterActivity's annotated fields to views by id and routes clicks on four of them to
 * the activity's OnClick. unbind undoes all of it. The constructor keeps its own reference to each
 * clickable view so unbind can detach the listener later. unbind may run only once, because it
 * clears target and a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Cleared in unbind, and used there as the guard against a second unbind.
   */
  protected T target;

  /**
   * This field and the three after it hold the clickable views only so their listeners can be
   * removed in unbind.
   */
  private View topbarBackView;

  private View llSubareaView;

  private View registerGetsmsView;

  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error that findRequiredView raises
    // when the id is absent. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.topbar_back, "field 'topbarBack' and method 'OnClick'");
    target.topbarBack = Utils.castView(view, R.id.topbar_back, "field 'topbarBack'", RelativeLayout.class);
    topbarBackView = view;
    // All four clickable views forward to the same OnClick. The activity tells them apart by
    // switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call.
    target.mainSelectArea = Utils.findRequiredViewAsType(source, R.id.main_select_area, "field 'mainSelectArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_subarea, "field 'llSubarea' and method 'OnClick'");
    target.llSubarea = Utils.castView(view, R.id.ll_subarea, "field 'llSubarea'", LinearLayout.class);
    llSubareaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSubarea = Utils.findRequiredViewAsType(source, R.id.tv_subarea, "field 'tvSubarea'", TextView.class);
    target.registerTelNumber = Utils.findRequiredViewAsType(source, R.id.register_tel_number, "field 'registerTelNumber'", EditText.class);
    target.registerSmsCode = Utils.findRequiredViewAsType(source, R.id.register_sms_code, "field 'registerSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getsms, "field 'registerGetsms' and method 'OnClick'");
    target.registerGetsms = Utils.castView(view, R.id.register_getsms, "field 'registerGetsms'", Button.class);
    registerGetsmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_register, "field 'register' and method 'OnClick'");
    target.register = Utils.castView(view, R.id.user_register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.topbarBack = null;
    target.mainSelectArea = null;
    target.llSubarea = null;
    target.tvSubarea = null;
    target.registerTelNumber = null;
    target.registerSmsCode = null;
    target.registerGetsms = null;
    target.registerPassword = null;
    target.register = null;

    // Listeners are removed before the stored references are dropped, so the views stop calling
    // into the activity.
    topbarBackView.setOnClickListener(null);
    topbarBackView = null;
    llSubareaView.setOnClickListener(null);
    llSubareaView = null;
    registerGetsmsView.setOnClickListener(null);
    registerGetsmsView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
