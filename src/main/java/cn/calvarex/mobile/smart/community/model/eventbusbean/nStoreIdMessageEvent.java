/*
 * Holds one int, nStoreId, set in the constructor and replaceable through the setter; the getter
 * returns it as stored.
 */
package cn.calvarex.mobile.smart.community.model.eventbusbean;

public class nStoreIdMessageEvent {

    private int nStoreId;

    public nStoreIdMessageEvent(int nStoreId) {
        this.nStoreId = nStoreId;
    }

    public int getnStoreId() {
        return nStoreId;
    }

    public void setnStoreId(int nStoreId) {
        this.nStoreId = nStoreId;
    }
}
