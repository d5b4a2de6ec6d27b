package cn.calvarex.mobile.smart.community.model;

/**
 * 商铺类型和区域 (appStore/module_classify.do): the same classify reply as MoudleClassifyInfo.
 */
public class ApplyShopModel extends MoudleClassifyInfo {
}
