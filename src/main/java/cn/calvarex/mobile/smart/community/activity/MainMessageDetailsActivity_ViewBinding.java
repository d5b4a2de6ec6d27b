/*
 * Binds MainMessageDetailsActivity's title bar and the three notice text views to the activity's
 * fields, and routes taps on in_back to its OnClick. The clickable view is also kept in a binder
 * field, so unbind can remove its listener after the target's fields are nulled. unbind runs once;
 * after that, target is null and a further call throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainMessageDetailsActivity_ViewBinding<T extends MainMessageDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * This is the only view given a listener, and its sole reference once target.inBack is cleared.
   */
  private View view2131755311;

  @UiThread
  public MainMessageDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.inLeftImg = Utils.findRequiredViewAsType(source, R.id.in_left_img, "field 'inLeftImg'", ImageButton.class);
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    // The description names both the field and the method, so a failed lookup says which binding
    // it was serving.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed along so the activity can switch on its id.
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.inRightTitle = Utils.findRequiredViewAsType(source, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    // The three detail views must all be found here, because InitDate writes to them right after
    // bind.
    target.mainMessageDetailsTitle = Utils.findRequiredViewAsType(source, R.id.main_message_details_title, "field 'mainMessageDetailsTitle'", TextView.class);
    target.mainMessageDetailsTime = Utils.findRequiredViewAsType(source, R.id.main_message_details_time, "field 'mainMessageDetailsTime'", TextView.class);
    target.mainMessageDetailsContent = Utils.findRequiredViewAsType(source, R.id.main_message_details_content, "field 'mainMessageDetailsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard rejects a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inLeftImg = null;
    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.mainMessageDetailsTitle = null;
    target.mainMessageDetailsTime = null;
    target.mainMessageDetailsContent = null;

    // The listener is removed through the binder's reference because target.inBack was nulled
    // above.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    // Clearing target last is what arms the guard against repeated unbind calls.
    this.target = null;
  }
}
