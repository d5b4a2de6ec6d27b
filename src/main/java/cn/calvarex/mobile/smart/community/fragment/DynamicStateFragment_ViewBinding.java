/*
 * Binds the fragment's two annotated view fields to views looked up by id in the inflated layout,
 * and unbind nulls them again.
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

public class DynamicStateFragment_ViewBinding<T extends DynamicStateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicStateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.mDetailRV = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mDetailRV'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDetailRV = null;
    target.xrefreshView = null;

    this.target = null;
  }
}
