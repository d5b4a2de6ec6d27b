/*
 * Wires BusLocationActivity's views to its fields and sends clicks on the left top-bar area, the
 * bus-line text, the stop-board text and the submit button to the activity's single onViewClicked
 * handler. The constructor must run after the activity's layout is in place, because every lookup
 * is required and fails for a missing id. The four clickable views are also kept here so unbind
 * can detach their listeners. unbind clears the activity's fields and these references, and may
 * run only once.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

/**
 * Generic over T so the same binder serves subclasses of BusLocationActivity. target holds the
 * bound activity until unbind sets it to null, and that null is how a second unbind is detected.
 */
public class BusLocationActivity_ViewBinding<T extends BusLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener later; the activity's field for the same
   * view holds the narrower cast type.
   */
  private View topbarLeftView;

  private View tvBusNoView;

  private View tvBusStopBoardView;

  private View queryButtonView;

  @UiThread
  public BusLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // Looked up as a plain View first so one reference can be cast into the field and also given
    // the click listener. The message names both the field and the method for the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    topbarLeftView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked has to tell the four
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bus_no, "field 'tvBusNo' and method 'onViewClicked'");
    target.tvBusNo = Utils.castView(view, R.id.tv_bus_no, "field 'tvBusNo'", TextView.class);
    tvBusNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bus_stop_board, "field 'tvBusStopBoard' and method 'onViewClicked'");
    target.tvBusStopBoard = Utils.castView(view, R.id.tv_bus_stop_board, "field 'tvBusStopBoard'", TextView.class);
    tvBusStopBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is queryButton but the layout id is submit_button; both must stay in step with the
    // activity and its layout.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'queryButton' and method 'onViewClicked'");
    target.queryButton = Utils.castView(view, R.id.submit_button, "field 'queryButton'", Button.class);
    queryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the view references already cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarHeight = null;
    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.tvBusNo = null;
    target.tvBusStopBoard = null;
    target.queryButton = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable through anything still
    // holding these views.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    tvBusNoView.setOnClickListener(null);
    tvBusNoView = null;
    tvBusStopBoardView.setOnClickListener(null);
    tvBusStopBoardView = null;
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;

    this.target = null;
  }
}
