/*
 * Connects AttentionActivity's five view fields to the views in source and sends clicks on in_back
 * to the activity's OnClick; unbind clears the fields and the listener. A missing view or one of
 * the wrong type makes the lookup throw. unbind may be called only once.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

public class AttentionActivity_ViewBinding<T extends AttentionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the in_back listener.
   */
  private View view2131755311;

  @UiThread
  public AttentionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    // One lookup fills the inBack field and also receives the debounced click listener.
    View view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.inRightTitle = Utils.findRequiredViewAsType(source, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    target.attentionRv = Utils.findRequiredViewAsType(source, R.id.attention_rv, "field 'attentionRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the already nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.attentionRv = null;

    // Clearing the listener drops the view's reference back to target through the anonymous
    // listener.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
