/*
 * Connects a ModuleEditActivity to its views. The constructor stores the two grids found by id in
 * the activity's fields and routes clicks on the top bar's left and right views to the activity's
 * onClick with the clicked view. unbind clears the fields and the listeners, must come after
 * construction, and throws if called twice.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.view.scroll.ScrollRecyclerView;

/**
 * Binds ModuleEditActivity's fields to their views by id and sends clicks on its @OnClick ids to
 * onClick.
 */
public class ModuleEditActivity_ViewBinding<T extends ModuleEditActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  private View viewTopbarRight;

  @UiThread
  public ModuleEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both ids must hold a ScrollRecyclerView; a view of another class under either id makes the
    // lookup throw.
    target.moduleGridView = Utils.findRequiredViewAsType(source, R.id.module_edit_grid, "field 'moduleGridView'", ScrollRecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.module_edit_local_grid, "field 'mRecyclerView'", ScrollRecyclerView.class);
    // topbar_left is found only to attach the listener, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right, "method 'onClick'");
    viewTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moduleGridView = null;
    target.mRecyclerView = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;

    // target is nulled last, which is what arms the check for a repeated call.
    this.target = null;
  }
}
