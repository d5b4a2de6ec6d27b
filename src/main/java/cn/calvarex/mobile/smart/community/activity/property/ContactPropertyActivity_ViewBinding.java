/*
 * Fills ContactPropertyActivity's title and list fields from its layout and forwards back-view
 * clicks to OnClick. unbind clears the fields and the listener and throws if it is called twice.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class ContactPropertyActivity_ViewBinding<T extends ContactPropertyActivity> implements Unbinder {
  protected T target;

  private View inBackView;

  @UiThread
  public ContactPropertyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.TelRV = Utils.findRequiredViewAsType(source, R.id.Tel_RV, "field 'TelRV'", RecyclerView.class);
    // The back view has no field and is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.in_back, "method 'OnClick'");
    inBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inCenterTitle = null;
    target.TelRV = null;

    // The listener is removed so the view stops calling into the released activity.
    inBackView.setOnClickListener(null);
    inBackView = null;

    this.target = null;
  }
}
