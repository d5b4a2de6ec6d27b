package cn.calvarex.mobile.smart.community.model;

/**
 * Reply to following a user.
 */
public class addFollowInfo extends ServerResponse {
}
