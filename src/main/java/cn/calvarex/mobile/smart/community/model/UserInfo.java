/*
 * Reply holding the current user's profile in one ObjectBean: ids, names, sex, birthday, memo,
 * avatar, sub-area, balance and unread count. The fields are private behind getters. Only the
 * sub-area id and name have setters, so a changed sub-area can be written back into the same
 * object as it is passed between screens.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户信息
 */
public class UserInfo extends BaseModel<UserInfo.ObjectBean> {

    /**
     * Serializable, so it can be handed to the settings and profile screens.
     */
    public static class ObjectBean implements Serializable {

        private int userId;
        private String nickname;
        private String vcName;
        private String vcSex;
        /**
         * A Date, so Gson converts the text using the pattern set in HttpUtils instead of keeping
         * it as a String.
         */
        private Date dtBirthday;
        private String vcMemo;
        private String headUrl;
        private int nSubAreaId;
        private String vcSubArea;
        private double mBlance;
        private int nPushNoRead;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getVcName() {
            return vcName;
        }

        public String getVcSex() {
            return vcSex;
        }

        public Date getDtBirthday() {
            return dtBirthday;
        }

        public String getVcMemo() {
            return vcMemo;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getnSubAreaId() {
            return nSubAreaId;
        }

        /**
         * Setting the id leaves vcSubArea untouched, so the two must be set together to stay in
         * step.
         */
        public void setnSubAreaId(int nSubAreaId) {
            this.nSubAreaId = nSubAreaId;
        }

        public String getVcSubArea() {
            return vcSubArea;
        }

        public void setVcSubArea(String vcSubArea) {
            this.vcSubArea = vcSubArea;
        }

        public double getmBlance() {
            return mBlance;
        }

        public int getnPushNoRead() {
            return nPushNoRead;
        }
    }
}
