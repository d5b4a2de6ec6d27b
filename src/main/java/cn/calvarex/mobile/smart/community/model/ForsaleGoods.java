package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.util.List;

/**
 * 二手商品
 */
public class ForsaleGoods extends BaseModel<ForsaleGoods.Goods> {

    public static class Goods {

        public int nId;
        public String nickname;
        public String headUrl;
        public String dtReg;
        public String vcDescribe;
        /**
         * -1 means the price is negotiable (面议).
         */
        public double vcSellPrice;
        public double vcOrigPrice;
        public String vcAddress;
        public String vcLinkTel;
        public List<String> urlArray;
        public int nRead;
        public int nVote;
        /**
         * 1 when the current user has liked it, otherwise 0.
         */
        public int bVote;
    }
}
