/*
 * Connects MySecondGoodsActivity's top-bar, list and refresh-view fields to views in the source
 * view, looking each one up by id and casting it to its declared type. Both the left and right
 * top-bar containers send taps to the same onViewClicked method. That method receives the tapped
 * view and must tell the two apart by it. unbind clears every field and both listeners, and it can
 * run only once.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

import com.andview.refreshview.XRefreshView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MySecondGoodsActivity_ViewBinding<T extends MySecondGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the left top-bar container so its listener can be removed in unbind.
   */
  private View view2131755403;

  /**
   * Holds the right top-bar container for the same reason.
   */
  private View view2131755404;

  @UiThread
  public MySecondGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // A required lookup: a layout missing this id stops binding with an exception.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    view2131755403 = view;
    // Clicks are debounced by the listener base class before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right, "field 'topbarRight' and method 'onViewClicked'");
    target.topbarRight = Utils.castView(view, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    view2131755404 = view;
    // Same handler as the left container; the passed view p0 is the only way onViewClicked can
    // tell which side was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.xRefresh = Utils.findRequiredViewAsType(source, R.id.x_refresh, "field 'xRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.swipeMenuRecyclerView = null;
    target.xRefresh = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // pointing at the activity.
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;

    this.target = null;
  }
}
