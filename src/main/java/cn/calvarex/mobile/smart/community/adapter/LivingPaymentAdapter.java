/*
 * Shows each living-payment category as a name and an icon in the row layout chosen by the caller.
 * Picasso loads the icon from vcIconUrl and shows the nopic image if the load fails.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.getAppLifeClassInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LivingPaymentAdapter extends BaseQuickAdapter<getAppLifeClassInfo.ObjectBean.AppLifeClassBeanX.AppLifeClassBean> {
    public LivingPaymentAdapter(int layoutResId, List<getAppLifeClassInfo.ObjectBean.AppLifeClassBeanX.AppLifeClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, getAppLifeClassInfo.ObjectBean.AppLifeClassBeanX.AppLifeClassBean appLifeClassBean) {
        baseViewHolder.setText(R.id.item_living_payment_txt,appLifeClassBean.vcName);
        // Only an error image is set, with no placeholder, so nopic appears only after a failed
        // load.
        Picasso.with(mContext)
                .load(appLifeClassBean.vcIconUrl)
                .error(R.mipmap.nopic)
                .into((ImageView) baseViewHolder.getView(R.id.item_living_payment_img));
    }
}
