/*
 * Runs the login screen, with password login, SMS-code login and QQ or WeChat authorization
 * through ShareSDK. Clicks go through onViewClicked. The login button first reads and checks the
 * inputs in initializeArgs, then calls userLogin. A successful login stores the response and sets
 * the global App flags, then fetches user info, then uploads the push registration id, and closes
 * the screen only after that upload returns. The code countdown runs on EventBus Message events
 * with what 100024, so the activity registers with EventBus in onCreate and must unregister in
 * onDestroy.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.AppRegLoginBean;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.UserInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.PhoneFormatCheckUtils;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.utils.logger.Logger;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.mob.MobSDK;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    /**
     * Trimmed phone or account text, set by getCode and initializeArgs; password login sends it
     * and saves it on success.
     */
    private String username;
    /**
     * Trimmed password read by initializeArgs; it is saved to preferences only after the server
     * reports success.
     */
    private String password;
    @BindView(R.id.login_username)
    EditText userNameEdit;
    @BindView(R.id.login_password)
    EditText passwordEdit;
    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;
    @BindView(R.id.topbar_right_img)
    ImageButton topbarRightImg;
    @BindView(R.id.login_qq)
    ImageView loginQq;
    @BindView(R.id.login_wechat)
    ImageView loginWechat;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_forgetpassword)
    TextView loginForgetpassword;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.ll_login_type_psw)
    LinearLayout llLoginTypePsw;
    @BindView(R.id.ll_login_type_code)
    LinearLayout llLoginTypeCode;

    /**
     * Preference keys used to prefill both fields in onCreate and written by userLogin in password
     * mode.
     */
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    /**
     * The two values loginType switches between; the tv_login_type click flips it and swaps the
     * visible input rows.
     */
    private static final int LOGIN_PSW = 1001;
    private static final int LOGIN_CODE = 1002;
    /**
     * Blocks a second authorize call while one is running; each PlatformActionListener callback
     * clears it.
     */
    private boolean isThirdLogin = false;
    /**
     * Set when a Message with what 12345 arrives; onDestroy reads it to decide whether to post
     * 100018.
     */
    private boolean isRushWebView = false;
    /**
     * Verification code read from loginCode; initializeArgs fills it in code mode only.
     */
    private String code;
    private int loginType = LOGIN_PSW;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login);
        ButterKnife.bind(this);
        // Must run before thirdLogin calls ShareSDK.getPlatform, and gives getCode the context it
        // passes to its toasts.
        MobSDK.init(this);
        // Both Message subscribers below receive every posted Message and each filters on
        // msg.what; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Prefills the last account and password that logged in successfully, since userLogin
        // writes them only then.
        userNameEdit.setText(preferencesUtil.getString(USERNAME));
        passwordEdit.setText(preferencesUtil.getString(PASSWORD));
        initTitle();
    }

    private void initTitle() {
        showTopbarTitle("登录");
        showTopbarRight("注册");
        topbarLeft.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.topbar_left, R.id.topbar_right, R.id.login_button, R.id.login_forgetpassword, R.id.login_qq, R.id.login_wechat, R.id.tv_get_code, R.id.tv_login_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.topbar_right:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_button:
                // userLogin reads the username, password and code fields, so it runs only after
                // initializeArgs has filled and checked them.
                if (initializeArgs())
                    userLogin();
                break;
            case R.id.login_forgetpassword:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.login_qq:
                thirdLogin(QQ.NAME);
                break;
            case R.id.login_wechat:
                thirdLogin(Wechat.NAME);
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_login_type:
                // The label always names the mode you can switch to, so in code mode it reads
                // 密码登录.
                if (loginType == LOGIN_PSW) {
                    loginType = LOGIN_CODE;
                    llLoginTypePsw.setVisibility(View.GONE);
                    llLoginTypeCode.setVisibility(View.VISIBLE);
                    tvLoginType.setText("密码登录");
                } else {
                    loginType = LOGIN_PSW;
                    llLoginTypePsw.setVisibility(View.VISIBLE);
                    llLoginTypeCode.setVisibility(View.GONE);
                    tvLoginType.setText("验证码登录");
                }

                break;
        }
    }

    public void getCode() {
        // 获取用户输入的手机号码
        username = userNameEdit.getText().toString().trim();
        // Disabling the button stops repeated taps from sending more codes; reTime or a 100024
        // event with a negative time enables it again.
        if (PhoneFormatCheckUtils.isChinaPhoneLegal(username)) {
            tvGetCode.setClickable(false);
            // Schedules the first countdown tick one second from now on the shared App.handler.
            App.handler.sendEmptyMessageDelayed(100024, 1000);
            HttpUtils.getInstance().appSendCode(username).enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<ServerResponse>() {
                @Override
                public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                    super.onResponse(call, response);
                    // issuccess is set by the callback superclass in super.onResponse, so that
                    // call has to come first. When nRes is not 1, the countdown is reset so the
                    // user can ask again at once.
                    if (issuccess) {
                        if (response.body().getnRes() == 1) {
                            ToastUtils.showToast(MobSDK.getContext(), response.body().getVcRes());
                        } else {
                            reTime();
                            ToastUtils.showToast(MobSDK.getContext(), response.body().getVcRes());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ServerResponse> call, Throwable t) {
                    ToastUtils.showToast(LoginActivity.this, "验证码获取失败");
                    // A failed request resets the countdown right away and makes the button
                    // tappable again.
                    reTime();
                }
            });

        } else {
            // 用户输入的电话号码格式错误
            ToastUtils.showToast(LoginActivity.this, "请输入正确的手机号");
        }
    }

    // 重置验证码倒计时
    private void reTime() {
        // Puts the countdown back to 60 seconds for the next request.
        App.totalTime = 60;
        Message msg = Message.obtain();
        msg.what = 100024;
        // A time of -1 sends onEvent into its reset branch, which restores the label, the
        // background and clickability.
        msg.obj = -1;
        EventBus.getDefault().post(msg);
        // Removes every pending message and callback on the shared handler, not only the 100024
        // ticks, which stops the countdown.
        App.handler.removeCallbacksAndMessages(null);
        tvGetCode.setClickable(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Message msg) {
        if (msg.what == 100024) {
            // obj must be an Integer, or the cast throws. For example, obj 42 shows "42秒后重新获取" on
            // a gray card, and obj -1 restores "获取验证码".
            int leftTime = (int) msg.obj;
            if (leftTime >= 0) {
                tvGetCode.setText(leftTime + "秒后重新获取");
                tvGetCode.setBackgroundResource(R.drawable.card_gray);
            } else {
                tvGetCode.setText("获取验证码");
                tvGetCode.setBackgroundResource(R.drawable.login_click);
                tvGetCode.setClickable(true);
            }

        }
    }


    private void userLogin() {
        //点击登录的时候 loginButton不可点击
        loginButton.setClickable(false);
        // 登陆过程中显示一个正在登陆的圆形进度条
        DialogShow.showRoundProcessDialog(this, "登陆中");
        // The button stays disabled and the progress dialog stays open until a callback below
        // answers. On success the dialog is closed later, by InitUserInfo or sendJPushID.
        if (loginType == LOGIN_PSW) {
            HttpUtils.getInstance().appLogin(username, password, "android").enqueue(new retrofit2.Callback<AppRegLoginBean>() {
                @Override
                public void onResponse(Call<AppRegLoginBean> call, Response<AppRegLoginBean> response) {
                    //每次发送请求之后 loginButton 就需要设置为可点击
                    loginButton.setClickable(true);
                    // Anything other than HTTP 200 with a body is shown as a network error, and
                    // the user stays on this screen.
                    if (response.code() == 200 && response.body() != null) {
                        AppRegLoginBean loginBean = response.body();
                        if (loginBean.isSuccess()) {
                            //登录成功
                            preferencesUtil.putString(USERNAME, username);
                            preferencesUtil.putString(PASSWORD, password);
                            afterLogIn(loginBean);
                            InitUserInfo();
                        } else {
                            DialogShow.closeDialog();
                            ToastUtils.showToast(getApplicationContext(), loginBean.getVcRes());
                        }

                    } else {
                        DialogShow.closeDialog();
                        ToastUtils.showToast(getApplicationContext(), "网络连接异常");
                    }
                }

                @Override
                public void onFailure(Call<AppRegLoginBean> call, Throwable t) {
                    DialogShow.closeDialog();
                    loginButton.setClickable(true);
                    // A transport failure clears both global login flags.
                    App.LoginState = false;
                    App.IsShopInfo = false;
                    ToastUtils.showToast(getApplicationContext(), "网络连接异常");
                }
            });
        } else if (loginType == LOGIN_CODE) {
            // Code login passes the code and the platform string only; its result is judged by
            // nRes == 1, as in getCode.
            HttpUtils.getInstance().appCodeLogin(code, "android").enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<AppRegLoginBean>() {
                @Override
                public void onResponse(Call<AppRegLoginBean> call, Response<AppRegLoginBean> response) {
                    super.onResponse(call, response);
                    loginButton.setClickable(true);
                    if (issuccess) {
                        if (response.body().getnRes() == 1) {
                            afterLogIn(response.body());
                            InitUserInfo();
                        } else {
                            DialogShow.closeDialog();
                            ToastUtils.showToast(LoginActivity.this, response.body().getVcRes());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AppRegLoginBean> call, Throwable t) {
                    super.onFailure(call, t);
                    loginButton.setClickable(true);
                }
            });
        }

    }

    /**
     * Shared by both login modes. It marks the app logged in, stores the whole response bean under
     * "userInfo", and takes the global user id from nId.
     */
    private void afterLogIn(AppRegLoginBean loginBean) {
        App.LoginState = true;
        App.IsShopInfo = true;
        preferencesUtil.putObject("userInfo", loginBean);
        App.userId=loginBean.nId;
    }

    //登录成功后获取userInfo
    private void InitUserInfo() {
        // Looks up the user for the stored area id. Only a successful response with a non-null
        // object goes on to the push-id upload; otherwise the dialog closes and the screen stays
        // open.
        HttpUtils.getInstance().getUserInfo(VillageInfo.getAreaId(getApplicationContext())).enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                super.onResponse(call, response);
                if (issuccess && response.body().getObject() != null) {
                    //根据userId 上传jpushid
                    sendJPushID(String.valueOf(response.body().getObject().getUserId()));
                } else {
                    DialogShow.closeDialog();
                }
            }
        });

    }

    /**
     * 服务器上传jpushid
     */
    private void sendJPushID(String userId) {
        // The username comes from preferences, which userLogin writes only in password mode. After
        // a code login this is the last password-login account, if there is one.
        Call<ServerResponse> mCall = HttpUtils.getInstance()
                .SendJPushId(userId,
                        preferencesUtil.getString(USERNAME),
                        App.registrationId, "android");
        mCall.enqueue(new retrofit2.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // The activity finishes whether or not the upload succeeds, so a failed push-id
                // upload never keeps the user here.
                DialogShow.closeDialog();
                finish();
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                DialogShow.closeDialog();
                finish();
            }
        });
    }


    /**
     * Stops at the first empty trimmed field with a toast and returns false, so input made only of
     * spaces counts as empty. Both modes reread username; then password mode reads password and
     * code mode reads code.
     */
    private boolean initializeArgs() {
        if (loginType == LOGIN_PSW) {
            username = userNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                ToastUtils.showToast(LoginActivity.this, "帐号不能为空");
                return false;
            }
            password = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(LoginActivity.this, "密码不能为空");
                return false;
            }
        } else if (loginType == LOGIN_CODE) {
            username = userNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                ToastUtils.showToast(LoginActivity.this, "手机号不能为空");
                return false;
            }
            code = loginCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(LoginActivity.this, "验证码不能为空");
                return false;
            }
        }
        return true;
    }

    void thirdLogin(String platform) {
        // Nothing happens while an authorization is running, when the platform is null, or when it
        // already has a valid authorization.
        if (!isThirdLogin) {
            Platform plat = ShareSDK.getPlatform(platform);
            if (null != plat) {
                if (!plat.isAuthValid()) {
                    isThirdLogin = true;
                    plat.SSOSetting(false);
                    plat.setPlatformActionListener(platformActionListener);
                    plat.authorize();
                }
            }
        }
    }

    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            isThirdLogin = false;
            Logger.getLogger().i(platform.getName());
            Logger.getLogger().i(platform.getDb().exportData());
            App.LoginState = true;
            App.IsShopInfo = true;
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            isThirdLogin = false;
        }

        @Override
        public void onCancel(Platform platform, int i) {
            isThirdLogin = false;
        }
    };

    /**
     * Runs on the posting thread and only sets a flag, so it touches no views.
     */
    @Subscribe
    public void onShowMessageEvent(Message msg) {
        if (msg.what == 12345) {
            isRushWebView = true;
        }
    }


    @Override
    protected void onDestroy() {
        // Posts 100018 before unregistering; this activity's own subscribers ignore that code.
        if (isRushWebView) {
            Message msg = Message.obtain();
            msg.what = 100018;
            EventBus.getDefault().post(msg);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
