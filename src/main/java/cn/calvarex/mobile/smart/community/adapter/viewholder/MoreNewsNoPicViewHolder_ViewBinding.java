/*
 * Binds the seven views of MoreNewsNoPicViewHolder by id into its fields and clears them in
 * unbind. The holder is held in target between the two calls. Once unbind has run, target is null
 * and another unbind throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class MoreNewsNoPicViewHolder_ViewBinding<T extends MoreNewsNoPicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MoreNewsNoPicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent from the
    // layout or the view is not of the stated class.
    target.mainItemTitle = Utils.findRequiredViewAsType(source, R.id.main_item_title, "field 'mainItemTitle'", TextView.class);
    target.mainItemTime = Utils.findRequiredViewAsType(source, R.id.main_item_time, "field 'mainItemTime'", TextView.class);
    target.mainItemRead = Utils.findRequiredViewAsType(source, R.id.main_item_read, "field 'mainItemRead'", TextView.class);
    target.llHomeNews = Utils.findRequiredViewAsType(source, R.id.ll_home_news, "field 'llHomeNews'", LinearLayout.class);
    target.mainItemNoLoveLl = Utils.findRequiredViewAsType(source, R.id.main_item_no_love_ll, "field 'mainItemNoLoveLl'", LinearLayout.class);
    target.mainItemComment = Utils.findRequiredViewAsType(source, R.id.main_item_comment, "field 'mainItemComment'", TextView.class);
    target.mainItemNoLookLl = Utils.findRequiredViewAsType(source, R.id.main_item_no_look_ll, "field 'mainItemNoLookLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null lets the holder drop its references to the inflated views.
    target.mainItemTitle = null;
    target.mainItemTime = null;
    target.mainItemRead = null;
    target.llHomeNews = null;
    target.mainItemNoLoveLl = null;
    target.mainItemComment = null;
    target.mainItemNoLookLl = null;

    this.target = null;
  }
}
