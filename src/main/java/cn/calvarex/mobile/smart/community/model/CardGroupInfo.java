package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;

/**
 * 卡券列表
 */
public class CardGroupInfo extends BaseModel<CardGroupInfo.ObjectsBean> {

    /**
     * Serializable, so a card can be handed to the use-coupon screen.
     */
    public static class ObjectsBean implements Serializable {

        public String vcCardNo;
        /**
         * "discount" or "cash".
         */
        public String vcCardType;
        /**
         * A discount such as 8.5 (折).
         */
        public float nDiscount;
        public int mCardFee;
        public String vcDetail;
        public String dtCardBegin;
        public String dtCardEnd;
        public String nStoreId;
        public String vcStoreName;
        public String vcIcon;
        public int nModuleId;
        public int nSumCard;
        public int nRemainCard;
        /**
         * 1 when the current user has already received this card.
         */
        public int nValid;
        /**
         * Set locally to the card number returned when the card is received.
         */
        public String cardNo;
    }
}
