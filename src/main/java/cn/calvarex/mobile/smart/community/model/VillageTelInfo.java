/*
 * Reply listing property contacts, each a contact person and a phone number.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 物业电话
 */
public class VillageTelInfo extends BaseModel<VillageTelInfo.ObjectsBean> {

    public static class ObjectsBean {

        public String vcLinkMan;
        public String vcLinkTel;
    }
}
