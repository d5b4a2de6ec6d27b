/*
 * Reply listing notices with title, reading and comment counts, and an icon.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.util.Date;

/**
 * 公告
 */
public class Notice extends BaseModel<Notice.ObjectsBean> {

    public static class ObjectsBean {

        public String vcTitle;
        /**
         * A Date, unlike the String timestamps elsewhere, so Gson converts the text using the date
         * pattern HttpUtils configures.
         */
        public Date dtReg;
        public int nReading;
        public int nComment;
        public String vcIconUrl;
    }
}
