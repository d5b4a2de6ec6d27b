package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 线路上公交车的实时位置
 */
public class BusLocationInfo extends BaseModel<BusBean> {
}
