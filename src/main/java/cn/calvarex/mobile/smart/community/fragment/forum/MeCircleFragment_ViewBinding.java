/*
 * Binds MeCircleFragment's RecyclerView and XRefreshView fields to their views by id. unbind
 * clears both fields and throws if it is called a second time.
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

public class MeCircleFragment_ViewBinding<T extends MeCircleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeCircleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or has another type.
    target.meCircleRV = Utils.findRequiredViewAsType(source, R.id.meCircle_RV, "field 'meCircleRV'", RecyclerView.class);
    target.meCircleXRefresh = Utils.findRequiredViewAsType(source, R.id.meCircle_XRefresh, "field 'meCircleXRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from reaching views that no longer exist.
    target.meCircleRV = null;
    target.meCircleXRefresh = null;

    this.target = null;
  }
}
