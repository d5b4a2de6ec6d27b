/*
 * Looks up the RecyclerView and XRefreshView in an inflated layout and stores them in a
 * MoreNewsFragment's fields, then nulls those fields again in unbind. The constructor fills the
 * target, and unbind works only once: a second call finds the target already cleared and throws.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class MoreNewsFragment_ViewBinding<T extends MoreNewsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MoreNewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has a different type, so a layout mismatch shows up here rather than later as a null field.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvNews'", RecyclerView.class);
    target.xRefresh = Utils.findRequiredViewAsType(source, R.id.x_refresh, "field 'xRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.xRefresh = null;
  }
}
