package cn.calvarex.mobile.smart.community.utils;

/**
 * 手机号码格式校验
 */
public class PhoneFormatCheckUtils {

    /**
     * 大陆手机号码: 1开头, 第二位3-9, 共11位
     */
    public static boolean isChinaPhoneLegal(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    /**
     * 大陆或香港手机号码; 香港号码: 5、6、8、9开头, 共8位
     */
    public static boolean isPhoneLegal(String str) {
        return isChinaPhoneLegal(str) || str != null && str.matches("[5689]\\d{7}");
    }
}
