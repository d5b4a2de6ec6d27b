/*
 * Binder for HomeNewsNoPicViewHolder. It looks up each annotated view by id in the constructor and
 * stores it on the target holder. unbind nulls those fields once and marks the binder as cleared.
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

public class HomeNewsNoPicViewHolder_ViewBinding<T extends HomeNewsNoPicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeNewsNoPicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has a different type, and the field name in the message identifies which one.
    target.mainItemTitle = Utils.findRequiredViewAsType(source, R.id.main_item_title, "field 'mainItemTitle'", TextView.class);
    target.mainItemTime = Utils.findRequiredViewAsType(source, R.id.main_item_time, "field 'mainItemTime'", TextView.class);
    target.mainItemRead = Utils.findRequiredViewAsType(source, R.id.main_item_read, "field 'mainItemRead'", TextView.class);
    target.llHomeNews = Utils.findRequiredViewAsType(source, R.id.ll_home_news, "field 'llHomeNews'", LinearLayout.class);
    target.mainItemComment = Utils.findRequiredViewAsType(source, R.id.main_item_comment, "field 'mainItemComment'", TextView.class);
    target.mainItemNoLoveLl = Utils.findRequiredViewAsType(source, R.id.main_item_no_love_ll, "field 'mainItemNoLoveLl'", LinearLayout.class);
    target.mainItemNoLookLl = Utils.findRequiredViewAsType(source, R.id.main_item_no_look_ll, "field 'mainItemNoLookLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainItemTitle = null;
    target.mainItemTime = null;
    target.mainItemRead = null;
    target.llHomeNews = null;
    target.mainItemComment = null;
    target.mainItemNoLoveLl = null;
    target.mainItemNoLookLl = null;

    // Clearing target records that unbind has already run and lets go of the holder.
    this.target = null;
  }
}
