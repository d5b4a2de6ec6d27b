/*
 * Describes a second-level classification response: object holds module classifications, each with
 * a nested list of types, plus sort options and sub-areas.
 */
package cn.calvarex.mobile.smart.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * 二级分类bean
 */

public class MoudleClassifyInfo {


    /**
     * nRes : 1
     * vcRes : success
     */

    public int nRes;
    public String vcRes;
    /**
     * Null until assigned, so check it before reading its three lists.
     */
    public ObjectBean object;

    public static class ObjectBean {

        public List<ClassifyBean> classify;
        public List<OrderByBean> orderBy;
        public List<SubAreasBean> subAreas;

        public static class ClassifyBean {

            public int nModuleId;
            public String vcModuleName;
            public String vcIconUrl;
            public String vcJumpLink;
            public int nAreaId;
            public int nFunctionType;
            public int nOrder;
            /**
             * Each detail also has an nModuleId field, as its parent ClassifyBean does.
             */
            public List<ClassifyDetailListBean> classifyDetailList;

            /**
             * Only ClassifyDetailListBean and SubAreasBean implement Serializable; the enclosing
             * beans do not.
             */
            public static class ClassifyDetailListBean implements Serializable {

                public int nTypeId;
                public String vcTypeName;
                public int nModuleId;
            }


        }

        public static class OrderByBean {
            public String vcOrderBy;
            public String vcName;
        }

        public static class SubAreasBean implements Serializable {

            public int nAreaId;
            public int nSubAreaId;
            public String vcSubArea;
        }
    }
}
