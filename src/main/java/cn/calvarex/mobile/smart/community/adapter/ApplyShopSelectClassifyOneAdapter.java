/*
 * Shows selectable first-level classification names and highlights the one row marked through
 * setIsClick with the qianhui background, leaving all others white. A parallel list of flags, one
 * per classification, records the selection.
 */
package cn.calvarex.mobile.smart.community.adapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.ApplyShopModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//选择一级分类ADAPTER
public class ApplyShopSelectClassifyOneAdapter extends BaseQuickAdapter<ApplyShopModel.ObjectBean.ClassifyBean> {

    /**
     * Filled once in the constructor, so it covers only the classifications present then; convert
     * reads it by row position.
     */
    private List<Boolean> isClicks = new ArrayList<>();

    public ApplyShopSelectClassifyOneAdapter(int layoutResId, List<ApplyShopModel.ObjectBean.ClassifyBean> data) {
        super(layoutResId, data);
        for (int i=0; i<data.size(); i++){
            isClicks.add(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyShopModel.ObjectBean.ClassifyBean item) {
        helper.setText(R.id.item_shop_select_area_txt, item.vcModuleName);
        // The row position picks its flag, so the flags must match the order of the data list.
        if (isClicks.get(helper.getPosition())){
            helper.setBackgroundColor(R.id.item_shop_select_area_layout, mContext.getResources().getColor(R.color.qianhui));
        }else {
            helper.setBackgroundColor(R.id.item_shop_select_area_layout, mContext.getResources().getColor(R.color.white));
        }
    }
    
    public void setIsClick(int postion){
        
        // Every flag is rewritten, leaving at most one set. An out-of-range position, e.g. -1,
        // clears them all, and notifyDataSetChanged redraws every row.
        for (int i=0; i<isClicks.size(); i++){
            if (i==postion){
                isClicks.set(i, true);
            }else {
                isClicks.set(i, false);
            }
        }
        
        this.notifyDataSetChanged();
    }
}
