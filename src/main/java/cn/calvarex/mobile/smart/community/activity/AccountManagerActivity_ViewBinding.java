/*
 * Sends clicks on AccountManagerActivity's change-password row and top-bar back area to its
 * onClick. Neither view is stored in the activity, so this binding keeps both only to remove their
 * listeners later. The constructor must run first; unbind can then run once.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

/**
 * Binds AccountManagerActivity's fields to their views by id and sends clicks on its @OnClick
 * ids to onClick.
 */
public class AccountManagerActivity_ViewBinding<T extends AccountManagerActivity> implements Unbinder {
  protected T target;

  private View viewAccoutManagerChangePassword;

  private View viewTopbarLeft;

  @UiThread
  public AccountManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source has no view with this id, and the string names the
    // member in that error.
    view = Utils.findRequiredView(source, R.id.accout_manager_change_password, "method 'onClick'");
    viewAccoutManagerChangePassword = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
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
    // A second unbind fails here, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewAccoutManagerChangePassword.setOnClickListener(null);
    viewAccoutManagerChangePassword = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
