/*
 * Binds the forgot-password layout's views into ForgetActivity's fields and routes taps on the
 * back bar, the get-code button and the confirm text to the activity's single OnClick, which tells
 * them apart by view id. Views that are both fields and click targets are looked up once, cast for
 * the field and kept uncast for unbind. unbind nulls the fields, detaches the three listeners and
 * throws if called twice.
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

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  protected T target;

  private View view2131755850;

  private View view2131755377;

  private View view2131755378;

  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type makes the lookup fail with the quoted field description,
    // so binding never leaves these fields null.
    view = Utils.findRequiredView(source, R.id.topbar_back, "field 'topbarBack' and method 'OnClick'");
    target.topbarBack = Utils.castView(view, R.id.topbar_back, "field 'topbarBack'", RelativeLayout.class);
    view2131755850 = view;
    // The debouncing listener passes the clicked view on, so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mainSelectArea = Utils.findRequiredViewAsType(source, R.id.main_select_area, "field 'mainSelectArea'", LinearLayout.class);
    target.forgetTelnum = Utils.findRequiredViewAsType(source, R.id.forget_telnum, "field 'forgetTelnum'", EditText.class);
    target.forgetNewpassword = Utils.findRequiredViewAsType(source, R.id.forget_newpassword, "field 'forgetNewpassword'", EditText.class);
    target.forgetSmsverify = Utils.findRequiredViewAsType(source, R.id.forget_smsverify, "field 'forgetSmsverify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_getsmsverify, "field 'forgetGetsmsverify' and method 'OnClick'");
    target.forgetGetsmsverify = Utils.castView(view, R.id.forget_getsmsverify, "field 'forgetGetsmsverify'", Button.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_confrim, "field 'forgetConfrim' and method 'OnClick'");
    target.forgetConfrim = Utils.castView(view, R.id.forget_confrim, "field 'forgetConfrim'", TextView.class);
    view2131755378 = view;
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
    // target doubles as the bound flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarBack = null;
    target.mainSelectArea = null;
    target.forgetTelnum = null;
    target.forgetNewpassword = null;
    target.forgetSmsverify = null;
    target.forgetGetsmsverify = null;
    target.forgetConfrim = null;

    // The listeners are removed first so their captured reference to target is released before the
    // views are forgotten.
    view2131755850.setOnClickListener(null);
    view2131755850 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755378.setOnClickListener(null);
    view2131755378 = null;

    this.target = null;
  }
}
