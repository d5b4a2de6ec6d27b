package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;

/**
 * Lists sub-areas: each Serializable ObjectsBean pairs an area ID and a sub-area ID with the
 * sub-area name.
 */
public class MoreNewsSubAreaInfo extends BaseModel<MoreNewsSubAreaInfo.ObjectsBean> {

    public static class ObjectsBean implements Serializable {
        /** 1 */
        public int nAreaId;
        /** 1 */
        public int nSubAreaId;
        /** 长沙市 */
        public String vcSubArea;
    }
}
