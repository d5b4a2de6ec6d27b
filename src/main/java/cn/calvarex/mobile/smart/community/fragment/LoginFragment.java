/*
 * Login screen for password login or SMS-code login, with links to registration, password recovery
 * and QQ or WeChat authorization. A login tap first runs initializeArgs to check and fill the
 * fields, then userLogin sends the request that matches loginType. On success, afterLogIn writes
 * the shared App login state, InitUserInfo fetches the profile, and sendJPushID reports the push
 * registration id before posting a MainMessageEvent carrying type and a Message with code 100021.
 * The code button's countdown is shared through App.totalTime and App.handler, and onEvent redraws
 * the button from Message events with code 100024, which arrive only between the EventBus register
 * in onCreate and the unregister in onDestroy.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.calvarex.mobile.smart.community.activity.ForgetActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.RegisterActivity;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.AppRegLoginBean;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.UserInfo;
import cn.calvarex.mobile.smart.community.model.eventbusbean.MainMessageEvent;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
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

/**
 * 登陆界面
 */
public class LoginFragment extends BaseFragment {


    /**
     * Copied into the MainMessageEvent posted by sendJPushID; if setType was never called, type +
     * "" yields the text "null".
     */
    public String type;

    @BindView(R.id.login_username)
    EditText userNameEdit;//用户名编辑
    @BindView(R.id.login_password)
    EditText passwordEdit;//密码编辑
    @BindView(R.id.login_forgetpassword)
    TextView loginForgetpassword;//忘记密码
    @BindView(R.id.login_button)
    Button loginButton;//登陆按钮
    @BindView(R.id.login_qq)
    ImageView loginQq;//QQ登陆按钮
    @BindView(R.id.login_wechat)
    ImageView loginWechat;//微信登陆按钮
    @BindView(R.id.status_bar_height)
    View statusBarHeight;
    @BindView(R.id.tv_login_type)
    TextView tv_loginType;//验证码/密码登陆
    @BindView(R.id.ll_login_type_code)
    LinearLayout llLoginTypeCode;//验证码登陆布局
    @BindView(R.id.ll_login_type_psw)
    LinearLayout llLoginTypePsw;//密码登陆Layout
    @BindView(R.id.login_code)
    EditText loginCode;//验证码Edittext
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;//获取验证码


    /**
     * Filled from the trimmed edit text by initializeArgs, or by getCode for the username;
     * username is also sent by sendJPushID.
     */
    private String username;//用户名
    private String password;//密码

    /**
     * Filled only in code mode by initializeArgs and sent to appCodeLogin.
     */
    private String code;//验证码

    private View mLoginView;//当前布局

    /**
     * 是否进行第三方登陆
     */
    private boolean isThirdLogin = false;


    /**
     * Preference keys for the last credentials; written after a successful password login and read
     * back in onCreateView.
     */
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    /**
     * The two values loginType takes; the tv_login_type click swaps between them.
     */
    private static final int LOGIN_PSW = 1001;
    private static final int LOGIN_CODE = 1002;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive countdown Messages; it must stay paired with the
        // unregister in onDestroy, or EventBus keeps holding the destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With any value other than the two constants, initializeArgs returns true without reading
     * fields and userLogin sends no request.
     */
    private int loginType = 1001;//1001 为密码登录 1002 为验证码登录 默认为密码登录


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLoginView = inflater.inflate(R.layout.fragment_login, null);
        // Fields marked BindView stay null until this call, so it must come before any use of them
        // below.
        ButterKnife.bind(this, mLoginView);

        initImmersionBar(statusBarHeight);//设置顶部

        // Initializes the Mob SDK before thirdLogin asks ShareSDK for a platform.
        MobSDK.init(getActivity());

        showTopbarTitle(mLoginView, "\u767b\u5f55");//设置标题
        showTopbarRight(mLoginView, "\u6ce8\u518c");//设置注册

        // Restores what a past successful password login saved; code logins save nothing.
        userNameEdit.setText(preferencesUtil.getString(USERNAME));//设置上一次登录的用户名和密码
        passwordEdit.setText(preferencesUtil.getString(PASSWORD));

