/*
 * Holds one String message, set in the constructor and replaceable through the setter; the getter
 * returns it as stored.
 */
package cn.calvarex.mobile.smart.community.model.eventbusbean;

public class HomeMessageEvent {
    private String mMainMsg;

    public HomeMessageEvent(String mMainMsg) {
        this.mMainMsg = mMainMsg;
    }

    public String getmMainMsg() {
        return mMainMsg;
    }

    public void setmMainMsg(String mMainMsg) {
        this.mMainMsg = mMainMsg;
    }
}
