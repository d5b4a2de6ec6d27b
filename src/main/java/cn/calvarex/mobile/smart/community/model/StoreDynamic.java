package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 商铺动态
 */
public class StoreDynamic extends BaseModel<StoreDynamic.DynamicBean> {

    /**
     * Serializable, so a dynamic can be handed to its comment screen.
     */
    public static class DynamicBean implements Serializable {

        public int nId;
        public String vcName;
        public String vcIcon;
        public String dtDynamic;
        public String tContent;
        public List<String> urlArray;
        public int nLookCount;
        public int nLikeCount;
        public int commentCount;
        /**
         * 1 when the current user has liked it, otherwise 0.
         */
        public int bVote;
    }
}
