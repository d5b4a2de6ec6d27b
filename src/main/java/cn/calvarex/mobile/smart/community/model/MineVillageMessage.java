package cn.calvarex.mobile.smart.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取小区消息
 */

public class MineVillageMessage implements Serializable {

    /**
     * nRes : 1
     * objects : [{"nId":259,"nUserId":1056835,"nVillageId":3,"vcVillageName":"唐家坪小区","vcArea":"中心广场","nHouseId":6,"messageId":4449,"nAdminType":"物业","vcNotice":"其他","messageTime":"2017/8/3 10:12:02","dtReg":"2017-09-11 09:59:15.0","nAreaId":1,"houseId":5211,"vcflag1":null,"vcflag2":null,"vcflag3":null,"dtTime":"2017-09-11 09:59:15.0","noticeType":"其他"}]
     */

    public int nRes;
    public List<ObjectsBean> objects;

    /**
     * Serializable, so a message can be passed to a detail screen.
     */
    public static class ObjectsBean implements Serializable{
        /**
         * nId : 259
         * nUserId : 1056835
         * nVillageId : 3
         * vcVillageName : 唐家坪小区
         * vcArea : 中心广场
         * nHouseId : 6
         * messageId : 4449
         * nAdminType : 物业
         * vcNotice : 其他
         * messageTime : 2017/8/3 10:12:02
         * dtReg : 2017-09-11 09:59:15.0
         * nAreaId : 1
         * houseId : 5211
         * vcflag1 : null
         * vcflag2 : null
         * vcflag3 : null
         * dtTime : 2017-09-11 09:59:15.0
         * noticeType : 其他
         */

        public int nId;
        public int nUserId;
        public int nVillageId;
        public String vcVillageName;
        public String vcArea;
        public int nHouseId;
        public int messageId;
        /**
         * Despite the n prefix, this holds text such as "物业".
         */
        public String nAdminType;
        public String vcNotice;
        /**
         * Uses the "2017/8/3 10:12:02" form, unlike the dash-separated dtReg and dtTime.
         */
        public String messageTime;
        public String dtReg;
        public int nAreaId;
        public int houseId;
        public String vcflag1;
        public String vcflag2;
        public String vcflag3;
        public String dtTime;
        public String noticeType;
    }
}
