/*
 * Reply listing places that have an introduction, each with an id, the place name and an icon url.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 地方简介
 */
public class GetIntroListInfo extends BaseModel<GetIntroListInfo.ObjectsBean> {

    public static class ObjectsBean {

        public int nId;
        public String vcPlace;
        public String vcIconUrl;
    }
}
