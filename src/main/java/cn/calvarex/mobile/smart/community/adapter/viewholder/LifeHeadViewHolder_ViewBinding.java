/*
 * Binds LifeHeadViewHolder's recyclerView field to the RecyclerView with id mLifeRecyclerViewHead
 * under source. unbind clears the field and the target, and a second call throws
 * IllegalStateException.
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
 * Binds LifeHeadViewHolder's fields to their views by id.
 */
public class LifeHeadViewHolder_ViewBinding<T extends LifeHeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LifeHeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A layout without this id, or with the wrong view type for it, fails here with an error
    // naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mLifeRecyclerViewHead, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
