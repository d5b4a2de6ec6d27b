/*
 * A reply model in which each entry describes one reported article, its title and creation time,
 * the author's nickname and avatar URL, and the report type.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 被举报的帖子
 */
public class BeReportPostModel extends BaseModel<BeReportPostModel.ObjectsBean> {

    public static class ObjectsBean {

        public String vcArticleId;
        public String articleTitle;
        /**
         * Epoch milliseconds.
         */
        public long articleCreateTime;
        public String userNickname;
        public String userAvatarURL;
        public String vcReportType;
    }
}
