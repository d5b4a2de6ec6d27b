/*
 * Generated ButterKnife binding that finds the text label and the row container of a
 * Menu1RightAdapter row and stores them on the holder; unbind later nulls both fields and drops
 * the holder.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class Menu1RightAdapter$ThisHolder_ViewBinding<T extends Menu1RightAdapter.ThisHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Menu1RightAdapter$ThisHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the row
    // layout must hold both ids.
    target.menu1RightText = Utils.findRequiredViewAsType(source, R.id.menu1_right_text, "field 'menu1RightText'", TextView.class);
    target.menu1RightView = Utils.findRequiredViewAsType(source, R.id.menu1_right_view, "field 'menu1RightView'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menu1RightText = null;
    target.menu1RightView = null;

    this.target = null;
  }
}
