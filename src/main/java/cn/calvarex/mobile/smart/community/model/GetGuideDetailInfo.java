/*
 * Reply for one service-guide entry: its title and the url of the page that shows it, in the usual
 * envelope.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 办事指南
 */
public class GetGuideDetailInfo extends BaseModel<GetGuideDetailInfo.ObjectsBean> {

    public static class ObjectsBean {

        public String vcTitle;
        public String vcUrl;
    }
}
