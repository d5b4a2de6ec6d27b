/*
 * Generated ButterKnife binding for ModuleEditLocalAdapter rows: the constructor copies the icon,
 * name and edit-button views from the row into the holder, and unbind clears them again.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class ModuleEditLocalAdapter$ViewHolder_ViewBinding<T extends ModuleEditLocalAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public ModuleEditLocalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if item_module_edit lacks the id or holds a view of another type, so all
    // three ids must stay in that layout.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.module_edit_item_icon, "field 'iconImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.module_edit_item_text, "field 'nameText'", TextView.class);
    target.editImage = Utils.findRequiredViewAsType(source, R.id.module_edit_item_edit, "field 'editImage'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImage = null;
    target.nameText = null;
    target.editImage = null;

    this.target = null;
  }
}
