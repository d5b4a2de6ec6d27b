package cn.calvarex.mobile.smart.community.model;

public class IsFollowInfo {
    /**
     * nRes : 1
     * isFollow : 1
     * 0取消关注 1以关注
     */

    //0取消关注
    //1以关注
    public int isFollow;
    public int nRes;
}
