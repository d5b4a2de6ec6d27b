/*
 * A plain holder for one card, filled only through its constructor. Its fields stay public and can
 * be changed afterwards.
 */
package cn.calvarex.mobile.smart.community.model;

/**
 * A received card as shown on the use-coupon screen.
 */
public class CardInfo {

    public String vcStoreName;
    public String vcCardType;
    public float nDiscount;
    public int mCardFee;
    public String vcDetail;
    public String dtCardBegin;
    public String dtCardEnd;
    public String nStoreId;
    public String cardNo;

    /**
     * The argument order matches the field order. Several adjacent parameters are Strings, so
     * swapping two of them, such as dtCardBegin and dtCardEnd, still compiles but stores the wrong
     * values.
     */
    public CardInfo(String vcStoreName, String vcCardType, float nDiscount, int mCardFee, String vcDetail,
                    String dtCardBegin, String dtCardEnd, String nStoreId, String cardNo) {
        this.vcStoreName = vcStoreName;
        this.vcCardType = vcCardType;
        this.nDiscount = nDiscount;
        this.mCardFee = mCardFee;
        this.vcDetail = vcDetail;
        this.dtCardBegin = dtCardBegin;
        this.dtCardEnd = dtCardEnd;
        this.nStoreId = nStoreId;
        this.cardNo = cardNo;
    }
}
