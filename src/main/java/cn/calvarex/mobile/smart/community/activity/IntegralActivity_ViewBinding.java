/*
 * Attaches an IntegralActivity to its layout. The constructor looks up the required back button,
 * title, refresh container and sticky list by id, stores them in the activity's fields, and makes
 * the back button forward clicks to OnClick. unbind clears those fields, detaches the back-button
 * listener and drops the target, and it throws if called again.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.stickyListHeaders.StickyListHeadersListView;

import com.andview.refreshview.XRefreshView;

public class IntegralActivity_ViewBinding<T extends IntegralActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View inBackView;

  @UiThread
  public IntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A layout missing this id fails here with the given description.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    inBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'refreshView'", XRefreshView.class);
    target.stickyLv = Utils.findRequiredViewAsType(source, R.id.sticky_list, "field 'stickyLv'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.refreshView = null;
    target.stickyLv = null;

    inBackView.setOnClickListener(null);
    inBackView = null;

    this.target = null;
  }
}
