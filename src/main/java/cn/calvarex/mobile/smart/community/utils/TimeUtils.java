/*
 * Turns a past timestamp into a relative label in days, hours or minutes, or "just now". The
 * String overload parses "yyyy-MM-dd HH:mm:ss" in the default time zone and falls back to the
 * input text for dates over a month old. A separate check tests whether a date lies within 24
 * hours either side of now.
 */
package cn.calvarex.mobile.smart.community.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    private final static long minute = 60 * 1000;// 1分钟
    private final static long hour = 60 * minute;// 1小时
    private final static long day = 24 * hour;// 1天
    /**
     * A month is fixed at 31 days here, and that sets the cutoff beyond which no relative label is
     * produced.
     */
    private final static long month = 31 * day;// 月
    private final static long year = 12 * month;// 年

    /**
     * 转化日期 数据转为自定义格式
     *
     * @param date
     * @return
     */

    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        String timeLabel = null;
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        // Anything older than 31 days yields an empty string. A future date gives a negative diff
        // and falls through to "just now".
        if (diff > month) {
            timeLabel = "";
        } else if (diff > day) {
            // For example, a diff of 50 hours gives 50 / 24 = 2 days. A diff of exactly 24 hours
            // fails the strict > check and shows 24 hours.
            r = (diff / day);
            timeLabel = r + "天前";
        } else if (diff > hour) {
            r = (diff / hour);
            timeLabel = r + "小时前";
        } else if (diff > minute) {
            r = (diff / minute);
            timeLabel = r + "分钟前";
        } else {
            timeLabel = "刚刚";
        }
        return timeLabel;
    }

    /**
     * 转化日期 数据转为自定义格式
     *
     * @param forMatDate
     * @return
     */
    public static String getTimeFormatText(String forMatDate) {
        if (forMatDate == null) {
            return null;
        }
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeLabel = null;
        //日期
        Date firstDate = null;
        try {
            firstDate = sdf.parse(forMatDate);
            timeLabel = getTimeFormatText(firstDate);
            // An empty label means the date is over a month old, so the original string is
            // returned unchanged.
            if (!TextUtils.equals("", timeLabel)) {
                forMatDate = timeLabel;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return forMatDate;
    }



    /**
     * 转化日期 数据转为自定义格式  用于判断 是否是24小时之内
     * @param forMatDate
     * @return
     */
    public static boolean getTimeLeftFromNow(String forMatDate) {
        if (forMatDate == null) {
            return false;
        }
        boolean isToday=false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //日期
        Date firstDate = null;
        try {
            firstDate = sdf.parse(forMatDate);
            long diff = new Date().getTime() - firstDate.getTime();
            // Taking the absolute value makes a future time within 24 hours count as well. For
            // example, 30 hours gives 1.25 days, which returns false.
            long abs = Math.abs(diff);
            double nu=abs/(1000 * 3600 *24d);
            if(nu<1){
                return isToday=true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isToday;
    }


}
