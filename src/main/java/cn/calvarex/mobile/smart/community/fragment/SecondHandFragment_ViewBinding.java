/*
 * Fills SecondHandFragment's list and refresh-view fields from an inflated layout and nulls them
 * in unbind. Both lookups are required, so a missing id or a wrong view type fails in the
 * constructor. Clearing the target first makes a second unbind throw.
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

public class SecondHandFragment_ViewBinding<T extends SecondHandFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SecondHandFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTable = null;
    target.xrefreshView = null;
  }
}
