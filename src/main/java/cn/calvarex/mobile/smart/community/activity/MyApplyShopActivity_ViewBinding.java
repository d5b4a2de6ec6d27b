/*
 * Binds MyApplyShopActivity's views by id onto its fields and routes clicks on the back and
 * right-title views to the activity's OnClick through a DebouncingOnClickListener. The constructor
 * needs the activity's layout already set, because each required lookup fails when an id is
 * missing. unbind reverses the binding by clearing the fields and both click listeners, and a
 * second call throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyApplyShopActivity_ViewBinding<T extends MyApplyShopActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View inBackView;

  private View inRightTitleView;

  @UiThread
  public MyApplyShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    inBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_right_title, "field 'inRightTitle' and method 'OnClick'");
    target.inRightTitle = Utils.castView(view, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    inRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.myApplyShop = Utils.findRequiredViewAsType(source, R.id.my_apply_shop, "field 'myApplyShop'", SwipeMenuRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // this.target is nulled at the end of unbind, so a second call finds null here and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.myApplyShop = null;
    target.emptyView = null;

    // Listeners are removed along with the fields so the views no longer hold callbacks that reach
    // the activity.
    inBackView.setOnClickListener(null);
    inBackView = null;
    inRightTitleView.setOnClickListener(null);
    inRightTitleView = null;

    this.target = null;
  }
}
