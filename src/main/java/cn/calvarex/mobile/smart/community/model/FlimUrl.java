package cn.calvarex.mobile.smart.community.model;

/**
 * 播放地址 (validUrlQuery); code 1 means data.url can be played.
 */
public class FlimUrl {

    public int code;
    public DataBean data;

    public static class DataBean {

        public String url;
    }
}
