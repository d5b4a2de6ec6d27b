/*
 * Reply listing the users the current user follows: UserId as text, nickname and avatar url.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 我的关注
 */
public class getFollowListInfo extends BaseModel<getFollowListInfo.ObjectsBean> {

    public static class ObjectsBean {

        public String UserId;
        public String nickname;
        public String headUrl;
    }
}
