/*
 * Keeps cookies in a private preferences file so they outlive the process. add writes or deletes
 * one entry per cookie, get returns the stored cookies that match a URL, and getCookies rebuilds
 * every entry and drops expired ones. Expiry is therefore checked both on write and on read.
 */
package cn.calvarex.mobile.smart.community.net.client;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 持久化cookie: 存在SharedPreferences中, 应用重启后登录会话仍然有效
 * 键为 名称@域名路径, 值为Set-Cookie格式的字符串
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "cookies";
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    public void add(HttpUrl url, Cookie cookie) {
        // A cookie named sid with domain host and path /app is stored under sid@host/app, so a
        // later cookie with the same name, domain and path replaces it.
        String key = cookie.name() + "@" + cookie.domain() + cookie.path();
        // An already expired cookie, as a server sends to delete one, removes its entry instead of
        // being stored.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            cookiePrefs.edit().remove(key).apply();
        } else {
            cookiePrefs.edit().putString(key, cookie.toString()).apply();
        }
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : getCookies()) {
            // Cookie.matches checks domain, path and the secure flag against the request URL.
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /**
     * 所有未过期的cookie
     */
    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            String key = entry.getKey();
            HttpUrl url = HttpUrl.parse("http://" + key.substring(key.indexOf('@') + 1));
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null && cookie.expiresAt() >= System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
