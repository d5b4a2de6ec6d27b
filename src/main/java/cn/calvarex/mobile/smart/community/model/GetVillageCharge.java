/*
 * Holds a village's fee bills for a user: each ObjectsBean names a fee item with its amount,
 * period and house. Fields only.
 */
package cn.calvarex.mobile.smart.community.model;

import java.util.List;

/**
 * 获取小区缴费信息
 */

public class GetVillageCharge {


    /**
     * nRes : 1
     * objects : [{"nid":1,"nUserId":1029982,"mFee":0.15,"nstatus":0,"vcFeeItemName":"煤气费","dtpay":"2000-01-01","nperiod":7,"dtBegin":"2017-08","dtEnd":"2017-08","nhouseId":10001},{"nid":1988,"nUserId":1029982,"mFee":0.15,"nstatus":0,"vcFeeItemName":"供暖费","dtpay":"2017-09-01","nperiod":8,"dtBegin":"2017-09","dtEnd":"2017-09","nhouseId":10001}]
     */

    public int nRes;
    public List<ObjectsBean> objects;

    public static class ObjectsBean {
        /**
         * nid : 1
         * nUserId : 1029982
         * mFee : 0.15
         * nstatus : 0
         * vcFeeItemName : 煤气费
         * dtpay : 2000-01-01
         * nperiod : 7
         * dtBegin : 2017-08
         * dtEnd : 2017-08
         * nhouseId : 10001
         */

        public int nid;
        public int nUserId;
        /**
         * A double, so amounts like 0.15 are binary approximations; sum them with care or through
         * BigDecimal.
         */
        public double mFee;
        public int nstatus;
        public String vcFeeItemName;
        public String dtpay;
        public int nperiod;
        /**
         * Month-only strings such as "2017-08", unlike dtpay, which carries a full date like
         * "2017-09-01".
         */
        public String dtBegin;
        public String dtEnd;
        public int nhouseId;
    }
}
