/*
 * Static helpers for checking a mainland mobile number and looking up the app's version name.
 */
package cn.calvarex.mobile.smart.community.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * 验证手机号码格式: 1开头, 第二位3-9, 共11位
     */
    public static boolean isMobileNo(String mobiles) {
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }

    /**
     * 获取当前应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null when the package lookup fails.
            return "";
        }
    }
}
