/*
 * Bare reply holding only the upload token, without the nRes/vcRes envelope.
 */
package cn.calvarex.mobile.smart.community.model;

/**
 * 七牛上传凭证
 */
public class TokenInfo {

    public String token;
}
