/*
 * Holds scrolling messages as a total plus rows, with one RowsBean per message. The outer class
 * and the rows are both Serializable, so the whole structure serializes as long as the list
 * implementation does too.
 */
package cn.calvarex.mobile.smart.community.model;

import java.io.Serializable;
import java.util.List;

public class MainMessageInfo implements Serializable {


    /**
     * total : 14
     * rows : [{"nId":23,"vcTitle":"信息滚动15","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:48","nAreaId":1,"nScroll":1},{"nId":19,"vcTitle":"信息滚动11","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:45","nAreaId":1,"nScroll":1},{"nId":15,"vcTitle":"信息滚动7","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:44","nAreaId":1,"nScroll":1},{"nId":11,"vcTitle":"信息滚动3","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:44","nAreaId":1,"nScroll":1},{"nId":6,"vcTitle":"信息滚动2","vcContent":"超越偏好","dtReg":"2017-06-08 15:38:18","nAreaId":1,"nScroll":1},{"nId":22,"vcTitle":"信息滚动14","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:48","nAreaId":2,"nScroll":1},{"nId":18,"vcTitle":"信息滚动10","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:45","nAreaId":2,"nScroll":1},{"nId":14,"vcTitle":"信息滚动6","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:44","nAreaId":2,"nScroll":1},{"nId":10,"vcTitle":"信息滚动2","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:44","nAreaId":2,"nScroll":1},{"nId":5,"vcTitle":"信息滚动1","vcContent":"超越偏好","dtReg":"2017-06-08 15:38:18","nAreaId":2,"nScroll":1},{"nId":20,"vcTitle":"信息滚动12","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:47","nAreaId":3,"nScroll":1},{"nId":16,"vcTitle":"信息滚动8","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:46","nAreaId":3,"nScroll":1},{"nId":12,"vcTitle":"信息滚动4","vcContent":"Zhijielianjie","dtReg":"2017-06-13 09:21:44","nAreaId":3,"nScroll":1},{"nId":7,"vcTitle":"信息滚动3","vcContent":"超越偏好","dtReg":"2017-06-08 15:38:18","nAreaId":3,"nScroll":1}]
     */


    public int total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {
        /**
         * nId : 23
         * vcTitle : 信息滚动15
         * vcContent : Zhijielianjie
         * dtReg : 2017-06-13 09:21:48
         * nAreaId : 1
         * nScroll : 1
         */

        public int nId;
        public String vcTitle;
        public String vcContent;
        /**
         * Strings like "2017-06-13 09:21:48", without the trailing .0 seen in some other models'
         * dtReg.
         */
        public String dtReg;
        /**
         * One response mixes areas: the sample rows carry nAreaId 1, 2 and 3, so filter on this
         * field if only one area should show.
         */
        public int nAreaId;
        public int nScroll;
    }
}
