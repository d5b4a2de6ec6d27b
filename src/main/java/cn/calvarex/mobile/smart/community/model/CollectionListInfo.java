package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 我的收藏
 */
public class CollectionListInfo extends BaseModel<CollectionListInfo.ObjectsBean> {

    /**
     * A collected forum article, in the same format as HotPostInfo's.
     */
    public static class ObjectsBean extends HotPostInfo.HotPost {
    }
}
