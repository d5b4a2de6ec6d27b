package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 线路上的全部车辆
 */
public class EveryBusNOInfo extends BaseModel<BusBean> {
}
