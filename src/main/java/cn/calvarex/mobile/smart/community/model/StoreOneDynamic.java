package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * One store dynamic, looked up by its id.
 */
public class StoreOneDynamic extends BaseModel<StoreDynamic.DynamicBean> {
}
