/*
 * Binds a shop's coupon rows: a price or discount label, the usable date range, and a claim button
 * whose text and background show whether the coupon was already taken. Taps on the button are
 * routed through the base adapter's child-click mechanism, so the hosting screen handles the
 * claim.
 */
package cn.calvarex.mobile.smart.community.adapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.GetOneShopInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailDrawAdapter extends BaseQuickAdapter<GetOneShopInfo.ObjectsBean> {
    public DetailDrawAdapter(int layoutResId, List<GetOneShopInfo.ObjectsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetOneShopInfo.ObjectsBean objectsBean) {
        // A zero nDiscount marks a cash coupon, shown as its fee in red; any other value is shown
        // as a discount.
        if (objectsBean.nDiscount == 0) {
            baseViewHolder.setText(R.id.detail_draw_price, objectsBean.mCardFee + "元");
            baseViewHolder.setTextColor(R.id.detail_draw_price, mContext.getResources().getColor(R.color.red));
        } else {
            baseViewHolder.setTextColor(R.id.detail_draw_price, mContext.getResources().getColor(R.color.lightseagreen));
            baseViewHolder.setText(R.id.detail_draw_price, objectsBean.nDiscount + "折优惠卷");

        }
        // Keeps the first ten characters of each timestamp, the date part of a "yyyy-MM-dd
        // HH:mm:ss" string; a string shorter than ten characters would throw.
        baseViewHolder.setText(R.id.detail_draw_time, "可用时间: " + objectsBean.dtCardBegin.substring(0, 10) + "至" + objectsBean.dtCardEnd.substring(0, 10));
        if (objectsBean.nValid == 0) {
            baseViewHolder.setText(R.id.detail_draw, "领取");
            baseViewHolder.setBackgroundRes(R.id.detail_draw, R.drawable.youhuijuan_click);
        } else {
            baseViewHolder.setText(R.id.detail_draw, "已领取");
            baseViewHolder.setBackgroundRes(R.id.detail_draw, R.drawable.youhuijuan_bg_h);
        }
        baseViewHolder.setOnClickListener(R.id.detail_draw, new OnItemChildClickListener());

    }
}
