package cn.calvarex.mobile.smart.community.model;

/**
 * 注册、登录返回；nId is the user id.
 */
public class AppRegLoginBean extends ServerResponse {

    public int nId;
}
