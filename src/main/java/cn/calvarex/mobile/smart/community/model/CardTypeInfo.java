/*
 * Holds a list of card types, each with an id nId and a name vcName. It does not extend BaseModel.
 */
package cn.calvarex.mobile.smart.community.model;

import java.util.List;

/**
 * 卡券类型
 */
public class CardTypeInfo {

    public List<ObjectBean> object;

    public static class ObjectBean {

        public int nId;
        public String vcName;
    }
}
