/*
 * Application subclass that sets up the process. In attachBaseContext it installs multidex; in
 * onCreate it then stores a shared context and starts the RongIM chat client, a Qiniu upload
 * manager, JPush push and analytics, and Bugly crash reporting. Other code reads static fields for
 * session state, such as login flags and location, and reaches the app object through getInstance.
 * Cached area and classification lists are held on the instance through plain accessors. A static
 * handler drives a 60-second countdown whose ticks go out through EventBus.
 */
package cn.calvarex.mobile.smart.community;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MoudleClassifyInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;

import com.mob.MobApplication;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.bugly.crashreport.CrashReport;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class App extends MobApplication {

    private List<MoudleClassifyInfo.ObjectBean.SubAreasBean> subAreas;
    private List<MoudleClassifyInfo.ObjectBean.ClassifyBean
            .ClassifyDetailListBean> classifyDetailList;
    private UploadManager uploadManager;

    //获取七牛工具类
    public UploadManager getUploadManager() {
        // Builds the manager lazily if onCreate has not run yet, so callers get a manager built
        // with the same configuration.
        if (uploadManager == null) {
            initQINIUSDK();
        }
        return uploadManager;
    }

    private static App instance;
    public static boolean isStart = false;
    public static boolean LoginState = false;
    public static boolean IsShopInfo = false;

    public static double mMyLatitude;
    public static double mMyLongitude;
    public static int mNareaId;
    public static int userId;
    public static boolean isConnectedRongCloud;

    public static String registrationId = "";
    public static Context applicationContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes from secondary dex files load during the
        // SDK setup that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        // Only the first instance is kept, and getInstance returns null until onCreate has run.
        if (instance == null) {
            instance = this;
        }
        applicationContext = getApplicationContext();
        RongIM.init(this);
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        initQINIUSDK();
        initJPush();
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID",
                false);
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public static String getCurProcessName(final Context context) {
        // Finds this process by matching its pid in the running process list, and returns null
        // when no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The registration id is read once at startup, and the static keeps whatever value this
        // call returns.
        registrationId = JPushInterface.getRegistrationID(this);
        JAnalyticsInterface.setDebugMode(true);
        cn.jiguang.analytics.android.api.JAnalyticsInterface.init(this);
        Set<String> set = new HashSet<>();
        set.add("andfixdemo");
        JPushInterface.setTags(this, set, null);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        // Registers the builder under id 1, so notifications that ask for builder 1 show the
        // launcher icon in the status bar.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }


    private void initQINIUSDK() {
        // Sets chunks of 262144 bytes and chunked upload above 524288 bytes. The timeouts are 10
        // seconds to connect and 60 to respond, and the zone comes from HttpUtils.
        Configuration config = new Configuration.Builder().chunkSize(256 * 1024).putThreshhold(512 *
                1024)
                .connectTimeout(10).responseTimeout(60).zone(HttpUtils.getZone()).build();
        UploadManager uploadManager = new UploadManager(config);
        this.uploadManager = uploadManager;
    }

    public static App getInstance() {
        return instance;
    }

    //验证码倒计时,每秒通过EventBus发送剩余秒数,结束时发送-1
    public static int totalTime = 60;
    /**
     * The Handler is created when the class loads, so it is bound to the Looper of the thread that
     * first touches App.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: after one message is sent, deliveries post 59, 58 and so on down to 0, one
            // second apart. The next delivery sees 0, resets the count to 60 and posts -1.
            if (totalTime > 0) {
                totalTime--;
                msg.obj = totalTime;
                EventBus.getDefault().post(msg);
                // The message is resent with the same what so that the chain keeps ticking.
                handler.sendEmptyMessageDelayed(msg.what, 1000);
            } else {
                totalTime = 60;
                msg.obj = -1;
                EventBus.getDefault().post(msg);
                // A null token removes every pending message and callback on this handler, not
                // only the countdown.
                handler.removeCallbacksAndMessages(null);
            }
        }
    };

    public void setSubAreas(List<MoudleClassifyInfo.ObjectBean.SubAreasBean> subAreas) {
        this.subAreas = subAreas;
    }

    public void setClassifyDetailList(List<MoudleClassifyInfo.ObjectBean.ClassifyBean
            .ClassifyDetailListBean> classifyDetailList) {
        this.classifyDetailList = classifyDetailList;
    }

    public List<MoudleClassifyInfo.ObjectBean.SubAreasBean> getSubAreas() {
        return subAreas;
    }

    public List<MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean>
    getClassifyDetailList() {
        return classifyDetailList;
    }
}
