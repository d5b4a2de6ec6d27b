/*
 * Binds MyShopCollectActivity's back area, title and shop list to views in the source view, and
 * routes debounced taps on the back area to OnClick. unbind nulls those fields, removes the
 * listener and refuses to run twice.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

public class MyShopCollectActivity_ViewBinding<T extends MyShopCollectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back-area listener from the same view.
   */
  private View view2131755311;

  @UiThread
  public MyShopCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both a field and a click method use this view, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.myShopCollectRV = Utils.findRequiredViewAsType(source, R.id.myShopCollectRV, "field 'myShopCollectRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.myShopCollectRV = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
