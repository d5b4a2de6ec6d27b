/*
 * Reply listing past payments: payer name, three flag texts, fee item, amount, status and pay
 * time.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 缴费记录
 */
public class historyChargedInfo extends BaseModel<historyChargedInfo.ObjectsBean> {

    public static class ObjectsBean {

        public String vcName;
        public String vcflag1;
        public String vcflag2;
        public String vcflag3;
        public String vcFeeItemName;
        /**
         * The amount is a double, while dtpay is kept as the server's text.
         */
        public double mFee;
        public String vcStatus;
        public String dtpay;
    }
}
