/*
 * A reply model listing comments, each with an id, the commenter's nickname and avatar URL, the
 * text, and the comment time as a string.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 动态评论列表
 */
public class DynamicComment extends BaseModel<DynamicComment.DynamicCommentInfos> {

    public static class DynamicCommentInfos {

        public int nId;
        public String nickname;
        public String headUrl;
        public String vcContent;
        public String dtComment;
    }
}
