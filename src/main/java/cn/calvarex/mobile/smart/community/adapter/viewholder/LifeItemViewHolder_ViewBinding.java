/*
 * Binds the six views of LifeItemViewHolder by id into its fields and clears them again in unbind.
 * The holder stays in target until unbind runs. A second unbind finds target null and throws
 * IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class LifeItemViewHolder_ViewBinding<T extends LifeItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LifeItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type. A layout that no longer matches therefore fails when the holder is bound.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.life_item_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.life_item_time, "field 'mTime'", TextView.class);
    target.mRead = Utils.findRequiredViewAsType(source, R.id.life_item_read, "field 'mRead'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.life_item_comment, "field 'mComment'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.life_item_image, "field 'mImageView'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.life_item_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTime = null;
    target.mRead = null;
    target.mComment = null;
    target.mImageView = null;
    target.mContent = null;

    // Clearing target is what makes any later unbind call throw.
    this.target = null;
  }
}
