/*
 * Connects a MePropertyActivity to its layout. The constructor finds five views by id under
 * source, stores them in the target's fields, and sends taps on the back area, the right title and
 * the bind button to target.OnClick. Those three clickable views are also kept in this object's
 * own fields, so unbind can remove their listeners. unbind clears the target's fields, detaches
 * the listeners and drops the target, and a second call throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds MePropertyActivity's fields to their views by id and sends clicks on its @OnClick ids to
 * OnClick.
 */
public class MePropertyActivity_ViewBinding<T extends MePropertyActivity> implements Unbinder {
  /**
   * This is the bound activity. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This is the view behind inBack, kept so that unbind can remove its click listener after the
   * target's field is cleared.
   */
  private View viewInBack;

  private View viewInRightTitle;

  private View viewMeBindPropertyBtn;

  @UiThread
  public MePropertyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, the lookup fails at once with an error built from
    // the description string, which names the field and the method.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    viewInBack = view;
    // The debouncing listener ignores further taps until the main thread has run again after the
    // first one, so a quick double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share OnClick, which tells them apart by p0, the tapped view.
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_right_title, "field 'inRightTitle' and method 'OnClick'");
    target.inRightTitle = Utils.castView(view, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    viewInRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mePropertyRv = Utils.findRequiredViewAsType(source, R.id.me_property_rv, "field 'mePropertyRv'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.me_bind_property_btn, "field 'meBindPropertyBtn' and method 'OnClick'");
    target.meBindPropertyBtn = Utils.castView(view, R.id.me_bind_property_btn, "field 'meBindPropertyBtn'", Button.class);
    viewMeBindPropertyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.mePropertyRv = null;
    target.meBindPropertyBtn = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    viewInBack.setOnClickListener(null);
    viewInBack = null;
    viewInRightTitle.setOnClickListener(null);
    viewInRightTitle = null;
    viewMeBindPropertyBtn.setOnClickListener(null);
    viewMeBindPropertyBtn = null;

    this.target = null;
  }
}
