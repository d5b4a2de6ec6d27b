/*
 * Holds fixed public string constants, including a device type value of "Android", with no state
 * and no methods.
 */
package cn.calvarex.mobile.smart.community.utils;

public class Variable {
    public final static String LOGIN_SUCCESS = "LoginSuccess";
    public final static String REGISTER_BACK = "RegisterBack";
    public final static String STORE_ID = "StoreID";

    public final static String DEVICE_TYPE = "Android";
    public final static String SELECT_AREA = "selectArea";//切换社区
    public final static String REFLUSH_TABLE = "reflush_table";
    public final static String EDIT_LOCAL_MODULE = "EditLocalModule";
}
