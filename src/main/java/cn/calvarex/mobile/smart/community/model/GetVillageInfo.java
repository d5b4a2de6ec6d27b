/*
 * Describes villages: each ObjectsBean holds an ID, name, address, image path, introduction and
 * property-service note. Fields only.
 */
package cn.calvarex.mobile.smart.community.model;

import java.util.List;

/**
 * 获取小区信息
 */

public class GetVillageInfo {

    /**
     * nRes : 1
     * objects : [{"nId":3,"isStatus":true,"vcAdress":"长沙","vcVillageImg":"cloudWebApi/images/smallvillagepic/cfa44710-d4bd-4e8b-891e-c30d2a4002ac.jpg","vcIntroduce":"唐家坪小区","dtReg":"2017-09-13T19:41:49.33","vcVillageName":"唐家坪小区","nAreaId":0,"vcTenementInfo":"物业入驻"}]
     */

    public int nRes;
    public List<ObjectsBean> objects;

    public static class ObjectsBean {
        /**
         * nId : 3
         * isStatus : true
         * vcAdress : 长沙
         * vcVillageImg : cloudWebApi/images/smallvillagepic/cfa44710-d4bd-4e8b-891e-c30d2a4002ac.jpg
         * vcIntroduce : 唐家坪小区
         * dtReg : 2017-09-13T19:41:49.33
         * vcVillageName : 唐家坪小区
         * nAreaId : 0
         * vcTenementInfo : 物业入驻
         */

        public int nId;
        public boolean isStatus;
        public String vcAdress;
        /**
         * A relative path beginning with cloudWebApi/images/. It has no scheme or host, so
         * something must prefix it before the image is loaded.
         */
        public String vcVillageImg;
        public String vcIntroduce;
        /**
         * Uses the ISO form "2017-09-13T19:41:49.33", with a T, unlike the space-separated dates
         * in the other models.
         */
        public String dtReg;
        public String vcVillageName;
        public int nAreaId;
        public String vcTenementInfo;
    }
}
