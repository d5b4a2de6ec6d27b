/*
 * Binds the report list, its refresh container and view1 into the activity's fields, and routes
 * clicks on view1 to the activity's OnClick. unbind undoes this exactly once: it nulls the fields
 * and removes the listener, and a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class ReportPostInfoActivity_ViewBinding<T extends ReportPostInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps view1 so unbind can detach its listener after target.view1 has been nulled.
   */
  private View view2131755468;

  @UiThread
  public ReportPostInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.beReportRv = Utils.findRequiredViewAsType(source, R.id.be_report_rv, "field 'beReportRv'", RecyclerView.class);
    target.beReportXv = Utils.findRequiredViewAsType(source, R.id.be_report_xv, "field 'beReportXv'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.view1, "field 'view1' and method 'OnClick'");
    // view1 is declared as a plain View, so it is assigned without a cast, unlike the other
    // fields.
    target.view1 = view;
    view2131755468 = view;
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
    // A repeated unbind throws here, because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.beReportRv = null;
    target.beReportXv = null;
    target.view1 = null;

    view2131755468.setOnClickListener(null);
    view2131755468 = null;

    this.target = null;
  }
}
