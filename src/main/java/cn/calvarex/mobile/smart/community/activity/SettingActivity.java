/*
 * Settings screen that opens the profile, account and notification screens, shows and clears the
 * app cache, and logs the user out. The user bean arrives in the launching Intent under "userInfo"
 * and is passed on unchanged to MineInfoActivity. Logout calls the server's logout endpoint behind
 * a progress dialog. On a successful reply it clears the App login and RongCloud flags, logs out
 * of RongIM and posts a "show_login" MainMessageEvent on EventBus, then closes.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.GetVillageInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.UserInfo;
import cn.calvarex.mobile.smart.community.model.eventbusbean.MainMessageEvent;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.cache.CacheCleanManager;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import retrofit2.Call;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    /**
     * Shows the formatted size of the external cache folder; it is refreshed in onCreate and after
     * each clean.
     */
    @BindView(R.id.setting_cache)
    TextView cacheText;

    /**
     * Null when the launcher did not supply "userInfo"; it is forwarded as is either way.
     */
    private UserInfo.ObjectBean userInfo;
    private GetVillageInfo.ObjectsBean mVillageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);

        // Anything other than a UserInfo.ObjectBean stored under this key makes the cast throw
        // ClassCastException.
        userInfo = (UserInfo.ObjectBean) getIntent().getSerializableExtra("userInfo");

        showTopbarLeft(null);
        showTopbarTitle("设置");

        showCacheSize();
    }

    /**
     * 显示当前缓存的大小
     */
    private void showCacheSize() {
        // Only getExternalCacheDir() is measured. Any exception from measuring or formatting is
        // logged and leaves the label with its previous text.
        try {
            long cacheSize = CacheCleanManager.getFolderSize(getExternalCacheDir());
            cacheText.setText(CacheCleanManager.getFormatSize(cacheSize));
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * One handler serves all six ids; the Intent built first is used only by the three navigation
     * cases.
     */
    @OnClick({R.id.topbar_left, R.id.setting_mine_info, R.id.setting_account_manager, R.id.setting_notification, R.id.setting_cache_clean, R.id.setting_logout})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.setting_mine_info:
                intent.setClass(this, MineInfoActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.setting_account_manager:
                intent.setClass(this, AccountManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_notification:
                intent.setClass(this, NotificationActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_cache_clean:
                // The cache is measured again right after cleaning so the label shows what is
                // left.
                CacheCleanManager.cleanApplicationData(this);
                showCacheSize();
                break;
            case R.id.setting_logout:
                logout();
                break;
            case R.id.topbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void logout() {

        // The dialog is shown before the request; onResponse closes it as its first step.
        DialogShow.showRoundProcessDialog(this, "正在退出");
        HttpUtils
                .getInstance()
                .appLogout()
                .enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        DialogShow.closeDialog();
                        ServerResponse body = response.body();
                        // With no parsed body the method returns quietly: there is no toast, the
                        // login state is untouched and the screen stays open.
                        if (body == null) {
                            return;
                        }
                        // The server's message is shown whether or not the reply reports success.
                        ToastUtils.showToast(getApplication(), body.getVcRes());

                        // Only a success reply resets App.LoginState and App.isConnectedRongCloud
                        // and logs out of RongIM. Both flags are set before the event is posted,
                        // so a subscriber handling "show_login" sees the logged-out state.
                        if (body.isSuccess()) {
                            App.LoginState = false;
                            MainMessageEvent isEventbus = new MainMessageEvent("show_login");
                            RongIM.getInstance().logout();
                            App.isConnectedRongCloud = false;
                            EventBus.getDefault().post(isEventbus);
                            finish();
                        }
                    }

                });
    }


}
