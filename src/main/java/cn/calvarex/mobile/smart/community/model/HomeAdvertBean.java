/*
 * Home-screen advert data: ObjectsBean is supplied as BaseModel's type argument and holds one
 * advert's ID, link, order and image path.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;

public class HomeAdvertBean extends BaseModel<HomeAdvertBean.ObjectsBean>{


    public static class ObjectsBean implements Serializable {
        /**
         * nId : 7
         * vcJumpLink :
         * nOrder : 1
         * vcPicUrl : cloudWebApi/images/functionpic/3d16ee1b-e595-4a3e-8551-99ae5eef6408.jpg
         */
        public int nId;
        /**
         * Empty in the sample, so expect a blank link.
         */
        public String vcJumpLink;
        public int nOrder;
        public String vcPicUrl;

    }

}
