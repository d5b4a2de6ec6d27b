/*
 * Reply listing service-guide categories: an id, the category and department names, and an image
 * url for each entry.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 办事指南分类
 */
public class GetGuideTypeInfo extends BaseModel<GetGuideTypeInfo.ObjectsBean> {

    public static class ObjectsBean {

        public int nId;
        public String vcCategoryName;
        public String vcDeptName;
        public String vcImgUrl;
    }
}
