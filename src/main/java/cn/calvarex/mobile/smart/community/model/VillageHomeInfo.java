/*
 * Reply for a village's home page as one ObjectBean: the notice, the village picture, and a list
 * of module classes, each holding its own modules.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.util.List;

/**
 * 小区首页: village picture, notice and the service modules grouped by class.
 */
public class VillageHomeInfo extends BaseModel<VillageHomeInfo.ObjectBean> {

    public static class ObjectBean {

        public NoticesBean notices;
        public VillageImgBean villageImg;
        /**
         * Each class carries its modules in appVillageModules, one bean per module.
         */
        public List<ModelInfoBean> modelInfo;

        public static class NoticesBean {

            public String noticeType;
        }

        public static class VillageImgBean {

            public String vcVillageImg;
        }

        public static class ModelInfoBean {

            public int nid;
            public String vcClass;
            public String vcImgUrl;
            /**
             * Case matters for these keys: this class uses nid while its modules use nId.
             */
            public List<AppVillageModulesBean> appVillageModules;

            /**
             * The fields LifeVideo is built from.
             */
            public static class AppVillageModulesBean {

                public int nId;
                public int nAreaId;
                public int nVillageId;
                public int nClassId;
                public String vcModule;
                public String vcIconUrl;
                public String vcJumpLink;
                public int bUse;
                public int nOrder;
                public int nModel;
                public int nNeedLogin;
                public String vcUSB;
            }
        }
    }
}
