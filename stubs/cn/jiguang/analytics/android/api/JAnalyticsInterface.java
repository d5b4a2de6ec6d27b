// Stand-in for JAnalytics' JAnalyticsInterface (no analytics service here): nothing is collected.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
