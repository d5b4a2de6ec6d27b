/*
 * Reply for the life-payment page as one ObjectBean: banner images with their jump links, and the
 * payment classes with id, name and icon.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.util.List;

/**
 * 生活缴费: banner adverts and the payment classes.
 */
public class getAppLifeClassInfo extends BaseModel<getAppLifeClassInfo.ObjectBean> {

    public static class ObjectBean {

        public AdvertiseBean advertise;
        /**
         * A wrapper whose own field is also named appLifeClass, so the class list sits at
         * appLifeClass.appLifeClass.
         */
        public AppLifeClassBeanX appLifeClass;

        public static class AdvertiseBean {

            public List<AdvertiseImgsBean> advertiseImgs;

            public static class AdvertiseImgsBean {

                public String vcIconUrl;
                public String vcJumpLink;
            }
        }

        public static class AppLifeClassBeanX {

            public List<AppLifeClassBean> appLifeClass;

            public static class AppLifeClassBean {

                public int nClassId;
                public String vcName;
                public String vcIconUrl;
            }
        }
    }
}
