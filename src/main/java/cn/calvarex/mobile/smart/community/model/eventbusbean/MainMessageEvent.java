package cn.calvarex.mobile.smart.community.model.eventbusbean;

/**
 * EventBus payload for messages to the main screen; count carries the unread number.
 */
public class MainMessageEvent {
    private String mMainMsg;
    private int count;

    public MainMessageEvent(String mMainMsg) {
        this.mMainMsg = mMainMsg;
    }

    public MainMessageEvent(String mMainMsg, int count) {
        this.mMainMsg = mMainMsg;
        this.count = count;
    }

    public String getmMainMsg() {
        return mMainMsg;
    }

    public int getCount() {
        return count;
    }
}
