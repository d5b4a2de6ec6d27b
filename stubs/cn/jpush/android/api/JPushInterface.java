// Stand-in for JPush's JPushInterface (no push service here): a registration id made once on this device, tags and notification builders kept locally.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** Made on first use and kept in the app's preferences, so it stays the same across starts. */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putStringSet("tags", new HashSet<>(tags)).apply();
        if (callback != null) {
            callback.gotResult(0, null, tags);
        }
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    public static void stopPush(Context context) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("stopped", false);
    }
}
