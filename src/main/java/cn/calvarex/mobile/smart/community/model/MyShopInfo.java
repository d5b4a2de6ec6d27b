package cn.calvarex.mobile.smart.community.model;

import java.io.Serializable;
import java.util.List;

/**
 *功能的服务商查询服务
 */

public class MyShopInfo implements Serializable {


    /**
     * nRes : 1
     */

    public int nRes;
    public List<ObjectsBean> objects;

    /**
     * Serializable, so a provider can be passed to a detail screen.
     */
    public static class ObjectsBean implements Serializable{
        /**
         * nId : 30
         * nUserId : 1067015
         * vcName : 智慧云社区
         * vcDescribe : 节约时间，科技生活
         * vcOpeningTime : 00.00-24.00
         * vcIcon : /wepApi/cloudWebApi/images/smartvillage/bfd63bf7-343d-4628-ae9f-209ebd884260.jpg
         * dtReg : 2017-10-14 10:24:28.0
         * nAreaId : 1
         * nStoreId : 3
         * vcSubAreaStr : 1;7;
         * vcUserName :
         * vcMapLon :
         * vcMapLat :
         * vcCarNo : null
         * vcLinkTel :
         * vcPosition :
         * fPrice : 0
         * vcTypeStr : 3,
         * nModuleId : 6
         * introduceReason : 麻蛋
         * vcModuleType : 线下体验
         * vcTypeName : 屋内受灾
         * avgPrice : 0
         * nStatus : 1
         * vcReason : null
         * activityNote : null
         * vcImageUrls :
         */

        public int nId;
        public int nUserId;
        public String vcName;
        public String vcDescribe;
        public String vcOpeningTime;
        public String vcIcon;
        public String dtReg;
        public int nAreaId;
        public int nStoreId;
        /**
         * A semicolon-terminated id list, e.g. "1;7;", that callers must split.
         */
        public String vcSubAreaStr;
        public String vcUserName;
        public String vcMapLon;
        public String vcMapLat;
        public String vcCarNo;
        public String vcLinkTel;
        public String vcPosition;
        public int fPrice;
        /**
         * A comma-terminated id list, e.g. "3,".
         */
        public String vcTypeStr;
        public int nModuleId;
        public String introduceReason;
        public String vcModuleType;
        public String vcTypeName;
        /**
         * Held as a String, while fPrice is an int.
         */
        public String avgPrice;
        public int nStatus;
        /**
         * Object because the sample sends null here.
         */
        public Object vcReason;
        public String activityNote;
        public String vcImageUrls;
    }
}
