/*
 * Singleton wrapper over android.util.Log that writes info messages and exceptions under one fixed
 * tag.
 */
package cn.calvarex.mobile.smart.community.utils.logger;

import android.util.Log;

/**
 * 日志工具类
 */

public class Logger {

    private static final String TAG = "community";
    private static final Logger logger = new Logger();

    public static Logger getLogger() {
        return logger;
    }

    public void i(String msg) {
        // String.valueOf means a null message is logged as the text null.
        Log.i(TAG, String.valueOf(msg));
    }

    public void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
