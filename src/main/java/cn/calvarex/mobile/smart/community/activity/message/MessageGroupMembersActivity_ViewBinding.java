/*
 * Binds MessageGroupMembersActivity's layout views into the activity's fields and wires its click
 * handling. The constructor looks up each required view in source and casts it to the field's
 * type. For the three clickable views (topbar_left, topbar_right and tv_outofGroup) it also keeps
 * the view in a private field and attaches a debouncing listener that forwards to the target's
 * onViewClicked. unbind clears every bound field on the target, detaches those three listeners and
 * drops the target, so a second call throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class MessageGroupMembersActivity_ViewBinding<T extends MessageGroupMembersActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds the topbar_left view so unbind can still remove its listener after target.topbarLeft has
   * been cleared.
   */
  private View view2131755403;

  private View view2131755404;

  private View view2131756081;

  @UiThread
  public MessageGroupMembersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted description goes into that error message.
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // This view serves as both a field and a click source, so it is found once, cast for the field
    // and kept in view2131755403 for unbind.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    view2131755403 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, which has to tell them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right, "field 'topbarRight' and method 'onViewClicked'");
    target.topbarRight = Utils.castView(view, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_outofGroup is handled like the top bar areas: a field, a kept reference and a listener
    // that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_outofGroup, "field 'tvOutofGroup' and method 'onViewClicked'");
    target.tvOutofGroup = Utils.castView(view, R.id.tv_outofGroup, "field 'tvOutofGroup'", TextView.class);
    view2131756081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tv_Discussname = Utils.findRequiredViewAsType(source, R.id.tv_discussname, "field 'tv_Discussname'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.flGroupDescribe = Utils.findRequiredViewAsType(source, R.id.fl_group_describe, "field 'flGroupDescribe'", FrameLayout.class);
    target.rvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'rvGroupMembers'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the kept views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.tvOutofGroup = null;
    target.ivIcon = null;
    target.tv_Discussname = null;
    target.tvDescribe = null;
    target.flGroupDescribe = null;
    target.rvGroupMembers = null;

    // The kept references are the only way left to reach these views, because the target's fields
    // were nulled above.
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    view2131756081.setOnClickListener(null);
    view2131756081 = null;

    // Cleared last, so any later call stops at the guard.
    this.target = null;
  }
}
