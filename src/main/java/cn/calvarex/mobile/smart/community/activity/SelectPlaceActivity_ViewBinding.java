/*
 * Looks up the select_area_list RecyclerView and the topbar_left layout in the given root view,
 * stores them in the activity, and wires topbar_left's clicks to the activity's no-argument
 * onViewClicked. unbind undoes both and may run only once, since a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

/**
 * Binds SelectPlaceActivity's fields to their views by id and sends clicks on its @OnClick ids
 * to onViewClicked.
 */
public class SelectPlaceActivity_ViewBinding<T extends SelectPlaceActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  @UiThread
  public SelectPlaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is of another type, so a layout without this list fails at bind time rather than
    // later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_area_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.topbarLeft = null;

    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
