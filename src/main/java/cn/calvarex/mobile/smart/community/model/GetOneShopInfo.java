/*
 * Holds one card-coupon lookup response: a status pair, a store-favorite flag and a list of
 * ObjectsBean rows, each describing one card and its store. Every field is public and there is no
 * logic, so all checks are left to the code that reads them.
 */
package cn.calvarex.mobile.smart.community.model;

import java.util.List;

/**
 * 获取单个卡券信息的bean
 */

public class GetOneShopInfo {

    
    /**
     * nRes : 1
     * vcRes : success
     * objects : [{"nid":0,"nStoreId":"2","dtReg":"2017-07-24 09:27:27.0","nValid":0,"nAreaId":"2","vcStoreName":"","nModuleId":"17","nstyle":0,"vcCardType":"购烟卡","vcCardNo":"A1QAOK75","vcDetail":"5折优惠劵","mCardFee":0,"dtBegin":"2015-07-24 09:27:27.0","dtEnd":"2017-07-31 09:30:16.0","dtCardBegin":"2017-07-24 09:30:02.0","dtCardEnd":"2017-07-31 09:30:16.0","nDiscount":69,"nSumCard":0,"nRemainCard":0}]
     */

    public int nRes;
    public String vcRes;
    /**
     * Not among the sample keys above. If nothing assigns it, it keeps Java's default of 0, so 0
     * cannot be told apart from a missing value.
     */
    public int isFavoriteStore;

    /**
     * The sample wraps a single card in this list; handle both null and empty before reading
     * element 0.
     */
    public List<ObjectsBean> objects;

    public static class ObjectsBean {
        /**
         * nid : 0
         * nStoreId : 2
         * dtReg : 2017-07-24 09:27:27.0
         * nValid : 0
         * nAreaId : 2
         * vcStoreName :
         * nModuleId : 17
         * nstyle : 0
         * vcCardType : 购烟卡
         * vcCardNo : A1QAOK75
         * vcDetail : 5折优惠劵
         * mCardFee : 0
         * dtBegin : 2015-07-24 09:27:27.0
         * dtEnd : 2017-07-31 09:30:16.0
         * dtCardBegin : 2017-07-24 09:30:02.0
         * dtCardEnd : 2017-07-31 09:30:16.0
         * nDiscount : 69
         * nSumCard : 0
         * nRemainCard : 0
         */

        public int nid;
        /**
         * Store, area and module IDs are Strings holding digits ("2", "17"), so compare them with
         * equals, not as numbers.
         */
        public String nStoreId;
        public String dtReg;
        public int nValid;
        public String nAreaId;
        public String vcStoreName;
        public String nModuleId;
        public int nstyle;
        public String vcCardType;
        public String vcCardNo;
        public String vcDetail;
        public int mCardFee;

        /**
         * Dates stay as text in the form "2017-07-24 09:27:27.0". Any ordering or expiry check
         * needs parsing first, and dtBegin/dtEnd and dtCardBegin/dtCardEnd are two separate
         * ranges.
         */
        public String dtBegin;
        public String dtEnd;
        public String dtCardBegin;
        public String dtCardEnd;

        public int nDiscount;
        public int nSumCard;
        public int nRemainCard;
    }
}
