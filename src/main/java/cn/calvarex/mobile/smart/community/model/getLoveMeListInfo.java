/*
 * Reply listing the user's followers, with oId, nickname, avatar url and loveCount for each.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 我的粉丝
 */
public class getLoveMeListInfo extends BaseModel<getLoveMeListInfo.ObjectsBean> {

    public static class ObjectsBean {

        public String oId;
        public String userNickname;
        public String userAvatarURL;
        public int loveCount;
    }
}
