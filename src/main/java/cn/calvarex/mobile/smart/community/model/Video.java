package cn.calvarex.mobile.smart.community.model;

/**
 * A convenience service module: LifeVideo's module fields plus nHtml, which picks the screen it
 * opens.
 */
public class Video extends LifeVideo {

    private int nHtml;

    public Video(int nid, int nAreaId, int nClassId, String vcModule, String vcIconUrl, String vcJumpLink, int bUse, int nOrder, int nHtml, int nNeedLogin) {
        super(nid, nAreaId, 0, nClassId, vcModule, vcIconUrl, vcJumpLink, bUse, nOrder, 0, nNeedLogin, null);
        this.nHtml = nHtml;
    }

    public int getnHtml() {
        return nHtml;
    }
}
