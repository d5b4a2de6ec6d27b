/*
 * Finds the RecyclerView and XRefreshView in the inflated view and assigns them to the fragment's
 * fields, and fails if either one is missing. unbind clears those fields again and can run only
 * once.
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

public class AllPostFragment_ViewBinding<T extends AllPostFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllPostFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.allpostRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'allpostRv'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allpostRv = null;
    target.xrefreshView = null;

    this.target = null;
  }
}
