/*
 * Connects BeReportPostActivity to its layout. The constructor looks up the four required views by
 * id, casts them into the activity's fields, and attaches debounced click listeners on in_left_img
 * and in_back, both of which call the activity's OnClick. unbind undoes all of this, clearing the
 * fields and the listeners, and may run only once.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class BeReportPostActivity_ViewBinding<T extends BeReportPostActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the in_left_img view so unbind can remove its listener; view2131755311 does the same for
   * in_back.
   */
  private View view2131755312;

  private View view2131755311;

  @UiThread
  public BeReportPostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.beReportRv = Utils.findRequiredViewAsType(source, R.id.be_report_rv, "field 'beReportRv'", RecyclerView.class);
    target.beReportXv = Utils.findRequiredViewAsType(source, R.id.be_report_xv, "field 'beReportXv'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.in_left_img, "method 'OnClick'");
    view2131755312 = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled, so a double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_back, "method 'OnClick'");
    view2131755311 = view;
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
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inLeftText = null;
    target.inCenterTitle = null;
    target.beReportRv = null;
    target.beReportXv = null;

    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
