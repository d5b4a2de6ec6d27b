package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;

/**
 * 我提交的民意诉求
 */
public class MySubmitedActionInfo extends BaseModel<MySubmitedActionInfo.ObjectsBean> {

    /**
     * Serializable, so an item can be handed to the detail screen.
     */
    public static class ObjectsBean implements Serializable {

        public String vcTitle;
        public String vcUserName;
        public String vcContent;
        public String vcAddr;
        /**
         * "待审核" until it has been handled.
         */
        public String vcStatus;
        public String vcOperatorNo;
        public String dtOver;
    }
}
