/*
 * Renders one coupon row from the list data and the status tag given at construction. convert
 * first sets the coupon title by card type and fills the store name, the validity date and the
 * store icon. Next, setCornerTab decides whether the corner ribbon shows. Last, for any tag other
 * than "unused", the row is greyed out and a used or expired stamp is loaded. The steps run in
 * that order, so the later status branch overrides what setCornerTab chose.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MyCouponInfo;
import cn.calvarex.mobile.smart.community.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;

import java.util.List;

public class MycouponAdapter extends BaseQuickAdapter<MyCouponInfo.ObjectsBean> {
    /**
     * Status tag of the whole list, compared with "unused", "used" and "expired"; it applies to
     * every row and cannot change after construction.
     */
    private String mVcType;

    public MycouponAdapter(List<MyCouponInfo.ObjectsBean> data, String tag) {
        super(R.layout.item_mycoupon, data);
        mVcType = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponInfo.ObjectsBean item) {
        // The title text depends on the type: a discount card with nDiscount 8 reads "8折优惠券" in
        // blue, and a cash card with mCardFee 20 reads "20 代金券" in red.
        if (TextUtils.equals("discount", item.vcCardType)) {//判断卡券的类型
            helper.setText(R.id.tv_couponn, item.nDiscount + "折优惠券");
            helper.setTextColor(R.id.tv_couponn, Color.BLUE);
        } else if (TextUtils.equals("cash", item.vcCardType)) {
            helper.setText(R.id.tv_couponn, item.mCardFee + " 代金券");
            helper.setTextColor(R.id.tv_couponn, Color.RED);
        }
        // Only the first ten characters of dtCardEnd are shown after the label, so dtCardEnd must
        // hold at least ten characters or substring throws.
        helper.setText(R.id.tv_storeName, item.vcStoreName).setText(R.id.tv_time, "有效期：" + item.dtCardEnd.substring(0, 10));
        Glide.with(mContext)
                .load(item.vcStoreIcon)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_wait))
                .into((ImageView) helper.getView(R.id.iv_icon));
        //根据不同的情况设置时间栏的控件
        setCornerTab(helper, item);
        //非未使用状态置灰
        if (!TextUtils.equals("unused", mVcType)) {
            helper.setTextColor(R.id.tv_couponn, Color.GRAY).setTextColor(R.id.tv_storeName, Color.GRAY).setTextColor(R.id.tv_time, Color.GRAY);
            // This runs after setCornerTab, so in any list other than "unused" it hides a ribbon
            // that setCornerTab may just have shown, and shows the stamp view in its place.
            helper.setVisible(R.id.slanted_textview, false);
            helper.setVisible(R.id.iv_icon_image, true);
        }

        // The stamp image comes from mVcType, not from the item, so every row in a used or expired
        // list gets the same stamp.
        if (TextUtils.equals("used", mVcType)) {
            Glide.with(mContext)
                    .load(R.mipmap.used)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_wait))
                    .into((ImageView) helper.getView(R.id.iv_icon_image));

        } else if (TextUtils.equals("expired", mVcType)) {
            Glide.with(mContext)
                    .load(R.mipmap.expired)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_wait))
                    .into((ImageView) helper.getView(R.id.iv_icon_image));
        }


    }


    /**
     * The ending-soon tab takes priority over the newly-received tab. If neither check passes, the
     * tab is hidden.
     */
    private void setCornerTab(BaseViewHolder helper, MyCouponInfo.ObjectsBean item) {
        if (TimeUtils.getTimeLeftFromNow(item.dtCardEnd)) {
            SlantedTextView tv = helper.getView(R.id.slanted_textview);
            tv.setVisibility(View.VISIBLE);
            // Only the ending-soon branch sets a background colour; the newly-received branch
            // below sets just the visibility and the text.
            tv.setSlantedBackgroundColor(Color.RED);
            tv.setText("快过期");
        } else if (TimeUtils.getTimeLeftFromNow(item.dtGetCard)) {
            SlantedTextView tv = helper.getView(R.id.slanted_textview);
            tv.setVisibility(View.VISIBLE);
            tv.setText("新领取");
        } else {
            helper.setVisible(R.id.slanted_textview, false);
        }
    }


}
