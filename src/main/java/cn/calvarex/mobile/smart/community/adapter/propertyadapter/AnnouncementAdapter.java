/*
 * Shows each notice as an alert row: for every item the base adapter calls convert on the layout
 * given to the constructor, putting the notice type in the title view, the time string in the time
 * view and the notice text in the content view.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.AllNoticesInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AnnouncementAdapter extends BaseQuickAdapter<AllNoticesInfo.ObjectsBean> {
    public AnnouncementAdapter(int layoutResId, List<AllNoticesInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AllNoticesInfo.ObjectsBean objectsBean) {
        baseViewHolder.setText(R.id.my_alerts_title,objectsBean.noticeType);
        baseViewHolder.setText(R.id.my_alerts_time,objectsBean.dtTime);
        baseViewHolder.setText(R.id.my_alerts_content,objectsBean.vcNotice);

    }
}
