/*
 * Holds one payment-place search result; the constructor fills organizationName, address and
 * nAreaId.
 */
package cn.calvarex.mobile.smart.community.model;

import java.io.Serializable;

public class LivePaymentPlaceSearchModel implements Serializable {

    /**
     * Not set by the constructor, so it stays null until assigned directly.
     */
    public String name;//存储地点Name

    public String organizationName;//机构名称
    public String address;//地点
    public int nAreaId;

    public LivePaymentPlaceSearchModel(String organizationName, String address, int nAreaId) {
        this.organizationName = organizationName;
        this.address = address;
        this.nAreaId = nAreaId;
    }
}
