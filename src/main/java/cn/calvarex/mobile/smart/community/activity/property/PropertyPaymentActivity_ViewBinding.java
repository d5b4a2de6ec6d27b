/*
 * Connects a PropertyPaymentActivity to the views of its layout. The constructor looks up each
 * required view under source and stores it in the target's fields. It also sends clicks on four of
 * those views to the target's OnClick method through debounced listeners. unbind reverses all of
 * this: it clears the target's fields, detaches each stored listener and drops the target, so it
 * can run only once per binding. Both are meant for the UI thread.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class PropertyPaymentActivity_ViewBinding<T extends PropertyPaymentActivity> implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind sets it to null, which is
   * how unbind detects a second call.
   */
  protected T target;

  /**
   * Held only so unbind can detach the listener set on this view; the other view fields below
   * serve the same purpose for their views.
   */
  private View view2131755311;

  private View view2131755371;

  private View view2131755513;

  private View view2131755506;

  @UiThread
  public PropertyPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // missing under source, so binding stops there instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches OnClick once. Every clickable view here calls the same target
    // method, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_right_title, "field 'inRightTitle' and method 'OnClick'");
    target.inRightTitle = Utils.castView(view, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.propertyPaymentUser = Utils.findRequiredViewAsType(source, R.id.property_payment_user, "field 'propertyPaymentUser'", TextView.class);
    target.propertyPaymentAddress = Utils.findRequiredViewAsType(source, R.id.property_payment_address, "field 'propertyPaymentAddress'", TextView.class);
    target.propertyPaymentStartTime = Utils.findRequiredViewAsType(source, R.id.property_payment_start_time, "field 'propertyPaymentStartTime'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.propertyPaymentStopTime = Utils.findRequiredViewAsType(source, R.id.property_payment_stop_time, "field 'propertyPaymentStopTime'", TextView.class);
    target.propertyPaymentName = Utils.findRequiredViewAsType(source, R.id.property_payment_name, "field 'propertyPaymentName'", TextView.class);
    target.propertyPaymentCount = Utils.findRequiredViewAsType(source, R.id.property_payment_count, "field 'propertyPaymentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.property_payment_btn, "field 'propertyPaymentBtn' and method 'OnClick'");
    target.propertyPaymentBtn = Utils.castView(view, R.id.property_payment_btn, "field 'propertyPaymentBtn'", Button.class);
    view2131755513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view gets a click listener but no field on the target, so only view2131755506 keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.property_payment_select_address, "method 'OnClick'");
    view2131755506 = view;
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
    // A second unbind throws here instead of dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding, the activity sees null in every bound field, so any later access to these
    // views must check for null.
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.propertyPaymentUser = null;
    target.propertyPaymentAddress = null;
    target.propertyPaymentStartTime = null;
    target.textView3 = null;
    target.propertyPaymentStopTime = null;
    target.propertyPaymentName = null;
    target.propertyPaymentCount = null;
    target.propertyPaymentBtn = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture target and would otherwise keep the activity reachable through the view.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;
    view2131755506.setOnClickListener(null);
    view2131755506 = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
