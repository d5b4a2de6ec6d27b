/*
 * Lists the houses bound to a user: nRes plus objects, with one ObjectsBean per house record
 * carrying owner, area and village references. Data only.
 */
package cn.calvarex.mobile.smart.community.model;

import java.util.List;

/**
 * 获取业主房产信息
 */

public class GetUserHouse {

    /**
     * nRes : 1
     * objects : [{"nflag":0,"nId":1508,"nUserId":1038082,"vcMobile":"","vcArea":"","userName":"","dtReg":"2017-12-28 20:19:47.0","nAreaId":1,"nVillageId":2,"vcVillageName":"","houseId":2137,"vcflag1":null,"vcflag2":null,"vcflag3":null}]
     */

    public int nRes;
    public List<ObjectsBean> objects;

    public static class ObjectsBean {
        /**
         * nflag : 0
         * nId : 1508
         * nUserId : 1038082
         * vcMobile :
         * vcArea :
         * userName :
         * dtReg : 2017-12-28 20:19:47.0
         * nAreaId : 1
         * nVillageId : 2
         * vcVillageName :
         * houseId : 2137
         * vcflag1 : null
         * vcflag2 : null
         * vcflag3 : null
         */

        public int nflag;
        /**
         * Each row carries three different IDs: nId (1508 in the sample) for the record, nUserId
         * for the owner and houseId (2137) for the house. Don't swap them.
         */
        public int nId;
        public int nUserId;
        public String vcMobile;
        public String vcArea;
        public String userName;
        public String dtReg;
        public int nAreaId;
        public int nVillageId;
        public String vcVillageName;
        public int houseId;
        /**
         * The vcflag fields are null in the sample, so read them as nullable.
         */
        public String vcflag1;
        public String vcflag2;
        public String vcflag3;
    }
}
