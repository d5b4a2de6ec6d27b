package cn.calvarex.mobile.smart.community.adapter;

import cn.calvarex.mobile.smart.community.model.StoreModule;

import java.util.List;

/**
 * Favourite shops, shown as the shop rows of FoodAdapter in the given row layout.
 */
public class ShopCollectAdapter extends FoodAdapter {
    public ShopCollectAdapter(int layoutResId, List<StoreModule.ObjectsBean> data) {
        super(data);
        mLayoutResId = layoutResId;
    }
}
