/*
 * Fills MyCouponFragment's list, refresh view and empty-state layout fields from an inflated view,
 * and nulls them again on unbind. Each lookup is required, so a missing id or a wrong view type
 * fails in the constructor. unbind drops the target reference first, which makes a second call
 * throw instead of clearing twice.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class MyCouponFragment_ViewBinding<T extends MyCouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvMycoupon = Utils.findRequiredViewAsType(source, R.id.rl_mycoupon, "field 'rvMycoupon'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view, "field 'xrefreshView'", XRefreshView.class);
    target.enptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'enptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMycoupon = null;
    target.xrefreshView = null;
    target.enptyView = null;
  }
}
