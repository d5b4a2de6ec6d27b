/*
 * Connects the views of the bus submit screen to the fields of a BusSubmitActivity and sends
 * clicks on four of them to its onViewClicked method. The constructor looks up each view by id
 * inside the source view and casts it to the field's type. It also keeps the four clickable views
 * in private fields. unbind later clears the activity's fields and removes those listeners. The
 * expected order is the constructor once, then unbind once; a second unbind throws, because target
 * is already cleared by then.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusSubmitActivity_ViewBinding<T extends BusSubmitActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the next three fields hold the raw clickable views only so that unbind can remove
   * their listeners.
   */
  private View topbarLeftView;

  private View tvBusNoView;

  private View tvEvertyBusNOView;

  private View submitButtonView;

  @UiThread
  public BusSubmitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same found view is needed both for the cast
    // field and for attaching the listener.
    View view;
    target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // topbar_left is both a bound field and a click source, so it is looked up without a type
    // first and then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    topbarLeftView = view;
    // The debouncing listener ignores a second click that comes right after the first, so one tap
    // does not run onViewClicked twice; every clickable view here shares that one handler, which
    // tells them apart by the view it is passed.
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
    // Same find, cast, keep and listen sequence as above, for the per-bus number text.
    view = Utils.findRequiredView(source, R.id.tv_everty_busNO, "field 'tvEvertyBusNO' and method 'onViewClicked'");
    target.tvEvertyBusNO = Utils.castView(view, R.id.tv_everty_busNO, "field 'tvEvertyBusNO'", TextView.class);
    tvEvertyBusNOView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginTypePsw = Utils.findRequiredViewAsType(source, R.id.ll_login_type_psw, "field 'llLoginTypePsw'", LinearLayout.class);
    // The submit_button id is bound to the field queryButton, and the description names
    // queryButton so an error points at the right field.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'queryButton' and method 'onViewClicked'");
    target.queryButton = Utils.castView(view, R.id.submit_button, "field 'queryButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise fail on the already nulled listener views.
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
    target.tvEvertyBusNO = null;
    target.llLoginTypePsw = null;
    target.queryButton = null;

    // The anonymous listeners capture target, so removing them keeps these views from holding the
    // activity after unbind.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    tvBusNoView.setOnClickListener(null);
    tvBusNoView = null;
    tvEvertyBusNOView.setOnClickListener(null);
    tvEvertyBusNOView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}