        // reTime resets App.totalTime to 60, which leaves the button clickable. Any other value,
        // e.g. 42, means a countdown is running: the button is disabled, shows "42" and turns gray
        // until onEvent gets a negative value.
        if (App.totalTime == 60) {
            tvGetCode.setClickable(true);
        } else {
            tvGetCode.setClickable(false);
            tvGetCode.setText(App.totalTime + "");
            tvGetCode.setBackgroundResource(R.drawable.card_gray);
        }
        return mLoginView;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.topbar_right, R.id.login_button, R.id.login_forgetpassword, R.id.login_qq, R.id.login_wechat, R.id.tv_get_code,
            R.id.tv_login_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            // initializeArgs both validates and fills username, password and code, so it must
            // succeed before userLogin reads them.
            case R.id.login_button:
                //判断用户名和密码是否正确
                if (initializeArgs()) {
                    //登陆
                    userLogin();
                }
                break;
            case R.id.login_forgetpassword:
                startActivity(new Intent(getActivity(), ForgetActivity.class));
                break;
            //QQ登陆
            case R.id.login_qq:
                thirdLogin(QQ.NAME);
                break;
            //微信登陆
            case R.id.login_wechat:
                thirdLogin(Wechat.NAME);
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            // Flips loginType and which of the two input layouts is visible; the label text
            // changes with the mode.
            case R.id.tv_login_type:
                if (loginType == LOGIN_PSW) {
                    loginType = LOGIN_CODE;
                    llLoginTypePsw.setVisibility(View.GONE);//密码登陆消失
                    llLoginTypeCode.setVisibility(View.VISIBLE);//验证码登陆出现
                    tv_loginType.setText("\u5bc6\u7801\u767b\u5f55");
                } else {
                    loginType = LOGIN_PSW;
                    llLoginTypePsw.setVisibility(View.VISIBLE);//密码登陆出现
                    llLoginTypeCode.setVisibility(View.GONE);//验证码登陆消失
                    tv_loginType.setText("\u9a8c\u8bc1\u7801\u767b\u5f55");
                }
                break;
        }

    }

    //获取验证码
    public void getCode() {
        // Only a number accepted by isChinaPhoneLegal starts the countdown and the request;
        // anything else shows a toast and leaves the button as it is.
        username = userNameEdit.getText().toString().trim();
        if (PhoneFormatCheckUtils.isChinaPhoneLegal(username)) {
            // The button is disabled and the first 100024 tick is queued one second ahead before
            // the server answers; reTime undoes both if sending fails.
            tvGetCode.setClickable(false);
            App.handler.sendEmptyMessageDelayed(100024, 1000);//开启定时器


            Call<ServerResponse> call = HttpUtils.getInstance().appSendCode(username);
            call.enqueue(new Callback<ServerResponse>() {
                @Override
                public void onResponse(Call<ServerResponse> call, retrofit2.Response<ServerResponse> response) {
                    super.onResponse(call, response);

                    // The body is read only when issuccess, a field of the project Callback, is
                    // true after super.onResponse. A getnRes() of 1 means the code was sent; any
                    // other value calls reTime so the user can ask again at once.
                    if (issuccess) {
                        if (response.body().getnRes() == 1) {
                            ToastUtils.showToast(getContext(), response.body().getVcRes());
                        } else {
                            reTime();//获取验证码失败 定时器从新赋值
                            ToastUtils.showToast(getContext(), response.body().getVcRes());
                        }
                    }
                }


                @Override
                public void onFailure(Call<ServerResponse> call, Throwable t) {
                    ToastUtils.showToast(getContext(), "\u9a8c\u8bc1\u7801\u83b7\u53d6\u5931\u8d25");
                    // A network failure resets the countdown the same way a rejected request does.
                    reTime();//获取验证码失败 定时器从新赋值
                }
            });
        } else {
            ToastUtils.showToast(getContext(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
        }
    }

    /**
     * Resets the countdown by setting totalTime to 60 and posting a 100024 Message with obj -1,
     * which makes onEvent restore the button. It then clears App.handler with a null token, which
     * drops every pending message and callback on that handler, not only 100024.
     */
    private void reTime() {
        App.totalTime = 60;
        Message message = Message.obtain();
        message.what = 100024;
        message.obj = -1;
        //重置倒计时
        EventBus.getDefault().post(message);
        App.handler.removeCallbacksAndMessages(null);
        tvGetCode.setClickable(true);
    }

    //获取验证码倒计时
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Message msg) {

        // Only code 100024 is handled, and obj must be an Integer or the cast throws. A count of 0
        // or more, e.g. 15, shows "15" plus the suffix text on a gray background. A negative
        // value, such as -1 from reTime, restores the default text, the clickable background and
        // clickability.
        if (msg.what == 100024) {
            int nTotal = (int) msg.obj;
            if (nTotal >= 0) {
                tvGetCode.setText(nTotal + "\u79d2\u540e\u91cd\u65b0\u83b7\u53d6");
                tvGetCode.setBackgroundResource(R.drawable.card_gray);
            } else {
                tvGetCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                tvGetCode.setBackgroundResource(R.drawable.login_click);
                tvGetCode.setClickable(true);
            }

        }
    }


    /**
     * 用户登陆
     */
    private void userLogin() {
        // Every response and failure path below re-enables the button. On success the progress
        // dialog is left open for InitUserInfo and sendJPushID to close.
        loginButton.setClickable(false);
        DialogShow.showRoundProcessDialog(getActivity(), "\u767b\u5f55\u4e2d");
        if (loginType == LOGIN_PSW) {
            // Password login uses the plain retrofit2 callback, so it checks the HTTP code and
            // isSuccess itself.
            HttpUtils.getInstance().appLogin(username, password, "android").enqueue(new retrofit2.Callback<AppRegLoginBean>() {
                @Override
                public void onResponse(Call<AppRegLoginBean> call, retrofit2.Response<AppRegLoginBean> response) {
                    loginButton.setClickable(true);
                    // Only HTTP 200 reads the body; any other status shows the network toast and
                    // closes the dialog.
                    if (response.code() == 200) {
                        AppRegLoginBean loginBean = response.body();
                        if (loginBean.isSuccess()) {
                            // Saving here, after a confirmed login, is what onCreateView restores
                            // next time.
                            preferencesUtil.putString(USERNAME, username);
                            preferencesUtil.putString(PASSWORD, password);

                            // afterLogIn records the login state first, then InitUserInfo starts
                            // the chain that ends in sendJPushID.
                            afterLogIn(loginBean);
                            InitUserInfo();
                        } else {
                            DialogShow.closeDialog();
                            ToastUtils.showToast(getContext(), loginBean.getVcRes());
                        }
                    } else {
                        DialogShow.closeDialog();
                        ToastUtils.showToast(getContext(), "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38");
                    }

                }

                @Override
                public void onFailure(Call<AppRegLoginBean> call, Throwable t) {
                    DialogShow.closeDialog();
                    loginButton.setClickable(true);
                    // A failed password request clears both shared login flags.
                    App.LoginState = false;
                    App.IsShopInfo = false;
                    ToastUtils.showToast(getContext(), "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38");
                }
            });
        } else if (loginType == LOGIN_CODE) {
            // Code login goes through the project Callback: it needs issuccess, then getnRes() ==
            // 1.
            HttpUtils.getInstance().appCodeLogin(code, "android").enqueue(new Callback<AppRegLoginBean>() {
                @Override
                public void onResponse(Call<AppRegLoginBean> call, retrofit2.Response<AppRegLoginBean> response) {
                    super.onResponse(call, response);
                    loginButton.setClickable(true);
                    if (issuccess) {
                        if (response.body().getnRes() == 1) {
                            afterLogIn(response.body());
                            InitUserInfo();
                        } else {
                            DialogShow.closeDialog();
                            ToastUtils.showToast(getContext(), response.body().getVcRes());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AppRegLoginBean> call, Throwable t) {
                    super.onFailure(call, t);
                    DialogShow.closeDialog();
                    loginButton.setClickable(true);
                }
            });
        }
    }


    /**
     * Sets both App login flags to true, saves the whole bean under the key "userInfo" and takes
     * App.userId from bean.nId.
     */
    private void afterLogIn(AppRegLoginBean bean) {
        App.LoginState = true;
        App.IsShopInfo = true;
        //存储登录信息
        preferencesUtil.putObject("userInfo", bean);

        //设置个人ID
        App.userId = bean.nId;
    }

    /**
     * 初始化用户的信息
     */
    private void InitUserInfo() {
        // Requests the profile for the area id from VillageInfo. Only a successful response with a
        // non-null body and object continues to sendJPushID, with the user id as a string (57
        // becomes "57"); otherwise the dialog is closed here.
        HttpUtils.getInstance().getUserInfo(VillageInfo.getAreaId(getActivity())).enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, retrofit2.Response<UserInfo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getObject() != null) {
                    sendJPushID(String.valueOf(response.body().getObject().getUserId()));
                } else {
                    DialogShow.closeDialog();
                }
            }
        });
    }
    /**
     * Sends the user id, username, App.registrationId and "android". Success and failure end the
     * same way: close the dialog, post a MainMessageEvent with type, then post a Message with code
     * 100021. A failed push registration therefore still completes the login on screen.
     */
    private void sendJPushID(final String Id){
        Call<ServerResponse> mCall = HttpUtils.getInstance().SendJPushId(Id,username,App.registrationId,"android");
     mCall.enqueue(new retrofit2.Callback<ServerResponse>(){

         @Override
         public void onResponse(Call<ServerResponse> call, retrofit2.Response<ServerResponse> response) {
             DialogShow.closeDialog();

             EventBus.getDefault().post(new MainMessageEvent(type + ""));

             Message msg = Message.obtain();
             msg.what = 100021;

             EventBus.getDefault().post(msg);
         }

         @Override
         public void onFailure(Call<ServerResponse> call, Throwable t) {
             DialogShow.closeDialog();

             EventBus.getDefault().post(new MainMessageEvent(type + ""));

             Message msg = Message.obtain();
             msg.what = 100021;

             EventBus.getDefault().post(msg);
         }
     });

    }
    /**
     * 初始化登陆账号密码
     */
    private boolean initializeArgs() {

        // Returns false with a toast at the first empty field. Values are trimmed, so input of
        // only spaces counts as empty. In code mode the phone number is only checked for emptiness
        // here, not by isChinaPhoneLegal.
        if (loginType == LOGIN_PSW) {
            //账号
            username = userNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                ToastUtils.showToast(getContext(), "\u5e10\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                return false;
            }

            //密码
            password = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(getContext(), "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                return false;
            }

        } else if (loginType == LOGIN_CODE) {
            //用户名
            username = userNameEdit.getText().toString().trim();


            if (TextUtils.isEmpty(username)) {
                ToastUtils.showToast(getContext(), "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                return false;
            }

            //验证码
            code = loginCode.getText().toString().trim();

            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(getContext(), "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                return false;
            }
        }


        return true;
    }


    /**
     * 通过第三方平台授权登陆
     */
    void thirdLogin(String QQ) {
        // isThirdLogin blocks a second authorization while one is pending, and the listener clears
        // it on complete, error or cancel. An unknown platform name returns without any change.
        if (!isThirdLogin) {
            Platform plat = ShareSDK.getPlatform(QQ);
            if (plat == null) {
                return;
            }

            // When the platform is already authorized, this tap only removes the account and
            // starts nothing. Only the unauthorized case sets the flag and calls authorize.
            if (plat.isAuthValid()) { //如果授权就删除授权资料
                plat.removeAccount(true);

            } else { //如果没有授权
                isThirdLogin = true;
                plat.SSOSetting(false);  //设置false表示使用SSO授权方式
                plat.setPlatformActionListener(platformActionListener); // 设置授权事件回调
                plat.authorize();
            }


        }


    }

    /**
     * 授权或取消授权回调
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        // Clears the pending flag, then logs the platform name and its exported data.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            isThirdLogin = false;
            Logger.getLogger().i(platform.getName()); //获取平台名字
            Logger.getLogger().i(platform.getDb().exportData()); //获取平台数据DB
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
     * Must be called before a login finishes, since sendJPushID reads type at that point.
     */
    public void setType(String type) {
        this.type = type;
    }


}
