/*
 * Fills the ten view fields of a MoreNewsThreeicViewHolder from a row view, including the three
 * picture slots, and clears them on unbind. The generic T lets the same binding serve subclasses
 * of the holder. target stays set from the constructor until the one allowed unbind call.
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

public class MoreNewsThreeicViewHolder_ViewBinding<T extends MoreNewsThreeicViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MoreNewsThreeicViewHolder_ViewBinding(T target, View source) {
        this.target = target;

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
        // Copying target into a local lets the null check and the clearing work on one reference.
        // After the first unbind, target is null and a repeat call throws.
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
