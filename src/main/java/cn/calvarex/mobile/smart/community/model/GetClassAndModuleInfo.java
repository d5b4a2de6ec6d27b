/*
 * Reply listing convenience-service classes, each with a name, an image and the modules under it.
 * Field names are the reply's JSON keys, so lowercase spellings such as nclassId and norder must
 * stay as they are.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.util.List;

/**
 * 便民服务: service modules grouped by class.
 */
public class GetClassAndModuleInfo extends BaseModel<GetClassAndModuleInfo.ObjectsBean> {

    public static class ObjectsBean {

        public int nid;
        public String vcClass;
        public String vcImgUrl;
        /**
         * Each class carries its own module list, matched by the key serviceModule.
         */
        public List<ServiceModuleBean> serviceModule;

        /**
         * The fields Video is built from.
         */
        public static class ServiceModuleBean {

            public int nid;
            public int nAreaId;
            public int nclassId;
            public String vcModule;
            public String vcIconUrl;
            public String vcJumpLink;
            public int bUse;
            public int norder;
            public int nHtml;
            public int nNeedLogin;
        }
    }
}
