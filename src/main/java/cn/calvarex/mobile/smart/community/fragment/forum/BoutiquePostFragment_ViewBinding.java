/*
 * Assigns BoutiquePostFragment's RecyclerView and XRefreshView from the inflated view and clears
 * them again on unbind. ButterKnife.bind returns this object as the fragment's Unbinder.
 */
package cn.calvarex.mobile.smart.community.fragment.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class BoutiquePostFragment_ViewBinding<T extends BoutiquePostFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BoutiquePostFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.BPostRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'BPostRv'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'xrefreshView'", XRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.BPostRv = null;
    target.xrefreshView = null;

    this.target = null;
  }
}
