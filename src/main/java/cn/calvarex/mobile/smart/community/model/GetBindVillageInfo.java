package cn.calvarex.mobile.smart.community.model;

/**
 * 我的房屋: the houses bound in one village, in the same format as GetUserHouse.
 */
public class GetBindVillageInfo extends GetUserHouse {
}
