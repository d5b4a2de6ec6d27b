/*
 * A grouped-list entry for LifeVideo items: the header constructor builds a section title row
 * carrying nid, vcClass and vcImgUrl, and the item constructor wraps one LifeVideo.
 */
package cn.calvarex.mobile.smart.community.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class LifeSection extends SectionEntity<LifeVideo> {

    private int nid;
    private String vcClass;
    private String vcImgUrl;

    public LifeSection(boolean isHeader, String header,int nid, String vcClass, String vcImgUrl) {
        super(isHeader, header);
        this.nid=nid;
        this.vcClass=vcClass;
        this.vcImgUrl=vcImgUrl;
    }

    public LifeSection(LifeVideo lifeVideo) {
        // Item rows never set nid, vcClass or vcImgUrl, so those stay 0 or null; read them only
        // from header rows.
        super(lifeVideo);
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getVcClass() {
        return vcClass;
    }

    public void setVcClass(String vcClass) {
        this.vcClass = vcClass;
    }

    public String getVcImgUrl() {
        return vcImgUrl;
    }

    public void setVcImgUrl(String vcImgUrl) {
        this.vcImgUrl = vcImgUrl;
    }
}
