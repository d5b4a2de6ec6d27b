/*
 * Binds MyMaintenanceActivity's back button, title, list and refresh view from the inflated
 * layout, and routes back clicks to OnClick. Every lookup is required, so a missing id or wrong
 * view class throws during binding. unbind clears the fields and the back listener and refuses a
 * second call.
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

public class MyMaintenanceActivity_ViewBinding<T extends MyMaintenanceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener installed on this view.
   */
  private View inBackView;

  @UiThread
  public MyMaintenanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    inBackView = view;
    // The debouncing listener lets one click through per burst, so a double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.myMaintenanceRv = Utils.findRequiredViewAsType(source, R.id.my_maintenance_rv, "field 'myMaintenanceRv'", RecyclerView.class);
    // Field types must match the layout's views; findRequiredViewAsType and castView throw on a
    // mismatch.
    target.myMaintenanceXv = Utils.findRequiredViewAsType(source, R.id.my_maintenance_xv, "field 'myMaintenanceXv'", XRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.myMaintenanceRv = null;
    target.myMaintenanceXv = null;

    // Detaching the listener stops the view from holding this binding's inner class and, through
    // it, the activity.
    inBackView.setOnClickListener(null);
    inBackView = null;

    this.target = null;
  }
}
