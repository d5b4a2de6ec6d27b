/*
 * Attaches MyAlertsDetailsActivity's fields to the layout's back button, title and three detail
 * text views, and routes back clicks to OnClick. Each lookup throws if a required id is missing or
 * has a different view type. unbind reverses all of it and may only be called once.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class MyAlertsDetailsActivity_ViewBinding<T extends MyAlertsDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the back-button listener.
   */
  private View inBackView;

  @UiThread
  public MyAlertsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    inBackView = view;
    // Debounced, so repeated taps in quick succession reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.myAlertsDetailsTitle = Utils.findRequiredViewAsType(source, R.id.my_alerts_details_title, "field 'myAlertsDetailsTitle'", TextView.class);
    target.myAlertsDetailsTime = Utils.findRequiredViewAsType(source, R.id.my_alerts_details_time, "field 'myAlertsDetailsTime'", TextView.class);
    target.myAlertsDetailsContent = Utils.findRequiredViewAsType(source, R.id.my_alerts_details_content, "field 'myAlertsDetailsContent'", TextView.class);
    // inLeftText must exist in the layout, because InitDate writes the caller's title into it.
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a repeated unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.myAlertsDetailsTitle = null;
    target.myAlertsDetailsTime = null;
    target.myAlertsDetailsContent = null;
    target.inLeftText = null;

    inBackView.setOnClickListener(null);
    inBackView = null;

    // After this the binding keeps no reference to the activity.
    this.target = null;
  }
}
