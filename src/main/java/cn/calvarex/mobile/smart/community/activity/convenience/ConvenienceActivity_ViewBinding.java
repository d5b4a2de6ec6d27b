/*
 * Binds ConvenienceActivity's back area, centre title and grid to its fields, and routes clicks on
 * the back area to the activity's OnClick through a debounced listener. The back area is also kept
 * in view2131755311 so that unbind can remove that listener. unbind then nulls the fields and the
 * target, after which a second call throws.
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

public class ConvenienceActivity_ViewBinding<T extends ConvenienceActivity> implements Unbinder {
  protected T target;

  private View view2131755311;

  @UiThread
  public ConvenienceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If any of the three ids is missing from source, findRequiredView throws during construction
    // and names the field using the quoted text.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_center_title, "field 'inCenterTitle'");
    target.inCenterTitle = Utils.castView(view, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.convenience_rv, "field 'convenienceRv'");
    target.convenienceRv = Utils.castView(view, R.id.convenience_rv, "field 'convenienceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.convenienceRv = null;

    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
