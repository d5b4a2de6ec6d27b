/*
 * Lists villages to choose from: the base adapter inflates the constructor's layout per item and
 * convert only sets the village name; any other field of the item is ignored.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.GetVillageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectAreasManageAdapter extends BaseQuickAdapter<GetVillageInfo.ObjectsBean> {

    public SelectAreasManageAdapter(int layoutResId, List<GetVillageInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetVillageInfo.ObjectsBean objectsBean) {
        baseViewHolder.setText(R.id.item_select_areas_manage_village, objectsBean.vcVillageName);
    }
}
