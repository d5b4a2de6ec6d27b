/*
 * Binds MyMessageActivity's back button, title, list and refresh view into the activity's fields.
 * The constructor looks up each required view in source and casts it, keeps the in_back view and
 * gives it a debouncing listener that calls the target's OnClick. unbind clears the four fields,
 * detaches that listener and drops the target; a second call throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.activity.message;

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

public class MyMessageActivity_ViewBinding<T extends MyMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the in_back view so unbind can remove its listener after target.inBack has been nulled.
   */
  private View view2131755311;

  @UiThread
  public MyMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // in_back is both a field and a click source, so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick finishes the activity without checking which view was passed.
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.myMessageRv = Utils.findRequiredViewAsType(source, R.id.my_message_rv, "field 'myMessageRv'", RecyclerView.class);
    target.myMessageXv = Utils.findRequiredViewAsType(source, R.id.my_message_xv, "field 'myMessageXv'", XRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the kept view after it was
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.myMessageRv = null;
    target.myMessageXv = null;

    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
