/*
 * Binds HomeTableViewHolder's reTable field to the RecyclerView with id re_table under source.
 * unbind clears the field and the target, and a second unbind throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

/**
 * Binds HomeTableViewHolder's fields to their views by id.
 */
public class HomeTableViewHolder_ViewBinding<T extends HomeTableViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTableViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A layout without re_table, or with the wrong view type for it, fails here with an error
    // naming the field.
    target.reTable = Utils.findRequiredViewAsType(source, R.id.re_table, "field 'reTable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reTable = null;

    this.target = null;
  }
}
