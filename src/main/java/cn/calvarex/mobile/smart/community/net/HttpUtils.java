/*
 * Builds the Retrofit services the app calls, a main API and a bus API, on one OkHttp client whose
 * cookies live in SharedPreferences and with one Gson converter. Both getters call build first.
 * build rebuilds the two services together whenever the community.server system property differs
 * from the value they were built with. getZone reads the same property to choose where Qiniu
 * uploads go.
 */
package cn.calvarex.mobile.smart.community.net;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.net.client.PersistentCookieStore;

import com.google.gson.GsonBuilder;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求工具类: 总接口与公交接口各一个Retrofit实例, 共用一个保存登录cookie的OkHttp客户端
 */
public class HttpUtils {

    /**
     * 服务器地址设置 (如 "http://127.0.0.1:8765"), 未设置时使用UrlConstants中的地址
     */
    public static final String SERVER_PROPERTY = "community.server";

    /**
     * The property value the current services were built for; null when they were built with the
     * UrlConstants defaults.
     */
    private static String server;
    private static ResponseApi responseApi;
    private static ResponseApi busResponseApi;

    /**
     * 登录会话cookie存入PersistentCookieStore, 之后的请求带上它; WebView也从那里同步
     */
    private static final CookieJar cookieJar = new CookieJar() {
        // Each call opens a fresh PersistentCookieStore, but all of them share one preferences
        // file, so stored cookies reach every later request.
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            PersistentCookieStore cookieStore = new PersistentCookieStore(App.applicationContext);
            for (Cookie cookie : cookies) {
                cookieStore.add(url, cookie);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return new PersistentCookieStore(App.applicationContext).get(url);
        }
    };

    /**
     * Calls build on every use; a ResponseApi the caller keeps keeps its old base URL after the
     * server changes.
     */
    public static ResponseApi getInstance() {
        build();
        return responseApi;
    }

    public static ResponseApi getBusInstance() {
        build();
        return busResponseApi;
    }

    /**
     * 七牛上传区域: 设置了服务器地址时上传到该地址, 否则华北区
     */
    public static Zone getZone() {
        // Read directly rather than from the cached server field, so the zone follows the property
        // even before build runs.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return Zone.zone1;
        }
        ServiceAddress address = new ServiceAddress(server);
        return new FixedZone(address, address);
    }

    /**
     * 服务器地址变化时重建实例
     */
    private static synchronized void build() {
        String current = System.getProperty(SERVER_PROPERTY);
        // Returns early when the property matches the last build, with unset-and-unset counting as
        // a match. The first call always builds because responseApi is still null.
        if (responseApi != null && (current == null ? server == null : current.equals(server))) {
            return;
        }
        server = current;
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).build();
        // 服务器的日期为 "yyyy-MM-dd HH:mm:ss.S" 格式
        GsonConverterFactory factory = GsonConverterFactory.create(new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create());
        // With the property set to P, the base URL is P/ plus BACK_SERVER_NAME plus /, and the bus
        // one uses BACK_SERVER_BUS_NAME. Retrofit accepts a base URL only with that trailing
        // slash.
        responseApi = create(client, factory, current == null ? UrlConstants.SERVER
                : current + "/" + UrlConstants.BACK_SERVER_NAME + "/");
        busResponseApi = create(client, factory, current == null ? UrlConstants.BUS_SERVER
                : current + "/" + UrlConstants.BACK_SERVER_BUS_NAME + "/");
    }

    private static ResponseApi create(OkHttpClient client, GsonConverterFactory factory, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(factory).build().create(ResponseApi.class);
    }
}
