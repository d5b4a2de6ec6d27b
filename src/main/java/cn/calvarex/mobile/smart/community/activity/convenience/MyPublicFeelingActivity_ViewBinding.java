/*
 * Butter Knife view binding for MyPublicFeelingActivity. The constructor finds each required view
 * under the source view, writes it into the activity's package-visible fields and routes clicks on
 * the back and right-title views to the activity's OnClick. unbind reverses this: it clears those
 * fields, detaches both listeners and marks the binding as cleared.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class MyPublicFeelingActivity_ViewBinding<T extends MyPublicFeelingActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131755311;

  private View view2131755371;

  @UiThread
  public MyPublicFeelingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is not found, the lookup fails and its message names the field and method from
    // this description string.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // A debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.myPublicFellingRv = Utils.findRequiredViewAsType(source, R.id.my_public_felling_rv, "field 'myPublicFellingRv'", RecyclerView.class);
    target.myPublicFellingXv = Utils.findRequiredViewAsType(source, R.id.my_public_felling_xv, "field 'myPublicFellingXv'", XRefreshView.class);
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_right_title, "field 'inRightTitle' and method 'OnClick'");
    target.inRightTitle = Utils.castView(view, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    view2131755371 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.myPublicFellingRv = null;
    target.myPublicFellingXv = null;
    target.inLeftText = null;
    target.inRightTitle = null;

    // Listeners are detached before the references are dropped so the views no longer call back
    // into the activity.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;

    this.target = null;
  }
}
