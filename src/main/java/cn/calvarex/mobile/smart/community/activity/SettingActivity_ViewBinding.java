/*
 * Attaches SettingActivity to its layout. The cache-size TextView goes into cacheText. Six views
 * (top bar back, personal info, account manager, notification, cache clean, logout) all send
 * clicks to the single onClick(View), which gets the clicked view so it can tell them apart by id.
 * Each clickable view is kept only so unbind can detach its listener; unbind then forgets the
 * target and throws if called again.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

/**
 * Binds SettingActivity's fields to their views by id and sends clicks on its @OnClick ids to
 * onClick.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  private View viewSettingMineInfo;

  private View viewSettingAccountManager;

  private View viewSettingNotification;

  private View viewSettingCacheClean;

  private View viewSettingLogout;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cacheText = Utils.findRequiredViewAsType(source, R.id.setting_cache, "field 'cacheText'", TextView.class);
    // Only a method is bound here, so the view is not cast and no field in the activity receives
    // it. findRequiredView still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    // The debouncing listener drops any click, on this or another debounced view, that arrives
    // before its posted re-enable task has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_mine_info, "method 'onClick'");
    viewSettingMineInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_manager, "method 'onClick'");
    viewSettingAccountManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_notification, "method 'onClick'");
    viewSettingNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache_clean, "method 'onClick'");
    viewSettingCacheClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
    viewSettingLogout = view;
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
    // A null target marks a binding already undone, so unbind may be called at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cacheText = null;

    // The anonymous listeners hold the target, so removing each one stops a view that outlives the
    // binding from keeping the activity reachable.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSettingMineInfo.setOnClickListener(null);
    viewSettingMineInfo = null;
    viewSettingAccountManager.setOnClickListener(null);
    viewSettingAccountManager = null;
    viewSettingNotification.setOnClickListener(null);
    viewSettingNotification = null;
    viewSettingCacheClean.setOnClickListener(null);
    viewSettingCacheClean = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;

    this.target = null;
  }
}
