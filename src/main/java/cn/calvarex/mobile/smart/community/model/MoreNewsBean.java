/*
 * Holds news list items: ObjectsBean, BaseModel's element type, carries the title, content, order,
 * type and link data for one article.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.util.List;

public class MoreNewsBean extends BaseModel<MoreNewsBean.ObjectsBean> {

    public static class ObjectsBean {
        /**
         * nId : 54
         * nClass : 8
         * nComment : 1
         * nAllow : 0
         * nOrder : 7
         * vcTitle : 咨询标题7
         * vcContent : 咨询内容7
         * dtReg : 2010-01-01 10:00:00
         * vcHtml : /index/7
         * nAreaId : 1
         * nType : 2
         * vcJumpLink :
         * nReading : 0
         * vcIconUrl : ["cloudWebApi/images/newspics/a2e2fad9-d6ae-4847-8e29-6c440caeb98e.jpg"]
         */

        public int nId;
        public int nClass;
        public int nComment;
        public int nAllow;
        public int nOrder;
        public String vcTitle;
        public String vcContent;
        /**
         * Plain text such as "2010-01-01 10:00:00".
         */
        public String dtReg;
        public String vcHtml;
        public int nAreaId;
        public int nType;
        public String vcJumpLink;
        public int nReading;
        /**
         * A list despite the singular name. The sample holds one relative image path, so check for
         * emptiness before taking the first.
         */
        public List<String> vcIconUrl;
    }
}
