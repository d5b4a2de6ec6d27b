/*
 * Reply listing a store's comments, whose private fields are read through getters. Only the like
 * count and bVote have setters, so those two can be changed in place after a like while the rest
 * stays as parsed.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.util.List;

/**
 * 商铺评论
 */
public class UserComment extends BaseModel<UserComment.Comment> {

    public static class Comment {

        /**
         * Gson fills these private fields by name, not through the getters, so getter names such
         * as getNId and getfStar need not match the keys.
         */
        private int nId;
        private String nickname;
        private String headUrl;
        private String dtComment;
        private String tContent;
        private float fStar;
        private List<String> urlArray;
        private int nLikeCount;
        private int bVote;

        public int getNId() {
            return nId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getDtComment() {
            return dtComment;
        }

        public String getTContent() {
            return tContent;
        }

        public float getfStar() {
            return fStar;
        }

        public List<String> getUrlArray() {
            return urlArray;
        }

        public int getNLikeCount() {
            return nLikeCount;
        }

        public void setNLikeCount(int nLikeCount) {
            this.nLikeCount = nLikeCount;
        }

        public int getBVote() {
            return bVote;
        }

        public void setBVote(int bVote) {
            this.bVote = bVote;
        }
    }
}
