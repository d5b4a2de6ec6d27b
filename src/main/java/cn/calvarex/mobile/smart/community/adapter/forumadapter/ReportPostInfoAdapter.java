/*
 * Shows one row per report on a post: the base adapter inflates the constructor's layout and calls
 * convert for each item, which copies the report type, the report time and the report detail
 * strings straight into their text views with no formatting.
 */
package cn.calvarex.mobile.smart.community.adapter.forumadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.ReportPostInfoModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReportPostInfoAdapter extends BaseQuickAdapter<ReportPostInfoModel.ObjectsBean> {

    public ReportPostInfoAdapter(int layoutResId, List<ReportPostInfoModel.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportPostInfoModel.ObjectsBean objectsBean) {
        baseViewHolder.setText(R.id.report_post_info, objectsBean.vcReportType);
        baseViewHolder.setText(R.id.report_post_time, objectsBean.dtReportTime);
        baseViewHolder.setText(R.id.report_post_content, objectsBean.vcReportDetail);
    }
}
