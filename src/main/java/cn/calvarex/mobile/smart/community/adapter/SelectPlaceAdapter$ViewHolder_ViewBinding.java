/*
 * Wires a SelectPlaceAdapter.ViewHolder to its views. The constructor finds the name and address
 * TextViews in the row and assigns them to the holder. unbind clears both fields and the target,
 * so it may be called only once.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class SelectPlaceAdapter$ViewHolder_ViewBinding<T extends SelectPlaceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectPlaceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup, so a row layout without either id fails here and the holder is not left
    // with a null field.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.select_area_item_name, "field 'nameText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.select_area_item_address, "field 'addressText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameText = null;
    target.addressText = null;

    this.target = null;
  }
}
