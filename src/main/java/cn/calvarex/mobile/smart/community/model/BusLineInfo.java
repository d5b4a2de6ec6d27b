package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

/**
 * 公交线路
 */
public class BusLineInfo extends BaseModel<BusLineInfo.ObjectsBean> {

    /**
     * Refresh period, in seconds, for the bus positions on the map.
     */
    public int timer;

    public static class ObjectsBean {

        public String vcBusLine;
        public String vcLineDirec;
        public String vcBeginPoint;
        public String vcEndPoint;
    }
}
