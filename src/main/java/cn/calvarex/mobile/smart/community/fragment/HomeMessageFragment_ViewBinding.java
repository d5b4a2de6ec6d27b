/*
 * Connects a HomeMessageFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns it to the matching fragment field. Clicks on the two tab rows are routed
 * to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may be called only once per binder.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class HomeMessageFragment_ViewBinding<T extends HomeMessageFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener even though it nulls the fragment's llMessage
   * field first.
   */
  private View llMessageView;

  private View llGroupView;

  @UiThread
  public HomeMessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onViewClicked'");
    target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast happen in one call, so a wrong view type fails here rather than at first
    // use.
    target.vpMessagePager = Utils.findRequiredViewAsType(source, R.id.vp_message_pager, "field 'vpMessagePager'", ViewPager.class);
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    target.topbarLeft = Utils.findRequiredViewAsType(source, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Turns a second unbind into an explicit error instead of a NullPointerException on
    // llMessageView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMessage = null;
    target.llGroup = null;
    target.vpMessagePager = null;
    target.topbarTitle = null;
    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.ivMessage = null;
    target.ivGroup = null;
    target.statusBarHeight = null;

    // Removing the listeners stops the views from keeping target reachable through the anonymous
    // listeners.
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;

    // Clearing target marks this binder as spent for the check above.
    this.target = null;
  }
}
