/*
 * Holds a user's feedback records: each ObjectsBean is one submission with its text, time,
 * village, address, contact and attached image paths. Both levels implement Serializable.
 */
package cn.calvarex.mobile.smart.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * 查询用户反馈信息
 */

public class MineSuggestionInfo implements Serializable {

    /**
     * nRes : 1
     * objects : [{"nid":2,"nUserId":1043245,"vcClass":1,"suggestions":"下水道堵了","dtTime":"2017-09-28 16:16","vcVillageName":"唐家坪小区","vcAddress":"一栋","vcLinkMan":"","vcLinkTel":"","vcflag1":null,"vcflag2":null,"vcflag3":null,"nvillage":3,"nHouseId":0,"vcUrl":"2.\n","type":"物        业","vcUrlArray":["cloudWebApi/images/repairbackpic/260a5736-667a-49e2-89c1-6a95e9e2380e.jpg","cloudWebApi/images/repairbackpic/7a98aafc-0726-483d-893d-10bcc5f34155.jpg"]}]
     */

    public int nRes;
    public List<ObjectsBean> objects;

    public static class ObjectsBean implements Serializable{
        /**
         * nid : 2
         * nUserId : 1043245
         * vcClass : 1
         * suggestions : 下水道堵了
         * dtTime : 2017-09-28 16:16
         * vcVillageName : 唐家坪小区
         * vcAddress : 一栋
         * vcLinkMan :
         * vcLinkTel :
         * vcflag1 : null
         * vcflag2 : null
         * vcflag3 : null
         * nvillage : 3
         * nHouseId : 0
         * vcUrl : 2.

         * type : 物        业
         * vcUrlArray : ["cloudWebApi/images/repairbackpic/260a5736-667a-49e2-89c1-6a95e9e2380e.jpg","cloudWebApi/images/repairbackpic/7a98aafc-0726-483d-893d-10bcc5f34155.jpg"]
         */

        public int nid;
        public int nUserId;
        /**
         * An int despite the vc prefix; the sample value is 1.
         */
        public int vcClass;
        public String suggestions;
        public String dtTime;
        public String vcVillageName;
        public String vcAddress;
        public String vcLinkMan;
        public String vcLinkTel;
        public String vcflag1;
        public String vcflag2;
        public String vcflag3;
        public int nvillage;
        /**
         * 0 in the sample, and separate from nvillage, which is 3.
         */
        public int nHouseId;
        /**
         * In the sample this is short text ending in a line break ("2.\n"), while the image paths
         * arrive separately in vcUrlArray.
         */
        public String vcUrl;
        /**
         * The sample value has a run of spaces between its two characters, so trim or normalize it
         * before comparing.
         */
        public String type;
        public List<String> vcUrlArray;
    }
}
