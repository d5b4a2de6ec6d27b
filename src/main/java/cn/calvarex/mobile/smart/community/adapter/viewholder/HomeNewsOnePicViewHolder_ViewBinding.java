/*
 * Binder for HomeNewsOnePicViewHolder. It looks up the nine annotated views by id in the
 * constructor and assigns them to the holder's fields. unbind nulls the same fields and then drops
 * the holder reference, so it can be run only once.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class HomeNewsOnePicViewHolder_ViewBinding<T extends HomeNewsOnePicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeNewsOnePicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is not of the
    // named class. The quoted field name shows up in that failure message.
    target.mainItemImage = Utils.findRequiredViewAsType(source, R.id.main_item_image, "field 'mainItemImage'", ImageView.class);
    target.mainItemTitle = Utils.findRequiredViewAsType(source, R.id.main_item_title, "field 'mainItemTitle'", TextView.class);
    target.mainItemContent = Utils.findRequiredViewAsType(source, R.id.main_item_content, "field 'mainItemContent'", TextView.class);
    target.mainItemTime = Utils.findRequiredViewAsType(source, R.id.main_item_time, "field 'mainItemTime'", TextView.class);
    target.mainItemRead = Utils.findRequiredViewAsType(source, R.id.main_item_read, "field 'mainItemRead'", TextView.class);
    target.llHomeNews = Utils.findRequiredViewAsType(source, R.id.ll_home_news, "field 'llHomeNews'", LinearLayout.class);
    target.mainItemOneLookLl = Utils.findRequiredViewAsType(source, R.id.main_item_one_look_ll, "field 'mainItemOneLookLl'", LinearLayout.class);
    target.mainItemComment = Utils.findRequiredViewAsType(source, R.id.main_item_comment, "field 'mainItemComment'", TextView.class);
    target.mainItemOneLoveLl = Utils.findRequiredViewAsType(source, R.id.main_item_one_love_ll, "field 'mainItemOneLoveLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local variable so it can be checked and used before this.target is
    // cleared.
    T target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainItemImage = null;
    target.mainItemTitle = null;
    target.mainItemContent = null;
    target.mainItemTime = null;
    target.mainItemRead = null;
    target.llHomeNews = null;
    target.mainItemOneLookLl = null;
    target.mainItemComment = null;
    target.mainItemOneLoveLl = null;

    // Nulling target marks the bindings as cleared for the check above.
    this.target = null;
  }
}
