/*
 * Lists guide detail entries, one row each, binding only the entry's vcTitle into the row's title
 * view.
 */
package cn.calvarex.mobile.smart.community.adapter.convenienceadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.GetGuideDetailInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WorkProcessDetailAdapter extends BaseQuickAdapter<GetGuideDetailInfo.ObjectsBean> {
    public WorkProcessDetailAdapter(int layoutResId, List<GetGuideDetailInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetGuideDetailInfo.ObjectsBean objectsBean) {
        baseViewHolder.setText(R.id.work_process_detail_title,objectsBean.vcTitle);
    }
}
