/*
 * Shows selectable area names in a list and highlights the one area marked through setIsClick with
 * the qianhui background, leaving all others white. A parallel list of flags, one per item,
 * records which row is selected.
 */
package cn.calvarex.mobile.smart.community.adapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.ApplyShopModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//选择区域ADAPTER
public class ApplyShopSelectAreaAdapter extends BaseQuickAdapter<ApplyShopModel.ObjectBean.SubAreasBean> {

    /**
     * Filled once in the constructor, so it covers only the items present then; convert indexes it
     * by row position.
     */
    private List<Boolean> isClicks = new ArrayList<>();

    public ApplyShopSelectAreaAdapter(int layoutResId, List<ApplyShopModel.ObjectBean.SubAreasBean> data) {
        super(layoutResId, data);
        for (int i=0; i<data.size(); i++){
            isClicks.add(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyShopModel.ObjectBean.SubAreasBean item) {
        helper.setText(R.id.item_shop_select_area_txt, item.vcSubArea);
        // The row's position picks its flag, so the flags must stay in step with the order of the
        // data list.
        if (isClicks.get(helper.getPosition())){
            helper.setBackgroundColor(R.id.item_shop_select_area_layout, mContext.getResources().getColor(R.color.qianhui));
        }else {
            helper.setBackgroundColor(R.id.item_shop_select_area_layout, mContext.getResources().getColor(R.color.white));
        }
    }
    
    public void setIsClick(int postion){
        
        // Every flag is rewritten, leaving at most one true. A position outside the range, such as
        // -1, clears the selection, and the full refresh repaints all rows.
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
