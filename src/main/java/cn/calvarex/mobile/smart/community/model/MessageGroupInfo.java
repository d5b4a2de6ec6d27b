package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * Describes chat groups: each ObjectsBean is one group with its ID, area, sort order, name, link,
 * intro and join state.
 */
public class MessageGroupInfo extends BaseModel<MessageGroupInfo.ObjectsBean> {


    /**
     * vcId : 1343960065719640064
     * nAreaId : 0
     * nSortId : 1
     * vcDiscussName : 测试群1
     * vcUrl :
     * vcIntro :
     * isJoin : false
     */

    public static class ObjectsBean {
        public String vcId;
        public int nAreaId;
        public int nSortId;
        public String vcDiscussName;
        public String vcUrl;
        public String vcIntro;
        /**
         * A String, not a boolean; the sample value is false, so compare it as text.
         */
        public String isJoin;
    }
}
