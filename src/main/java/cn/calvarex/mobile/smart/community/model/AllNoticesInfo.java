package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;

/**
 * 小区公告
 */
public class AllNoticesInfo extends BaseModel<AllNoticesInfo.ObjectsBean> {

    /**
     * Serializable, so a notice can be handed to the detail screen.
     */
    public static class ObjectsBean implements Serializable {

        public String noticeType;
        public String vcNotice;
        public String dtTime;
    }
}
