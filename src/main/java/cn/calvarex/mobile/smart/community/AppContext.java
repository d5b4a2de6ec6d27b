/*
 * Keeps one process-wide Context for code that has none of its own; init must run before
 * getInstance, which returns null until then.
 */
package cn.calvarex.mobile.smart.community;

import android.content.Context;

/**
 * 全局Context，在App.onCreate中初始化
 */

public class AppContext {

    private static AppContext instance;
    private final Context context;

    private AppContext(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Stores the application Context, not the one passed in, so passing an Activity does not
        // keep it alive; each later init replaces the instance.
        instance = new AppContext(context.getApplicationContext());
    }

    public static AppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
