/*
 * Connects the history screen's views and its back-button click. The constructor looks up each
 * required view in source and assigns it to the target's fields, and unbind clears them again. The
 * back view is kept in view2131755311 so unbind can detach its click listener. Because target is
 * nulled at the end of unbind, a second call throws IllegalStateException.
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

public class HistoryChargedActivity_ViewBinding<T extends HistoryChargedActivity> implements Unbinder {
  protected T target;

  private View view2131755311;

  @UiThread
  public HistoryChargedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from source or the
    // view has another type. The description strings name the field in that error.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // Taps pass through DebouncingOnClickListener to the activity's OnClick, whose switch then
    // receives this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.HistoryChargedRV = Utils.findRequiredViewAsType(source, R.id.History_Charged_RV, "field 'HistoryChargedRV'", RecyclerView.class);
    target.HistoryChargedXV = Utils.findRequiredViewAsType(source, R.id.History_Charged_XV, "field 'HistoryChargedXV'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.HistoryChargedRV = null;
    target.HistoryChargedXV = null;

    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
