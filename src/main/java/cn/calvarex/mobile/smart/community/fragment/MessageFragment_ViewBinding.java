/*
 * Wires MessageFragment's views from the inflated layout. Each required id is looked up and cast
 * into a field of the target, and topbar_right_text gets a debounced listener that calls
 * target.onClick. unbind reverses this, setting every field and the listener to null, and may run
 * only once.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  protected T target;

  /**
   * Holds the clickable view so unbind can detach its listener.
   */
  private View view2131755405;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or has a different view type.
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    target.topbarLeft = Utils.findRequiredViewAsType(source, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbarRightText' and method 'onClick'");
    target.topbarRightText = Utils.castView(view, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    view2131755405 = view;
    // The debouncing listener drops a click that comes right after another, so one tap opens one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    target.rongContent = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'rongContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, which is why MessageFragment clears its Unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.rongContent = null;

    // Detaching the listener stops the view from still referring to the target after unbinding.
    view2131755405.setOnClickListener(null);
    view2131755405 = null;

    this.target = null;
  }
}
