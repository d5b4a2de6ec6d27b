/*
 * Connects the views of the scan screen, including a DecoratedBarcodeView, to the fields of a
 * CustomScanActivity. The constructor finds each view by id in the source view and casts it to the
 * field's type. No click listeners are attached here, so unbind only clears the fields and then
 * clears target.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CustomScanActivity_ViewBinding<T extends CustomScanActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind detects that null and throws.
   */
  protected T target;

  @UiThread
  public CustomScanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The dbv_custom view is bound to the field mDBV and must be a DecoratedBarcodeView for the
    // cast to succeed.
    target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'mDBV'", DecoratedBarcodeView.class);
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    target.topbarLeft = Utils.findRequiredViewAsType(source, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    // The tv_switch text is bound to the field swichLight, whose spelling the description string
    // repeats exactly.
    target.swichLight = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'swichLight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDBV = null;
    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.swichLight = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
