/*
 * Reply listing the report records of a post: the report type, its detail and when it was filed,
 * kept as text.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 帖子的举报记录
 */
public class ReportPostInfoModel extends BaseModel<ReportPostInfoModel.ObjectsBean> {

    public static class ObjectsBean {

        public String vcReportType;
        public String vcReportDetail;
        public String dtReportTime;
    }
}
