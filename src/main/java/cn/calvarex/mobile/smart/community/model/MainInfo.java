/*
 * Maps the home page payload: ObjectBean, BaseModel's element type, groups five lists (scrolling
 * messages, adverts, function modules, top services and news groups), each with its own nested
 * bean. Only ModuleBean has methods, a private localed flag with accessors; the rest are public
 * fields.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class MainInfo extends BaseModel<MainInfo.ObjectBean> {

    public static class ObjectBean {

        /**
         * Each list is null until assigned, so check it before iterating.
         */
        public List<MessageBean> message;
        public List<AdvertiseBean> advertise;
        public List<ModuleBean> module;
        public List<ServeTopBean> serveTop;
        public List<NewsBean> news;
        private boolean localed;

        /**
         * vcModuleName :
         * vcIconUrl :
         * vcJumpLink :
         * nModuleId :
         * nFunctionType :
         */
        public static class ModuleBean implements Serializable {

            /**
             * Neither isUp nor localed appears in the sample keys above; both stay false until
             * set.
             */
            public boolean isUp;
            /**
             * Private, unlike the other fields, so it is read and written only through setLocaled
             * and isLocaled.
             */
            private boolean localed;

            public int nAreaId;
            public String vcModuleName;
            public String vcIconUrl;
            public String vcJumpLink;
            public int nModuleId;
            public int nFunctionType;

            public int nOrder;

            public void setLocaled(boolean localed) {
                this.localed = localed;
            }

            public boolean isLocaled() {
                return localed;
            }

        }

        /**
         * nId : 1
         * vcTitle : 客户建议
         * vcContent : 超越偏好
         * dtReg : 2017-06-05 20:17
         * nAreaId : 1
         * nScroll : 1
         */

        public static class MessageBean {
            public int nId;
            public String vcTitle;
            public String vcContent;
            public String dtReg;
            public int nAreaId;
            public int nScroll;
        }

        /**
         * vcTitle : 广告1
         * vcJumpLink : www.xxx1.com
         * nOrder : 1
         * nAreaId : 1
         * vcIconUrl : ompji872mo.jpeg
         * nClass : 0
         */

        public static class AdvertiseBean implements Serializable {

            public String vcTitle;
            public String vcJumpLink;
            public int nOrder;
            public int nAreaId;
            /**
             * The sample value is a bare file name, "ompji872mo.jpeg", with no directory.
             */
            public String vcIconUrl;
            public int nClass;
        }

        /**
         * vcModule : 唐家坪营业厅
         * vcIconUrl : cloudWebApi/images/functionpic/346ae0fa-5045-43cf-bd3d-db8b319a0cfa.jpg
         * vcJumpLink :
         * nAreaId : 2
         * nOrder : 1
         * nId : 110
         * nHtml : 1
         * nServiceId : null
         */

        public static class ServeTopBean implements Serializable{
            /**
             * ServeTopBean, like ModuleBean and AdvertiseBean, is Serializable, while MessageBean,
             * NewsBean and ObjectBean itself are not; only the former can go through Java
             * serialization on their own.
             */
            public String vcModule;
            public String vcIconUrl;
            public String vcJumpLink;
            public int nAreaId;
            public int nid;
            public int nHtml;
            public int norder;
            public int nserviceId;
        }

        /**以下为更多资讯的bean**/
        public static class NewsBean {
            /**
             * nId : 17
             * vcClass : 三星乐园
             * areaNews : [{"vcTitle":"政策一","vcContent":"超越偏好","dtReg":"2017-06-05 20:20","vcHtml":"hksp4027xp.jpeg","nAreaId":1,"nType":1,"nOrder":1},{"vcTitle":"政策二","vcContent":"超越偏好","dtReg":"2017-06-05 20:20","vcHtml":"hksp4027xp.jpeg","nAreaId":1,"nType":2,"nOrder":2}]
             */

            public int nid;
            public String vcClass;
            /**
             * Reuses the news element type from NewsInfo, so changes there reshape these entries
             * too.
             */
            public List<NewsInfo.ObjectsBean.AreaNewsBean> areaNews;

        }

    }
}
