/*
 * Binds ConversationListActivity's seven top-bar views into its fields and puts one debounced
 * click listener on the left area, which calls the no-argument onViewClicked(). unbind() clears
 * the fields, removes that listener and drops the target; a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class ConversationListActivity_ViewBinding<T extends ConversationListActivity> implements Unbinder {
  protected T target;

  /**
   * The left area is the only view with a listener, so it is the only view kept for unbind().
   */
  private View view2131755403;

  @UiThread
  public ConversationListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // Found once and kept in a local because it both fills topbarLeft and gets the listener.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    // The right text is bound as a plain field here with no listener, unlike in the other
    // conversation screen's binding.
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here instead of failing on the already-null listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;

    // Removing the listener first means later clicks no longer reach a released activity.
    view2131755403.setOnClickListener(null);
    view2131755403 = null;

    this.target = null;
  }
}
