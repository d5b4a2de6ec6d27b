/*
 * Shows the user's repair requests: for each item convert builds a title from the village name and
 * a scope suffix, then sets the finish time, the address, the details and the status text.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MyRepairInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyMaintenanceAdapter extends BaseQuickAdapter<MyRepairInfo.ObjectsBean> {
    public MyMaintenanceAdapter(int layoutResId, List<MyRepairInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyRepairInfo.ObjectsBean objectsBean) {
        // Only nclass 0 gets the all-areas suffix; any other value, not just 1, gets the
        // personal-area suffix, e.g. village V with nclass 0 shows V(全部区域).
        if (objectsBean.nclass==0){
            baseViewHolder.setText(R.id.my_maintenance_title,objectsBean.vcVillageName+"(全部区域)");
        }else {
            baseViewHolder.setText(R.id.my_maintenance_title,objectsBean.vcVillageName+"(个人区域)");
        }
        baseViewHolder.setText(R.id.my_maintenance_time,objectsBean.dtRealOver);
        baseViewHolder.setText(R.id.my_maintenance_address,objectsBean.vcAdress);
        baseViewHolder.setText(R.id.my_maintenance_details,objectsBean.vcDetail);
        baseViewHolder.setText(R.id.my_maintenance_status,objectsBean.vcStatus);

    }
}
