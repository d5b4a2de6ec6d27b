/*
 * Connects AreasBindActivity's view fields to the views in its layout and routes clicks on the
 * back view to OnClick. unbind clears those fields and the listener, so the binding no longer
 * reaches the activity's views.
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

public class AreasBindActivity_ViewBinding<T extends AreasBindActivity> implements Unbinder {
  protected T target;

  private View inBackView;

  @UiThread
  public AreasBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    inBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling OnClick.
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
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.selectAreasManageRv = null;

    // The listener is removed before the reference is dropped, so the view stops calling back into
    // the activity.
    inBackView.setOnClickListener(null);
    inBackView = null;

    this.target = null;
  }
}
