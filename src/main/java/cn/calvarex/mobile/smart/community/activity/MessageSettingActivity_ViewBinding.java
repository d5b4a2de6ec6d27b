/*
 * Binds a MessageSettingActivity's top bar views and its switchNodisturb switch to the activity's
 * fields. Taps on the topbar_left layout go to the activity's onViewClicked method. topbarRight is
 * bound as a field but gets no click listener here. unbind nulls the fields, detaches the one
 * listener through the binder's own reference and clears the target; a second call throws
 * IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageSettingActivity_ViewBinding<T extends MessageSettingActivity> implements Unbinder {
  protected T target;

  /**
   * This holds the only view given a listener, so unbind can still reach it after
   * target.topbarLeft is nulled.
   */
  private View view2131755403;

  @UiThread
  public MessageSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // The description names the field and the handler, so a failed lookup reports which binding it
    // was serving.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded so onViewClicked can tell its source.
        target.onViewClicked(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    // topbarRight and switchNodisturb are only bound as fields; the switch's state handling is
    // left entirely to the activity.
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    target.switchNodisturb = Utils.findRequiredViewAsType(source, R.id.switch_nodisturb, "field 'switchNodisturb'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null and this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.switchNodisturb = null;

    // The listener is removed through the binder's reference because target.topbarLeft was already
    // nulled.
    view2131755403.setOnClickListener(null);
    view2131755403 = null;

    this.target = null;
  }
}
