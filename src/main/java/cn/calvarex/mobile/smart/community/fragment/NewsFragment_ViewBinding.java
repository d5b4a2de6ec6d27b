/*
 * Binds NewsFragment's RecyclerView and its XRefreshView by R.id, and nulls both fields on unbind,
 * which may be called only once.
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

/**
 * Binds NewsFragment's fields to their views by id.
 */
public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field name differs from the layout id, so renaming id_stickynavlayout_innerscrollview in
    // the layout means changing it here. A missing id or a view that is not a RecyclerView throws
    // at bind time.
    target.rvHomeNews = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'rvHomeNews'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvHomeNews = null;
    target.xrefreshView = null;

    this.target = null;
  }
}
