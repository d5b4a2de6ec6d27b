package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 小区资讯
 */
public class VillageNewsInfo extends BaseModel<VillageNewsInfo.ObjectsBean> {

    /**
     * A news item, in the same format as MoreNewsBean's.
     */
    public static class ObjectsBean extends MoreNewsBean.ObjectsBean {
    }
}
