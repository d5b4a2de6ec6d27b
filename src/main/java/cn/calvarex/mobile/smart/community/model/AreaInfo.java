/*
 * A reply model whose objects are areas, each with an id, an area name and an address in private
 * fields behind accessors.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 区域信息
 */
public class AreaInfo extends BaseModel<AreaInfo.ObjectsBean> {

    public static class ObjectsBean {

        private int nId;
        private String vcArea;
        private String vcAddress;

        public int getNId() {
            return nId;
        }

        public void setNId(int nId) {
            this.nId = nId;
        }

        public String getVcArea() {
            return vcArea;
        }

        public void setVcArea(String vcArea) {
            this.vcArea = vcArea;
        }

        /**
         * Unlike nId and vcArea, vcAddress has a getter but no setter.
         */
        public String getVcAddress() {
            return vcAddress;
        }
    }
}
