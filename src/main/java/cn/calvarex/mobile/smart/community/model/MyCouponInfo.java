/*
 * Holds the user's coupon cards: ObjectsBean, BaseModel's element type, is one card with its
 * dates, fee, discount, status and store details.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;

/**
 * 我的卡券bean
 */


public class MyCouponInfo extends BaseModel<MyCouponInfo.ObjectsBean> {

    /**
     * nRes : 1
     * objects : [{"nUserId":1029003,"vcCardNo":"1adfasdf","vcCardType":"会员卡","dtCardBegin":"2017-07-01 00:00:00","dtCardEnd":"2017-12-29 00:00:00","dtGetCard":"2017-07-01 11:35:30","mCardFee":99,"nStoreId":"2","nAreaId":"1","nDiscount":0.9,"vcDetail":"碧桂园儿童主题旋转蛋糕的儿童主题旋转蛋糕","nStatus":1,"vcModuleName":"儿童","vcStoreName":"唐家坪小区商铺1","vcStoreIcon":""}]
     */

    public static class ObjectsBean implements Serializable{
        /**
         * nUserId : 1029003
         * vcCardNo : 1adfasdf
         * vcCardType : 会员卡
         * dtCardBegin : 2017-07-01 00:00:00
         * dtCardEnd : 2017-12-29 00:00:00
         * dtGetCard : 2017-07-01 11:35:30
         * mCardFee : 99.0
         * nStoreId : 2
         * nAreaId : 1
         * nDiscount : 0.9
         * vcDetail : 碧桂园儿童主题旋转蛋糕的儿童主题旋转蛋糕
         * nStatus : 1
         * vcModuleName : 儿童
         * vcStoreName : 唐家坪小区商铺1
         * vcStoreIcon :
         */

        public int nUserId;
        public String vcCardNo;
        public String vcCardType;
        /**
         * Validity dates are text like "2017-07-01 00:00:00"; parse them before comparing with the
         * current time.
         */
        public String dtCardBegin;
        public String dtCardEnd;
        public String dtGetCard;
        public int mCardFee;
        public String nStoreId;
        /**
         * Store and area IDs are Strings ("2", "1"), unlike nUserId, which is an int.
         */
        public String nAreaId;
        /**
         * A float, 0.9 in the sample, whereas GetOneShopInfo keeps its nDiscount as an int (69);
         * convert before sharing code between the two.
         */
        public float nDiscount;
        public String vcDetail;
        public int nStatus;
        public String vcModuleName;
        public String vcStoreName;
        public String vcStoreIcon;
    }
}
