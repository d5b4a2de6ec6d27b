// Stand-in for ShareSDK's PlatformDb: a platform's sign-in data, kept in the app's preferences.
package cn.sharesdk.framework;

import android.content.SharedPreferences;

import com.mob.MobSDK;

import org.json.JSONObject;

import java.util.UUID;

public class PlatformDb {
    private final SharedPreferences sp;

    PlatformDb(String platform) {
        sp = MobSDK.getContext().getSharedPreferences("sharesdk_" + platform, 0);
    }

    /** The account id is made once per platform on this device; each sign-in gets a new token. */
    void authorize() {
        SharedPreferences.Editor editor = sp.edit();
        if (!sp.contains("userID")) {
            editor.putString("userID", UUID.randomUUID().toString().replace("-", ""));
        }
        editor.putString("token", UUID.randomUUID().toString().replace("-", "")).apply();
    }

    boolean isValid() {
        return sp.contains("token");
    }

    void removeAccount() {
        sp.edit().remove("token").apply();
    }

    public String exportData() {
        return new JSONObject(sp.getAll()).toString();
    }
}
