/*
 * Splash screen that restores the saved area and village choices, fades in the root layout, and
 * then opens MainActivity or WelcomeActivity, possibly stopping first for an app update. The
 * "isWelcome" flag in the "welcome" preferences picks the path. When it is set, the server version
 * is checked, and a different version raises a confirm dialog and sets updateOperator so the
 * animation end no longer navigates. A Message with what 2 received from EventBus starts the
 * storage permission check that comes before installApk. The delayed Handler message and the isSee
 * and pendingMain flags make the move to MainActivity wait until the screen is visible.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.AppVersionInfo;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.GetVillageInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.UpdateManager;
import cn.calvarex.mobile.smart.community.utils.Utils;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.view.dialog.confirm.ConfirmInterface;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Created only when the versions differ; the permission paths call installApk on it, so they
     * depend on that path having run.
     */
    private UpdateManager updateManager;
    private SharedPreferences welcomePreferences;
    /**
     * Chooses MainActivity over WelcomeActivity at the animation end and turns on the version
     * check.
     */
    private boolean isInMain;
    private AreaInfo.ObjectsBean areaInfo;
    private GetVillageInfo.ObjectsBean mVillageInfo;
    private AlphaAnimation alphaAnimation;
    /**
     * True between onStart and onStop; the handler opens MainActivity only while it is true.
     */
    private boolean isSee;
    /**
     * Once true, the animation end does nothing, and the dialog's dismissal schedules the move
     * instead.
     */
    private boolean updateOperator = false;
    /**
     * Records a move to MainActivity that fired while the screen was hidden; onStart replays it
     * with a fresh 2000 ms delay.
     */
    private boolean pendingMain = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // 设置全屏 但是要在布局之前
        setTheme(android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        // 视图
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // A missing isWelcome key reads as false, so a first launch goes to WelcomeActivity and
        // skips the version check.
        welcomePreferences = getSharedPreferences("welcome", Context.MODE_PRIVATE);
        isInMain = welcomePreferences.getBoolean("isWelcome", false);

        //从SharedPreferences中取得区域对象
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);

        // Either way App.mNareaId ends up with the stored area id, which is 0 on a first run.
        if (areaInfo == null) {//为空初始化

            //设置默认为默认id
            areaInfo = new AreaInfo.ObjectsBean();
            areaInfo.setNId(0);
            areaInfo.setVcArea("选择区域");
            //存储入SharedPreferences中去
            preferencesUtil.putObject("areaInfo", areaInfo);
            //更新当前区域id
            App.mNareaId = areaInfo.getNId();
        } else {//不为空直接取值
            //更新当前区域id
            App.mNareaId = areaInfo.getNId();
        }
        //从SharedPreferences中取得默认小区对象
        mVillageInfo = preferencesUtil.getObject("mVillageInfo", GetVillageInfo.ObjectsBean.class);

        // The village placeholder is only stored; unlike the area, no App field is set from it.
        if (mVillageInfo == null) {//为空初始化

            //设置默认为默认id
            mVillageInfo = new GetVillageInfo.ObjectsBean();
            mVillageInfo.vcVillageName = "选择小区";
            mVillageInfo.nId = 0;
            //存储入SharedPreferences中去
            preferencesUtil.putObject("mVillageInfo", mVillageInfo);
        }

        ButterKnife.bind(this);
        // Registered before the version check and the animation so a Message posted during an
        // update is received; onDestroy unregisters.
        EventBus.getDefault().register(this);

        if (isInMain) {
            checkAppVersion();
        }

        // Fades from half to full opacity over 1000 ms, and fillAfter keeps the final opacity.
        alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(1000);
        root.startAnimation(alphaAnimation);

        // Attaching the listener after startAnimation still works because the animation only
        // begins when the view is next drawn, after onCreate returns.
        alphaAnimation.setAnimationListener(listener);
    }

    /**
     * 检查app版本，并更新。
     */
    private void checkAppVersion() {
        HttpUtils.getInstance().getAppVersion().enqueue(new Callback<AppVersionInfo>() {

            @Override
            public void onResponse(Call<AppVersionInfo> call, Response<AppVersionInfo> response) {
                // issuccess comes from the base Callback, so super.onResponse must run before it
                // is read.
                super.onResponse(call, response);

                if(issuccess){
                    String thisAppVersionName = Utils.getAppVersionName(SplashActivity.this);
                    // Any mismatch counts, not only a newer server version; for example, server
                    // "1.2" against app "1.3" still prompts. TextUtils.equals treats null against
                    // a non-null name as different.
                    if(!TextUtils.equals(response.body().version, thisAppVersionName)){
                        // Set before the dialog so an animation that ends while the dialog is up
                        // does not navigate away.
                        updateOperator = true;
                        updateManager = new UpdateManager(SplashActivity.this, response.body().url);
                        // If the reply arrives after the 1000 ms fade has ended and finish() has
                        // run, no dialog is shown.
                        if(!isFinishing()){
                            String message = "";
                            // A null or empty log falls back to a default prompt.
                            if(response.body().log != null && !response.body().log.isEmpty()){
                                message = response.body().log;
                            }else{
                                message = "您确定执行操作吗？";
                            }

                            updateConfirmAction(message, "确定", "取消", new ConfirmInterface() {
                                @Override
                                public void onOkButton() {
                                    // Before downloading, removes the "localModules" entry for the
                                    // current area from that preferences file; for area id 5 the
                                    // key is "localModules5". commit() writes synchronously.
                                    SharedPreferences preferences = getSharedPreferences("cn.calvarex.mobile.smart.community.activity_preferences", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = preferences.edit();
                                    edit.remove("localModules" + VillageInfo.getAreaId(getApplication()));
                                    edit.commit();

                                    updateManager.showDownloadDialog();
                                }

                                @Override
                                public void onCancelButton() {
                                    //nothing
                                }

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Dismissal follows either button. Unless updateManager
                                    // reports an update in progress, MainActivity is scheduled
                                    // 2000 ms later, so Cancel leads to the main screen after two
                                    // seconds.
                                    if(!updateManager.isUpdateOperator()){
                                        handler.sendEmptyMessageDelayed(0, 2000L);
                                    }
                                }
                            });
                        }
                    }
                }
            }

            // A failed request leaves updateOperator false, so the animation end does the usual
            // navigation.
            @Override
            public void onFailure(Call<AppVersionInfo> call, Throwable t) {
            }
        });
    }
    /**
     * 延时打开主界面
     */
    public void toMainActivity()
    {
        // Posts the same what-0 message the handler handles, with the same 2000 ms delay.
        handler.sendEmptyMessageDelayed(0, 2000L);
    }


    @Override
    protected void onStart() {
        super.onStart();
        isSee = true;
        // The flag is cleared before re-posting, so each hidden attempt is replayed once.
        if (pendingMain) {
            pendingMain = false;
            handler.sendEmptyMessageDelayed(0, 2000L);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isSee = false;
    }

    /**
     * 界面可见时跳转到主界面
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what 0 is acted on. While hidden it sets pendingMain instead of starting
            // MainActivity. The queue is emptied in both cases so duplicate what-0 messages cannot
            // open MainActivity twice.
            if(msg.what == 0){
                if (isSee){
                    Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                } else {
                    pendingMain = true;
                }
                handler.removeCallbacksAndMessages(null);
            }
            // Returning false lets the Handler's own handleMessage run too, which does nothing for
            // a plain Handler.
            return false;
        }
    });

    private Animation.AnimationListener listener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }
        @Override
        public void onAnimationEnd(Animation animation) {
            // Skipped whenever the update dialog path has taken over navigation.
            if(!updateOperator){
                if (isInMain) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                }
                finish();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Delivered on the main thread; only what 2 leads to the permission check.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Message message) {
        // 下载完成后请求权限并安装
        if (message.what== 2) {

            /*
             * 0. 流程：
             * 0.1: 请求权限
             * 0.2: 权限通过，申请权限通过，安起apk
             * 0.3: 权限未通过，申请权限失败的情况
             */
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermissions(perms);
        }
    }
    private void requestPermissions(String[] perms) {

        // 0. 检查权限权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            // If the permissions are already held, installation starts at once.
            updateManager.installApk();
        } else {
            // 1. 缺少SD卡读写权限，申请请求
            EasyPermissions.requestPermissions(this, "请求访问SD卡", 1026, perms);
        }
    }
    /**
     * Forwarding the system result to EasyPermissions is what triggers the granted or denied
     * callbacks below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //  2. 申请权限成功、失败的回调，并转发给 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * Request 1026 is the only request this class makes, so a grant here always means installing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // methods annotated with @AfterPermissionGranted() will execute.
        updateManager.installApk();
    }
    /**
     * When permission is refused, installation is skipped and the user goes straight to
     * MainActivity.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 申请拒绝权限，直接进入到首页
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so a destroyed splash receives
        // no further events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
