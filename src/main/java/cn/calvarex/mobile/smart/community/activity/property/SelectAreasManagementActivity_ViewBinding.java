/*
 * Connects a SelectAreasManagementActivity to its back button, title and village list. The
 * constructor looks up each required view under source into the target's fields and routes
 * back-button clicks to the target's OnClick through a debounced listener. unbind clears those
 * fields, detaches that listener and drops the target, and throws if called twice.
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

public class SelectAreasManagementActivity_ViewBinding<T extends SelectAreasManagementActivity> implements Unbinder {
  protected T target;

  private View view2131755311;

  @UiThread
  public SelectAreasManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    // Kept so unbind can remove the listener from this view; the title and list get fields only,
    // with no listener.
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.selectAreasManageRv = Utils.findRequiredViewAsType(source, R.id.select_areas_manage_rv, "field 'selectAreasManageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.selectAreasManageRv = null;

    // Removing the listener first stops the view from keeping the activity reachable through the
    // target captured by the listener.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
