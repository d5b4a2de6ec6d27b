/*
 * Connects MySuggestionDetailsActivity's annotated fields to views found under the given source
 * view, and routes back-control taps to the activity's OnClick. Every lookup is required, so each
 * id must be present in the layout when the constructor runs. unbind nulls the fields and removes
 * the listener, and it may run only once: a second call finds target cleared and throws.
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

public class MySuggestionDetailsActivity_ViewBinding<T extends MySuggestionDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view after the activity's field is
   * cleared.
   */
  private View inBackView;

  @UiThread
  public MySuggestionDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    // One lookup serves both the inBack field and the click binding; the message names both for
    // the failure case.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    inBackView = view;
    // The debouncing listener ignores rapid repeat taps before it forwards one to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.maintenanceDetailsRv = Utils.findRequiredViewAsType(source, R.id.maintenance_details_rv, "field 'maintenanceDetailsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity release its view references.
    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.maintenanceDetailsRv = null;

    // Removes the anonymous listener, which holds target, so the view no longer reaches the
    // activity.
    inBackView.setOnClickListener(null);
    inBackView = null;

    this.target = null;
  }
}
