package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * Lists news categories; each ObjectsBean is a category name with its numeric ID.
 */
public class MoreNewsType extends BaseModel<MoreNewsType.ObjectsBean> {


    public static class ObjectsBean {

        public String vcClass;
        public int nid;

    }
}
