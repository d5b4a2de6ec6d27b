/*
 * Reply listing convenience articles, each just a title and the link to open, inside the usual
 * nRes/vcRes envelope.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 便民资讯
 */
public class GetConArticleInfo extends BaseModel<GetConArticleInfo.ObjectsBean> {

    public static class ObjectsBean {

        public String vcTitle;
        public String vcJumpLink;
    }
}
