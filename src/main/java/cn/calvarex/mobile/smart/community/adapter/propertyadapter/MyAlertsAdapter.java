/*
 * Shows community messages as alert rows: convert, called per item on the constructor's layout,
 * sets a combined title, the admin type, the time and the notice text.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MineVillageMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyAlertsAdapter extends BaseQuickAdapter<MineVillageMessage.ObjectsBean> {
    public MyAlertsAdapter(int layoutResId, List<MineVillageMessage.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineVillageMessage.ObjectsBean objectsBean) {
        // The village name follows the type in brackets, e.g. type T and village V give T(V).
        baseViewHolder.setText(R.id.my_alerts_title,objectsBean.noticeType+"("+objectsBean.vcVillageName+")");
        baseViewHolder.setText(R.id.my_alerts_user,objectsBean.nAdminType);
        baseViewHolder.setText(R.id.my_alerts_time,objectsBean.dtTime);
        baseViewHolder.setText(R.id.my_alerts_content,objectsBean.vcNotice);

    }

}
