package cn.calvarex.mobile.smart.community.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A building/unit/room tree for a picker: ObjectsBean is one top-level entry and each UnitBean is
 * one unit with its room numbers.
 */
public class HouseTreeModel {


    public int nRes;
    public List<ObjectsBean> objects;

    public static class ObjectsBean implements IPickerViewData {

        public String vcflag1;
        public List<UnitBean> unit;

        @Override
        public String getPickerViewText() {
            // Returns vcflag1 unchanged, which is null when it was never set.
            return vcflag1;
        }

        public static class UnitBean {
            /**
             * vcflag2 : 1单元
             * RoomNo : ["0101","0201","0302"]
             */

            public String vcflag2;
            /**
             * Held as Strings so that leading zeros such as "0101" survive.
             */
            public List<String> RoomNo;
        }
    }

}
