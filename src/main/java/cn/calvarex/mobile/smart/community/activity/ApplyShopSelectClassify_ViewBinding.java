/*
 * Connects ApplyShopSelectClassify's annotated fields, including both RecyclerViews, to the views
 * in its layout. Clicks on the back button and the right title are routed to its OnClick. The
 * constructor finds and casts each required view and keeps the two clickable ones in fields, so
 * unbind can remove their listeners. unbind nulls every bound field and the target, and a second
 * call throws.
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

public class ApplyShopSelectClassify_ViewBinding<T extends ApplyShopSelectClassify> implements Unbinder {
  protected T target;

  private View view2131755311;

  private View view2131755371;

  @UiThread
  public ApplyShopSelectClassify_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names this field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap on
    // "完成" runs SubString only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_right_title, "field 'inRightTitle' and method 'OnClick'");
    target.inRightTitle = Utils.castView(view, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; these views get no listener, so
    // they are not kept in fields here.
    target.shopSelectClassifyOne = Utils.findRequiredViewAsType(source, R.id.shop_select_classify_one, "field 'shopSelectClassifyOne'", RecyclerView.class);
    target.shopSelectClassifyTwo = Utils.findRequiredViewAsType(source, R.id.shop_select_classify_two, "field 'shopSelectClassifyTwo'", RecyclerView.class);
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes a repeated call fail here rather than touch
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.shopSelectClassifyOne = null;
    target.shopSelectClassifyTwo = null;
    target.inLeftText = null;

    // Detaching the listeners releases their hold on target, so the activity is not kept alive
    // through these views.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;

    this.target = null;
  }
}
