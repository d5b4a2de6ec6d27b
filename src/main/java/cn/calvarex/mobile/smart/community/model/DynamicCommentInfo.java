package cn.calvarex.mobile.smart.community.model;

/**
 * Reply to posting a comment on a store dynamic.
 */
public class DynamicCommentInfo extends ServerResponse {
}
