/*
 * Connects MyAlertsActivity's annotated fields and back-button handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required id and throws if one
 * is missing or has the wrong view type. unbind clears the fields and the listener, so the binding
 * stops holding the activity's views.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class MyAlertsActivity_ViewBinding<T extends MyAlertsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View inBackView;

  @UiThread
  public MyAlertsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    inBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.myAlertsRv = Utils.findRequiredViewAsType(source, R.id.my_alerts_rv, "field 'myAlertsRv'", RecyclerView.class);
    target.myAlertsXv = Utils.findRequiredViewAsType(source, R.id.my_alerts_xv, "field 'myAlertsXv'", XRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.myAlertsRv = null;
    target.myAlertsXv = null;

    inBackView.setOnClickListener(null);
    inBackView = null;

    this.target = null;
  }
}
