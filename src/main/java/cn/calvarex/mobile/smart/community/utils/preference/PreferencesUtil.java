/*
 * Wraps one SharedPreferences file, either the default one or a named one. Strings are stored
 * directly and objects or lists as Gson JSON under a key; reads return null when nothing is
 * stored. Writes use apply, so memory updates at once and the disk write happens asynchronously.
 */
package cn.calvarex.mobile.smart.community.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * SharedPreferences工具类，对象和列表以JSON保存
 */

public class PreferencesUtil {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    /**
     * 默认的SharedPreferences文件（包名_preferences）
     */
    public PreferencesUtil(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public PreferencesUtil(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putObject(String key, Object object) {
        putString(key, gson.toJson(object));
    }

    /**
     * 没有保存时返回null
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public void putList(String key, List<?> list) {
        putString(key, gson.toJson(list));
    }

    /**
     * 没有保存时返回null
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = getString(key);
        // A TypeToken built from List and clazz gives Gson the element type, so elements come back
        // as clazz objects rather than generic maps.
        return json == null ? null : gson.<List<T>>fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
