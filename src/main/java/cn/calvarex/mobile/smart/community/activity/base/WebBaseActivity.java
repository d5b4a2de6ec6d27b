/*
 * Loads a page into a BridgeWebView after copying the cookies saved by PersistentCookieStore into
 * the WebView's CookieManager, so the page is requested with those stored cookies. loadUrl allows
 * third-party cookies on Lollipop and later, then setCookie writes each stored cookie for the url
 * and syncs, and only then does the WebView load.
 */
package cn.calvarex.mobile.smart.community.activity.base;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.calvarex.mobile.smart.community.net.client.PersistentCookieStore;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.List;

import okhttp3.Cookie;

/**
 * 带WebView的Activity的基类
 */

public class WebBaseActivity extends BaseActivity {

    public void loadUrl(String url, BridgeWebView mWebView) {
        //把保存的cookie同步到WebView
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
        // Cookies must be in place before loadUrl, or the first request goes out without them.
        setCookie(url);
        mWebView.loadUrl(url);
    }

    private void setCookie(String url) {
        List<Cookie> cookieList = new PersistentCookieStore(this).getCookies();
        // A string that fails the pattern still loads, but without cookies.
        if (isUrl(url)) {
            CookieManager cookieManager = CookieManager.getInstance();
            for (Cookie cookie : cookieList) {
                // For example, a cookie named sid with value 1 becomes "sid=1; domain=…; path=/".
                String cookieString = cookie.name() + "=" + cookie.value() + "; domain=" + cookie.domain() + "; path=" + cookie.path();
                cookieManager.setCookie(url, cookieString);
            }
            // createInstance returns the existing manager; getInstance alone fails before any WebView exists
            CookieSyncManager.createInstance(this).sync();
        }
    }

    /**
     * 判断一个字符串是否是url
     */
    private boolean isUrl(String url) {
        // Needs an http, ftp or https scheme, then a dotted host name or a dotted-quad address, an
        // optional port and path; matches() requires the whole string to fit.
        String str = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
        return url.matches(str);
    }
}
