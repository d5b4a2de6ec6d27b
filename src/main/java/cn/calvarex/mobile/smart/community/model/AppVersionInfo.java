package cn.calvarex.mobile.smart.community.model;

/**
 * 版本信息: the latest version name, its download url and the update log.
 */
public class AppVersionInfo {

    public String version;
    public String url;
    public String log;
}
