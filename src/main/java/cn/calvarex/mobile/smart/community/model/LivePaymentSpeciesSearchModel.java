/*
 * Holds one payment-type search result with an organization name and a jump link.
 */
package cn.calvarex.mobile.smart.community.model;

import java.io.Serializable;

public class LivePaymentSpeciesSearchModel implements Serializable {

    /**
     * Left null by the constructor; assign it directly when needed.
     */
    public String name;//存储名称

    public String organizationName;//机构名称
    public String VcJumpLink;

    public LivePaymentSpeciesSearchModel(String organizationName, String VcJumpLink) {
        this.organizationName = organizationName;
        this.VcJumpLink = VcJumpLink;
    }
}
