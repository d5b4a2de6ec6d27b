/*
 * A reply model whose object, typed through BaseModel, holds typesMap: a list of type entries,
 * each with a numeric nId and a vcType name.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.util.List;

/**
 * 诉求类型
 */
public class ActionTypAndDeptInfo extends BaseModel<ActionTypAndDeptInfo.ObjectBean> {

    public static class ObjectBean {

        public List<TypesMapBean> typesMap;

        public static class TypesMapBean {

            public int nId;
            public String vcType;
        }
    }
}
