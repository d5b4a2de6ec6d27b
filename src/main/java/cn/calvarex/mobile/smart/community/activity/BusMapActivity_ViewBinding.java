/*
 * Binds BusMapActivity's top bar and map container. The back area is both stored in topbarLeft and
 * wired to onViewClicked; the title and frame layout are only stored. unbind nulls the three
 * fields and removes the one listener, so the activity must not use them afterwards.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

/**
 * Binds BusMapActivity's fields to their views by id and sends clicks on its @OnClick ids to
 * onViewClicked.
 */
public class BusMapActivity_ViewBinding<T extends BusMapActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  @UiThread
  public BusMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    // castView reuses the view already found for the click wiring and checks that it is a
    // RelativeLayout, so one lookup serves both the field and the listener.
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // findRequiredViewAsType looks up and type-checks in one step; a missing id or wrong class
    // throws during binding rather than later.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled before the listener is removed; any activity code running after unbind
    // sees null views.
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.frameLayout = null;

    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
