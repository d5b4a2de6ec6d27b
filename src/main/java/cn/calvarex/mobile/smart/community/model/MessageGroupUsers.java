package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * Lists the members of a message group. Every ObjectsBean field is a String, including UserId and
 * dtBirthday, so no numeric or date parsing happens here.
 */
public class MessageGroupUsers extends BaseModel<MessageGroupUsers.ObjectsBean>{

    /**
     * nickname :
     * UserId :
     * headUrl :
     * vcName :
     * vcSex :
     * dtBirthday :
     * vcRole :
     * vcCity :
     */

    public static class ObjectsBean {
        public String nickname;
        public String UserId;
        public String headUrl;
        public String vcName;
        public String vcSex;
        public String dtBirthday;
        public String vcRole;
        public String vcCity;
    }
}
