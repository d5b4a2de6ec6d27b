/*
 * Reads the device IMEI through TelephonyManager, turning a missing service, a null id or a
 * SecurityException from a missing permission into an empty string.
 */
package cn.calvarex.mobile.smart.community.view;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 设备IMEI; 没有READ_PHONE_STATE权限或取不到时返回空字符串
     */
    public static String getDeviceIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
