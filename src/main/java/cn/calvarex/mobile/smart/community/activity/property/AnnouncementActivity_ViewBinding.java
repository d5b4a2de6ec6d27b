/*
 * Binds an AnnouncementActivity's back button, title, list and refresh view by id, and sends
 * clicks on the back button to the activity's OnClick. The constructor fails if any view is
 * missing or has the wrong type. unbind nulls the fields, removes the click listener and drops the
 * target, so a second unbind throws.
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

public class AnnouncementActivity_ViewBinding<T extends AnnouncementActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-button view so unbind can remove its listener after the target's inBack field
   * is cleared.
   */
  private View view2131755311;

  @UiThread
  public AnnouncementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Looked up once and then cast because this view is both the inBack field and the click
    // source; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so finish is not triggered twice.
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this guard, a second call would fail on the already nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.myAlertsRv = null;
    target.myAlertsXv = null;

    // Detaching the listener stops the view from holding the anonymous listener that captures the
    // activity.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
