package cn.calvarex.mobile.smart.community.model;

import java.io.Serializable;

/**
 * 服务器通用返回
 * nRes : 1 means success; vcRes is the message shown to the user.
 */
public class ServerResponse implements Serializable {

    public int nRes;
    public String vcRes;
    /**
     * Card number handed back when a coupon card is claimed.
     */
    public String vcCardNo;

    public int getnRes() {
        return nRes;
    }

    public String getVcRes() {
        return vcRes;
    }

    public boolean isSuccess() {
        return nRes == 1;
    }
}
