/*
 * Binds WorkProcessActivity's seven annotated fields to views under the source view and sends
 * clicks on the back container to the activity's OnClick. unbind reverses this. Only that one view
 * gets a listener, so only it is kept in a private field for unbind to detach. Build it once on
 * the UI thread after the layout is set, and call unbind only once, because a repeat call throws.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class WorkProcessActivity_ViewBinding<T extends WorkProcessActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131755311;

  @UiThread
  public WorkProcessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.inLeftImg = Utils.findRequiredViewAsType(source, R.id.in_left_img, "field 'inLeftImg'", ImageButton.class);
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    View view;
    // findRequiredView fails with the description string if the id is absent; castView checks the
    // type before the field is set.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // Debouncing keeps a burst of taps from calling OnClick, and so finish, more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.inRightTitle = Utils.findRequiredViewAsType(source, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    target.workProcessRv = Utils.findRequiredViewAsType(source, R.id.work_process_rv, "field 'workProcessRv'", RecyclerView.class);
    target.workProcessXv = Utils.findRequiredViewAsType(source, R.id.work_process_xv, "field 'workProcessXv'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inLeftImg = null;
    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.workProcessRv = null;
    target.workProcessXv = null;

    // Removing the listener drops the target reference it captured.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
