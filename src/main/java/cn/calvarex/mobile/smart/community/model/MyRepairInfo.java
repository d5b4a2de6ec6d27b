/*
 * Holds a user's repair requests: nRes plus objects, with each ObjectsBean one request carrying
 * address, detail, fee, contact, status, dates and image paths. Both levels implement
 * Serializable.
 */
package cn.calvarex.mobile.smart.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的报修信息Bean
 */

public class MyRepairInfo implements Serializable {

    /**
     * nRes : 1
     * objects : [{"nAreaId":1,"vcAdress":"中心广场","vcDetail":"测试数据","mFee":50,"vcLinkMan":"","vclinkTel":"","nVillage":3,"vcIcnoUrl":"cloudWebApi/images/1sl015507146c0167e38529167d590cccddzbd.jpg","nid":53,"nUserId":1043245,"vcStatus":"已完成","dtreg":"2017-10-23 09:10","fCommont":-1,"dtRealOver":"2000-01-01 00:00:00","vcflag1":null,"vcflag2":null,"vcflag3":null,"nclass":1,"vcVillageName":"唐家坪小区","vcIcnoUrlArray":["cloudWebApi/images/1sl015507146c0167e38529167d590cccddzbd.jpg"]}]
     */

    public int nRes;
    public List<ObjectsBean> objects;

    public static class ObjectsBean implements Serializable {
        /**
         * nAreaId : 1
         * vcAdress : 中心广场
         * vcDetail : 测试数据
         * mFee : 50.0
         * vcLinkMan :
         * vclinkTel :
         * nVillage : 3
         * vcIcnoUrl : cloudWebApi/images/1sl015507146c0167e38529167d590cccddzbd.jpg
         * nid : 53
         * nUserId : 1043245
         * vcStatus : 已完成
         * dtreg : 2017-10-23 09:10
         * fCommont : -1
         * dtRealOver : 2000-01-01 00:00:00
         * vcflag1 : null
         * vcflag2 : null
         * vcflag3 : null
         * nclass : 1
         * vcVillageName : 唐家坪小区
         * vcIcnoUrlArray : ["cloudWebApi/images/1sl015507146c0167e38529167d590cccddzbd.jpg"]
         */

        public int nAreaId;
        public String vcAdress;
        public String vcDetail;
        public int mFee;
        public String vcLinkMan;
        public String vclinkTel;
        public int nVillage;
        /**
         * In the sample, this single path equals the one element of vcIcnoUrlArray; read the list
         * when a request can hold several images.
         */
        public String vcIcnoUrl;
        public int nid;
        public int nUserId;
        /**
         * Status arrives as display text ("已完成"), not as a code.
         */
        public String vcStatus;
        /**
         * Minute precision, as in "2017-10-23 09:10", while dtRealOver carries seconds.
         */
        public String dtreg;
        public int fCommont;
        public String dtRealOver;
        /**
         * The vcflag fields are null in the sample, so read them as nullable.
         */
        public String vcflag1;
        public String vcflag2;
        public String vcflag3;
        public int nclass;
        public String vcVillageName;
        public List<String> vcIcnoUrlArray;
    }
}
