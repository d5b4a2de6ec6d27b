/*
 * Shows one search result row in the payment-category search list. The isShow flag, fixed at
 * construction, chooses the text: the organization name as it is, or the item name passed through
 * StringFormatUtil with the search key and the blue colour resource.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.support.annotation.Nullable;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.LivePaymentSpeciesSearchModel;
import cn.calvarex.mobile.smart.community.utils.StringFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaymentSpeciesAdapter extends BaseQuickAdapter<LivePaymentSpeciesSearchModel> {

    private String key;
    private boolean isShow ;
    public PaymentSpeciesAdapter(int layoutResId, @Nullable List<LivePaymentSpeciesSearchModel> data, String key,boolean isShow) {
        super(layoutResId, data);
        this.key = key;
        this.isShow=isShow;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LivePaymentSpeciesSearchModel livePaymentSpeciesSearchModel) {

        if(isShow){
            baseViewHolder.setText(R.id.select_area_item_name, livePaymentSpeciesSearchModel.organizationName);
        } else {
            //改变文字颜色
            StringFormatUtil spanStr3 = new StringFormatUtil(mContext, livePaymentSpeciesSearchModel.name, key, R.color.blue).fillColor();
            // fillColor can return null; in that case the row falls back to the unformatted name,
            // so the text view is always set.
            if (spanStr3 != null) {
                baseViewHolder.setText(R.id.select_area_item_name, spanStr3.getResult());
            } else {
                baseViewHolder.setText(R.id.select_area_item_name, livePaymentSpeciesSearchModel.name);
            }
        }

    }
}
