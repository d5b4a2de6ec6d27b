package cn.calvarex.mobile.smart.community.model;

/**
 * 是否已收藏文章: isFavorite is 1 when collected.
 */
public class isFavorite {

    public int isFavorite;
}
