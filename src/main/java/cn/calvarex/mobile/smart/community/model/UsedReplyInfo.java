/*
 * Reply listing messages left on a second-hand item: the poster's nickname and avatar url, the
 * time as text, and the content.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 二手商品留言
 */
public class UsedReplyInfo extends BaseModel<UsedReplyInfo.UsedReply> {

    public static class UsedReply {

        public String nickname;
        public String headUrl;
        public String dtTime;
        public String vcContent;
    }
}
