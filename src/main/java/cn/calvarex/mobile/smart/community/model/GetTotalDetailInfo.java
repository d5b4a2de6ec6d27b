/*
 * Maps a points-summary response: object carries one TotalBean with a label and a total, plus
 * integralDetail, a list of per-entry point records. Plain public fields, with no behavior.
 */
package cn.calvarex.mobile.smart.community.model;

import java.util.List;

/**
 * 积分详细信息
 */

public class GetTotalDetailInfo {

    /**
     * nRes : 1
     * object : {"total":{"vc":"总积分","total":545},"integralDetail":[{"nId":11490,"nUserId":473,"mIntegral":35,"vcService":"测试","dtReg":"2017-09-27 14:50:54.0","nIntegralId":2727}]}
     */

    public int nRes;
    /**
     * Null until assigned, so reading object.total or object.integralDetail needs a null check at
     * each level.
     */
    public ObjectBean object;


    public static class ObjectBean {
        /**
         * total : {"vc":"总积分","total":545}
         * integralDetail : [{"nId":11490,"nUserId":473,"mIntegral":35,"vcService":"测试","dtReg":"2017-09-27 14:50:54.0","nIntegralId":2727}]
         */

        public TotalBean total;
        public List<IntegralDetailBean> integralDetail;

        public static class TotalBean {
            /**
             * vc : 总积分
             * total : 545
             */

            public String vc;
            /**
             * The headline figure, 545 in the sample; this class does not derive it from
             * integralDetail.
             */
            public int total;
        }

        public static class IntegralDetailBean {
            /**
             * nId : 11490
             * nUserId : 473
             * mIntegral : 35
             * vcService : 测试
             * dtReg : 2017-09-27 14:50:54.0
             * nIntegralId : 2727
             */

            public int nId;
            public int nUserId;
            /**
             * Points for this one entry, 35 in the sample.
             */
            public int mIntegral;
            public String vcService;
            public String dtReg;
            public int nIntegralId;
        }
    }
}
