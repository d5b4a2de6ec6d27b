/*
 * Wires the views of UseCouponActicity's layout into the target's fields and sends clicks on the
 * left top-bar area and the shop row to target.onClick. The constructor looks up each view by id
 * in source, casts it to the field's type and stores it on target. It also keeps the two clickable
 * views so that unbind can later detach their listeners. unbind reverses all of this: it nulls
 * every field, removes both listeners and drops target, so it may run only once per binding.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UseCouponActicity_ViewBinding<T extends UseCouponActicity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  protected T target;

  /**
   * Holds the top-bar left container only so that unbind can remove its click listener.
   */
  private View view2131755403;

  private View view2131755615;

  @UiThread
  public UseCouponActicity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. A layout missing any bound id therefore fails here, at construction, instead
    // of later with a null field.
    view = Utils.findRequiredView(source, R.id.topbar_left_img, "field 'topbarLeftImg'");
    target.topbarLeftImg = Utils.castView(view, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.topbar_left_text, "field 'topbarLeftText'");
    target.topbarLeftText = Utils.castView(view, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onClick'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    view2131755403 = view;
    // The debouncing listener ignores repeated clicks that land before it is re-enabled, so a fast
    // double tap reaches onClick once. Both clickable views share target.onClick, which tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = Utils.castView(view, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_img, "field 'topbarRightImg'");
    target.topbarRightImg = Utils.castView(view, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbarRightText'");
    target.topbarRightText = Utils.castView(view, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right, "field 'topbarRight'");
    target.topbarRight = Utils.castView(view, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'");
    target.tvShopname = Utils.castView(view, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_usecondition, "field 'tvUsecondition'");
    target.tvUsecondition = Utils.castView(view, R.id.tv_usecondition, "field 'tvUsecondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_usedtime, "field 'tvUsedtime'");
    target.tvUsedtime = Utils.castView(view, R.id.tv_usedtime, "field 'tvUsedtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopname2, "field 'tvShopname2'");
    target.tvShopname2 = Utils.castView(view, R.id.tv_shopname2, "field 'tvShopname2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_or_code, "field 'ivOrCode'");
    target.ivOrCode = Utils.castView(view, R.id.iv_or_code, "field 'ivOrCode'", ImageView.class);
    // Same pattern as the left top-bar area: the shop row is stored both as a field and in
    // view2131755615 so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onClick'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    view2131755615 = view;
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
    // A second unbind fails fast with this exception instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.tvShopname = null;
    target.tvCoupon = null;
    target.tvUsecondition = null;
    target.tvUsedtime = null;
    target.tvShopname2 = null;
    target.ivOrCode = null;
    target.rlShop = null;

    // Each anonymous listener captures target, so leaving a listener set would keep the target
    // reachable from its view after unbind.
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;

    // Cleared last, so that the null check above guards against repeated calls.
    this.target = null;
  }
}
