/*
 * Holds one life-service entry with area, village, class and module data plus icon and jump links.
 * The constructor sets all state at once, and the setters change it field by field; nothing is
 * validated, so values are stored as given.
 */
package cn.calvarex.mobile.smart.community.model;

/**
 * description: 视频
 */

public class LifeVideo {
    /**
     * nId : 745
     * nAreaId : 1
     * nVillageId : 0
     * nClassId : 11
     * vcModule : 营业厅
     * vcIconUrl : cloudWebApi/images/functionpic/d2991986-5c26-4d53-b51b-9923c2ab8684.png
     * vcJumpLink : https://www.baidu.com/s?wd=%E6%9C%AC%E5%9C%B0%E8%90%A5%E4%B8%9A%E5%8E%85&rsv_spt=1&rsv_iqid=0xc190fbd300001c34&issp=1&f=8&rsv_bp=1&rsv_idx=2&ie=utf-8&tn=baiduhome_pg&rsv_enter=1&rsv_sug3=7&rsv_sug1=5&rsv_sug7=100&oq=a&rsv_t=8793HUIe45HegjUncNeE0%2F5fqulwLV4wuoroLjeB%2FeUwE9YzuyJv7IDsg%2BA&rsv_pq=88c9545900005743&sug=â€œæœ¬åœ°â€&rsv_sug2=0&prefixsug=â€œæœ¬åœ°â€&rsp=1&rsv_sug4=239
     * nModel : 1
     * bUse : 1
     * nOrder : null
     * nNeedLogin : 0
     * vcUSB : 11
     */

    private int nid;
    private int nAreaId;
    private int nVillageId;
    private int nClassId;
    private String vcModule;
    private String vcIconUrl;
    /**
     * The sample holds an absolute web address here, unlike the relative vcIconUrl path.
     */
    private String vcJumpLink;
    private int bUse;
    /**
     * Object rather than int because the sample shows null. The constructor boxes its int argument
     * into an Integer, while setnOrder accepts any object.
     */
    private Object nOrder;
    private int nModel;
    private int nNeedLogin;
    private String vcUSB;

    /**
     * Takes twelve values in a fixed order with several adjacent ints (nid, nAreaId, nVillageId,
     * nClassId, then bUse, nOrder, nModel, nNeedLogin). Swapping two still compiles but stores the
     * wrong data.
     */
    public LifeVideo(int nid, int nAreaId, int nVillageId, int nClassId, String vcModule, String vcIconUrl, String vcJumpLink, int bUse, int nOrder, int nModel, int nNeedLogin, String vcUSB) {
        this.nid = nid;
        this.nAreaId = nAreaId;
        this.nVillageId = nVillageId;
        this.nClassId = nClassId;
        this.vcModule = vcModule;
        this.vcIconUrl = vcIconUrl;
        this.vcJumpLink = vcJumpLink;
        this.bUse = bUse;
        this.nOrder = nOrder;
        this.nModel = nModel;
        this.nNeedLogin = nNeedLogin;
        this.vcUSB = vcUSB;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    /**
     * Accessors keep the field's lower-case prefix, getnAreaId rather than getNAreaId, so callers
     * must use these exact names.
     */
    public int getnAreaId() {
        return nAreaId;
    }

    public void setnAreaId(int nAreaId) {
        this.nAreaId = nAreaId;
    }

    public int getnVillageId() {
        return nVillageId;
    }

    public void setnVillageId(int nVillageId) {
        this.nVillageId = nVillageId;
    }

    public int getnClassId() {
        return nClassId;
    }

    public void setnClassId(int nClassId) {
        this.nClassId = nClassId;
    }

    public String getVcModule() {
        return vcModule;
    }

    public void setVcModule(String vcModule) {
        this.vcModule = vcModule;
    }

    public String getVcIconUrl() {
        return vcIconUrl;
    }

    public void setVcIconUrl(String vcIconUrl) {
        this.vcIconUrl = vcIconUrl;
    }

    public int getbUse() {
        return bUse;
    }

    public void setbUse(int bUse) {
        this.bUse = bUse;
    }

    public int getnModel() {
        return nModel;
    }

    public void setnModel(int nModel) {
        this.nModel = nModel;
    }

    public String getVcJumpLink() {
        return vcJumpLink;
    }

    public void setVcJumpLink(String vcJumpLink) {
        this.vcJumpLink = vcJumpLink;
    }

    /**
     * Returns whatever was stored: an Integer after construction, but possibly null or another
     * type after setnOrder, so check before casting.
     */
    public Object getnOrder() {
        return nOrder;
    }

    public void setnOrder(Object nOrder) {
        this.nOrder = nOrder;
    }

    public int getnNeedLogin() {
        return nNeedLogin;
    }

    public void setnNeedLogin(int nNeedLogin) {
        this.nNeedLogin = nNeedLogin;
    }

    public String getVcUSB() {
        return vcUSB;
    }

    public void setVcUSB(String vcUSB) {
        this.vcUSB = vcUSB;
    }
}
