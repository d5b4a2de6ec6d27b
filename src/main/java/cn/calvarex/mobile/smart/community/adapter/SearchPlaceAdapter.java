/*
 * Shows one search result row in the payment-place search list. When isShow is set, the row shows
 * the organization name as it is. Otherwise it shows the item name passed through StringFormatUtil
 * with the search key and the blue colour resource. Each branch also writes the address, so the
 * address text is always set.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.support.annotation.Nullable;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.LivePaymentPlaceSearchModel;
import cn.calvarex.mobile.smart.community.utils.StringFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchPlaceAdapter extends BaseQuickAdapter<LivePaymentPlaceSearchModel> {
    private String mkey;
    private boolean isShow ;
    public SearchPlaceAdapter(int layoutResId, @Nullable List<LivePaymentPlaceSearchModel> data,String key,boolean isShow) {
        super(layoutResId, data);
        this.mkey=key;
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LivePaymentPlaceSearchModel livePaymentPlaceSearchModel) {

        // isShow is fixed at construction, so every row in one adapter uses the same branch.
        if(isShow){
        baseViewHolder.setText(R.id.select_area_item_name, livePaymentPlaceSearchModel.organizationName);
            baseViewHolder.setText(R.id.select_area_item_address, livePaymentPlaceSearchModel.address);

        }else {
            // A null result from fillColor sends the row to the fallback branch below.
            StringFormatUtil spanStr3 = new StringFormatUtil(mContext, livePaymentPlaceSearchModel.name, mkey, R.color.blue).fillColor();
            if (spanStr3 != null) {
                baseViewHolder.setText(R.id.select_area_item_name, spanStr3.getResult());
                baseViewHolder.setText(R.id.select_area_item_address, livePaymentPlaceSearchModel.address);
            } else {
                // When highlighting fails, the plain name is shown with the address.
                baseViewHolder.setText(R.id.select_area_item_name, livePaymentPlaceSearchModel.name);
                baseViewHolder.setText(R.id.select_area_item_address, livePaymentPlaceSearchModel.address);
            }
        }

    }
}
