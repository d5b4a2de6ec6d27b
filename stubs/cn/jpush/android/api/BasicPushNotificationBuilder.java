// Stand-in for JPush's BasicPushNotificationBuilder: the look of push notifications (status bar icon).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
