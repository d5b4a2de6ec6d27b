/*
 * Lists second-level classification names as radio buttons, one per item, and keeps no selection
 * state in the adapter itself.
 */
package cn.calvarex.mobile.smart.community.adapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.ApplyShopModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//选择二级分类ADAPTER
public class ApplyShopSelectClassifyTwoAdapter extends BaseQuickAdapter<ApplyShopModel.ObjectBean.ClassifyBean.ClassifyDetailListBean> {

    public ApplyShopSelectClassifyTwoAdapter(int layoutResId, List<ApplyShopModel.ObjectBean.ClassifyBean.ClassifyDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyShopModel.ObjectBean.ClassifyBean.ClassifyDetailListBean item) {
        helper.setText(R.id.item_shop_select_classify_rb, item.vcTypeName);
        // Taps on the button go to the library's item-child click listener, so whoever registered
        // that listener decides what a tap does.
        helper.setOnClickListener(R.id.item_shop_select_classify_rb, new OnItemChildClickListener());
    }
}
