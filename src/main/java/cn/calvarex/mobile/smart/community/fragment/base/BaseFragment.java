/*
 * Base for list fragments, generic in row type K and response model T. It holds paging and filter
 * state (page, page size, area, type, order, sub-area) that subclasses send with their queries and
 * that the host changes through setters. initView merges each response's objects into the shared
 * list, replacing rows on page 1 and appending on later pages. It also provides top-bar helpers,
 * status-bar binding through ImmersionBar with cleanup in onDestroy, and copying of stored cookies
 * into the WebView CookieManager before a URL is loaded.
 */
package cn.calvarex.mobile.smart.community.fragment.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.AppContext;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.base.BaseModel;
import cn.calvarex.mobile.smart.community.net.client.PersistentCookieStore;
import cn.calvarex.mobile.smart.community.utils.logger.Logger;
import cn.calvarex.mobile.smart.community.utils.preference.PreferencesUtil;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;

/**
 * 所有Fragment的基类
 */

public class BaseFragment<K, T extends BaseModel> extends Fragment {

    protected final Logger logger = Logger.getLogger();

    /**
     * Static, so one instance built from the application context is shared by every fragment.
     */
    @SuppressLint("StaticFieldLeak")
    protected static final PreferencesUtil preferencesUtil = new PreferencesUtil(AppContext
            .getInstance().getContext());
    private ImmersionBar mImmersionBar;
    public List<K> list;
    public int mNAreaId;
    RecyclerView rv_table;
    /**
     * Pages start at 1; initView treats page 1 as a fresh list.
     */
    public int mNPage = 1;
    /**
     * Rows requested per page.
     */
    public int mNsize = 5;
    public int mNTypeId = 0;
    public String mOrderby = null;
    public int mNSubAreaId = 0;
    private PersistentCookieStore cookieStore;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Example: page 1 with 5 objects clears or creates list and then holds 5 rows; page 2 with 5
     * more appends them, giving 10. The list is only created when mNPage is 1, so the first call
     * must come with page 1.
     */
    public void initView(T t) {

        if (mNPage == 1) {
            if (list != null) {
                list.clear();
            } else {
                list = new ArrayList<K>();
            }
        }
        list.addAll(t.getObjects());

    }

    public void setmNSubAreaId(int mNSubAreaId) {
        this.mNSubAreaId = mNSubAreaId;
    }

    /**
     * Empty hook; subclasses override it with their own refresh and load-more codes.
     */
    public void refreshandloadMore(int typeRefresh) {
    }

    public void setmOrderby(String mOrderby) {
        this.mOrderby = mOrderby;
    }

    /**
     * 显示标题栏
     *
     * @param rootView 根布局
     */
    protected final void showTopbarTitle(@NonNull View rootView, String text) {
        // If the title view is missing nothing happens. Empty text still makes the view visible
        // but keeps its current text.
        TextView view = ButterKnife.findById(rootView, R.id.topbar_title);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(text)) {
                TextView titleText = ((TextView) view);
                titleText.setText(text);
            }
        }
    }

    /**
     * 显示标题栏左侧视图
     *
     * @param rootView 根布局
     */
    protected final void showTopbarLeft(@NonNull View rootView, String text) {
        View view = ButterKnife.findById(rootView, R.id.topbar_left);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            TextView titleText = ButterKnife.findById(view, R.id.topbar_left_text);
            if (!TextUtils.isEmpty(text)) {
                titleText.setText(text);
            }
        }
    }

    /**
     * 显示标题栏右侧视图
     *
     * @param rootView 根布局
     */
    protected final void showTopbarRight(@NonNull View rootView, String text) {
        View view = ButterKnife.findById(rootView, R.id.topbar_right);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            TextView titleText = ButterKnife.findById(view, R.id.topbar_right_text);
            if (!TextUtils.isEmpty(text)) {
                titleText.setText(text);
            }
        }
    }


    public void setmNTypeId(int mNTypeId) {
        this.mNTypeId = mNTypeId;
    }

    /**
     * Empty here; subclasses that filter by module override it to store the id.
     */
    public void setmNModuleId(int mNModuleId) {
    }

    /**
     * Updates the filters only; the page is left as it is and nothing is reloaded.
     */
    public void setCondition(int mNAreaId, int mNTypeId, String mOrderby, int mNSubAreaId) {
        this.mNAreaId = mNAreaId;
        this.mNTypeId = mNTypeId;
        this.mOrderby = mOrderby;
        this.mNSubAreaId = mNSubAreaId;
    }


    /**
     * 绑定状态栏
     *
     * @param view barView
     */
    public void initImmersionBar(View view) {
        // Binds the status bar to the given view with keyboard handling enabled; onDestroy
        // releases it.
        mImmersionBar = ImmersionBar.with(this).statusBarView(view);
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
    }

    public void loadUrl(String url, BridgeWebView mWebView) {
        //把保存的cookie同步到WebView
        CookieManager cookieManager = CookieManager.getInstance();
        // setAcceptThirdPartyCookies exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }

        // Cookies are copied before loadUrl so the first request already carries them.
        setCookie(url);
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "http://www.community-portal.example");
        mWebView.loadUrl(url);

    }

    public void setCookie(String url) {

        // A new store is built from the activity on every call, reading whatever cookies are
        // persisted at that moment.
        cookieStore = new PersistentCookieStore(getActivity());
        List<Cookie> cookieList = this.cookieStore.getCookies();

        if (isUrl(url)) {
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieManager = CookieManager.getInstance();

            for (Cookie cookie : cookieList) {
                // Each cookie becomes a string such as "sid=1; domain=a.bc; path=/" and is set for
                // url; a sync follows each write.
                String cookieString = cookie.name() + "=" + cookie.value() + "; domain=" + cookie.domain() + "; path=" + cookie.path();
                cookieManager.setCookie(url, cookieString);
                CookieSyncManager.getInstance().sync();
            }
        }
    }


    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() {
        // createInstance has to come before CookieSyncManager is used. removeAllCookie then clears
        // every WebView cookie, not only the ones setCookie copied.
        CookieSyncManager.createInstance(this.getActivity());
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * 判断一个字符串是否是url
     */
    public boolean isUrl(String url) {
        String str = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
        return url.matches(str);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initImmersionBar was never called.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();

        }
    }
}
