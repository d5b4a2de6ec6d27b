/*
 * Reply listing the user's messages: id, sender, title and dtReg, which stays the server's text
 * rather than a parsed Date.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 我的消息
 */
public class GetMyMessageInfo extends BaseModel<GetMyMessageInfo.ObjectsBean> {

    public static class ObjectsBean {

        public int nId;
        public String vcAdmin;
        public String vcTitle;
        public String dtReg;
    }
}
