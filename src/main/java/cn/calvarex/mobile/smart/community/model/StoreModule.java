package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 商铺信息
 */
public class StoreModule extends BaseModel<StoreModule.ObjectsBean> {

    /**
     * Serializable, so a store can be handed to the detail screen.
     */
    public static class ObjectsBean implements Serializable {

        public int nId;
        public String vcName;
        public String vcIcon;
        public String vcTypeName;
        public String vcDescribe;
        public String vcDetailInfo;
        public String vcPosition;
        public String vcOpeningTime;
        public String vcLinkTel;
        public String vcMapLat;
        public String vcMapLon;
        /**
         * Overall rating, 0 to 5.
         */
        public double fCommont;
        /**
         * Average price per person; 0 means none.
         */
        public float fPrice;
        /**
         * Distance in metres; -1 when unknown.
         */
        public double dist;
        public int nStatus;
        public List<PolicyInfBean> policyInf;

        /**
         * 优惠信息
         */
        public static class PolicyInfBean implements Serializable {

            public String vcType;
            public String vcMemo;
        }
    }
}
