/*
 * Binds the views of HomeNewsThreeicViewHolder and releases them. The constructor looks up each
 * view by id in the source view and stores it in the holder's field, and unbind clears those
 * fields. The holder is kept in target between the two calls. After unbind, target is null and a
 * second unbind throws.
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

public class HomeNewsThreeicViewHolder_ViewBinding<T extends HomeNewsThreeicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeNewsThreeicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view is
    // not of the given class. A layout change therefore shows up at bind time rather than as a
    // null later.
    target.mainItemTitle = Utils.findRequiredViewAsType(source, R.id.main_item_title, "field 'mainItemTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mainItemTime = Utils.findRequiredViewAsType(source, R.id.main_item_time, "field 'mainItemTime'", TextView.class);
    target.mainItemRead = Utils.findRequiredViewAsType(source, R.id.main_item_read, "field 'mainItemRead'", TextView.class);
    target.mainItemComment = Utils.findRequiredViewAsType(source, R.id.main_item_comment, "field 'mainItemComment'", TextView.class);
    target.llHomeNews = Utils.findRequiredViewAsType(source, R.id.ll_home_news, "field 'llHomeNews'", LinearLayout.class);
    target.mainItemThreeLookLl = Utils.findRequiredViewAsType(source, R.id.main_item_three_look_ll, "field 'mainItemThreeLookLl'", LinearLayout.class);
    target.mainItemThreeLoveLl = Utils.findRequiredViewAsType(source, R.id.main_item_three_love_ll, "field 'mainItemThreeLoveLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainItemTitle = null;
    target.ivLeft = null;
    target.ivCenter = null;
    target.ivRight = null;
    target.mainItemTime = null;
    target.mainItemRead = null;
    target.mainItemComment = null;
    target.llHomeNews = null;
    target.mainItemThreeLookLl = null;
    target.mainItemThreeLoveLl = null;

    this.target = null;
  }
}
