/*
 * Reply with one village's details: name, address, HTML introduction and property info, and a list
 * of image urls.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.util.List;

/**
 * 小区详情
 */
public class VillageDetailsInfo extends BaseModel<VillageDetailsInfo.ObjectBean> {

    public static class ObjectBean {

        public String vcVillageName;
        public String vcAdress;
        /**
         * vcIntroduce and vcTenementInfo hold HTML.
         */
        public String vcIntroduce;
        public String vcTenementInfo;
        /**
         * Capitalised because its JSON key is; if the field were renamed, it would stay null after
         * parsing.
         */
        public List<String> ImgArray;
    }
}
