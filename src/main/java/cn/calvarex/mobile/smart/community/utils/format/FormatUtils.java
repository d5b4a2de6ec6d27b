/*
 * Formats dates with SimpleDateFormat in the China locale, defaulting to yyyy-MM-dd and turning
 * null into an empty string.
 */
package cn.calvarex.mobile.smart.community.utils.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class FormatUtils {

    public static String formatDate(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
