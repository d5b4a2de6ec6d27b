/*
 * Shows the user's past fee payments: for each item convert fills the payer name, the address, the
 * fee item, the amount, the status and the payment time into the row layout given to the
 * constructor.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.historyChargedInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HistoryChargedAdapter extends BaseQuickAdapter<historyChargedInfo.ObjectsBean> {
    public HistoryChargedAdapter(int layoutResId, List<historyChargedInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, historyChargedInfo.ObjectsBean objectsBean) {
        baseViewHolder.setText(R.id.history_charged_user,objectsBean.vcName);
        // The three address parts are joined with no separator, e.g. A, B and C become ABC; a null
        // part appears as the text null.
        baseViewHolder.setText(R.id.history_charged_address,objectsBean.vcflag1+objectsBean.vcflag2+objectsBean.vcflag3);
        baseViewHolder.setText(R.id.history_charged_name,objectsBean.vcFeeItemName);
        baseViewHolder.setText(R.id.history_charged_count,objectsBean.mFee+"");
        baseViewHolder.setText(R.id.history_charged_status,objectsBean.vcStatus);
        baseViewHolder.setText(R.id.history_charged_times,objectsBean.dtpay);


    }
}
