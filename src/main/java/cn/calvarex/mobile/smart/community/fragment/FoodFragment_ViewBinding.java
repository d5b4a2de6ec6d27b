/*
 * Binds FoodFragment's list and refresh container fields to views found by id in an inflated
 * layout. unbind clears both fields and the target, so it can run only once. Each lookup throws if
 * its view is missing or is of another type.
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

public class FoodFragment_ViewBinding<T extends FoodFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FoodFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTable = null;
    target.xrefreshView = null;

    this.target = null;
  }
}
