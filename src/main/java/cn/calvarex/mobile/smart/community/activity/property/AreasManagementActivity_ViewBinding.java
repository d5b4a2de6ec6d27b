/*
 * Connects AreasManagementActivity's title, list and select-row fields to its layout. It attaches
 * click listeners to the select row and the back view, and both forward to the single OnClick,
 * which switches on view id. The back view is looked up only for its listener, since the activity
 * has no field for it. unbind nulls the fields, detaches both listeners and drops the target, and
 * it can succeed only once.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class AreasManagementActivity_ViewBinding<T extends AreasManagementActivity> implements Unbinder {
  protected T target;

  private View areasManageSelectView;

  private View inBackView;

  @UiThread
  public AreasManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.areas_manage_select, "field 'areasManageSelect' and method 'OnClick'");
    target.areasManageSelect = Utils.castView(view, R.id.areas_manage_select, "field 'areasManageSelect'", LinearLayout.class);
    areasManageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.areasManageRv = Utils.findRequiredViewAsType(source, R.id.areas_manage_rv, "field 'areasManageRv'", RecyclerView.class);
    target.areasManageTitle = Utils.findRequiredViewAsType(source, R.id.areas_manage_title, "field 'areasManageTitle'", TextView.class);
    // in_back has no field, so only its view is kept, in inBackView, for later detaching.
    view = Utils.findRequiredView(source, R.id.in_back, "method 'OnClick'");
    inBackView = view;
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
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.areasManageSelect = null;
    target.areasManageRv = null;
    target.areasManageTitle = null;

    // Both listeners are removed so later clicks don't reach the released activity.
    areasManageSelectView.setOnClickListener(null);
    areasManageSelectView = null;
    inBackView.setOnClickListener(null);
    inBackView = null;

    this.target = null;
  }
}
