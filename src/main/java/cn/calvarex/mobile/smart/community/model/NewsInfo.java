package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 区域资讯
 */
public class NewsInfo extends BaseModel<NewsInfo.ObjectsBean> {

    public static class ObjectsBean extends MoreNewsBean.ObjectsBean {

        /**
         * A news item, in the same format as MoreNewsBean's.
         */
        public static class AreaNewsBean extends MoreNewsBean.ObjectsBean {
        }
    }
}
