package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 生活缴费机构
 */
public class getAppLifeCompanyInfo extends BaseModel<getAppLifeCompanyInfo.ObjectsBean> {

    public static class ObjectsBean {

        public String vcCompany;
        /**
         * Payment page; an "alipays:" url opens Alipay.
         */
        public String vcUrl;
    }
}
