package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 线路站点及走向
 */
public class BusStationInfo extends BaseModel<BusStationInfo.ObjectBean> {

    /**
     * Serializable, so the line can be handed to the map screen.
     */
    public static class ObjectBean implements Serializable {

        public List<StationsBean> stations;
        /**
         * Points of the line's path, in order.
         */
        public List<PlotsBean> plots;

        public static class StationsBean implements Serializable {

            public String vcStation;
            public String vcBusLine;
            public String vcLineDirec;
            public double vcLat;
            public double vcLon;
        }

        public static class PlotsBean implements Serializable {

            public double vcLat;
            public double vcLon;
        }
    }
}
