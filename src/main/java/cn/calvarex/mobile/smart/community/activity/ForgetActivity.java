/*
 * Resets a forgotten password in two steps: the user first requests an SMS code for a phone
 * number, then submits the number, the code and a new password. OnClick dispatches by view id.
 * Each action first runs initializeArgs, which reads and validates the inputs into smsVerify,
 * Telnum and newpassword, and sends the request only if that succeeds. Server replies are shown as
 * toasts, and a successful reset closes the activity.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.TimeCountButtonUtil;
import cn.calvarex.mobile.smart.community.utils.Utils;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.DeviceUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 忘记密码activity
 */
public class ForgetActivity extends BaseActivity {
    /**
     * Request codes that tell initializeArgs which inputs to check; only their being distinct
     * matters.
     */
    private static final int GET_SMS = 1;
    private static final int ACTIVE = 2;
    @BindView(R.id.topbar_back)
    RelativeLayout topbarBack;
    @BindView(R.id.main_select_area)
    LinearLayout mainSelectArea;
    @BindView(R.id.forget_telnum)
    EditText forgetTelnum;
    @BindView(R.id.forget_newpassword)
    EditText forgetNewpassword;
    @BindView(R.id.forget_smsverify)
    EditText forgetSmsverify;
    @BindView(R.id.forget_getsmsverify)
    Button forgetGetsmsverify;
    @BindView(R.id.forget_confrim)
    TextView forgetConfrim;
    /**
     * Filled by initializeArgs and read by the network calls, so they hold the values from the
     * last validation that ran.
     */
    private String smsVerify;
    private String Telnum;
    private String newpassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);

        topbarBack.setVisibility(View.VISIBLE);
        mainSelectArea.setVisibility(View.GONE);
    }

    /**
     * 获取验证码、确认修改密码、返回
     * @param view
     */
    @OnClick({R.id.forget_getsmsverify, R.id.forget_confrim, R.id.topbar_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.forget_getsmsverify:
                if (initializeArgs(GET_SMS)) {
                    // The countdown starts before the request is sent and runs whatever the
                    // request's result.
                    TimeCountButtonUtil timer = new TimeCountButtonUtil(this, 60L, 1000L, forgetGetsmsverify);
                    timer.start();
                    getSmsCode();
                }
                break;
            case R.id.forget_confrim://确认后，修改密码
                if (initializeArgs(ACTIVE)) {
                    Amend();
                }
                break;
            case R.id.topbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    public void getSmsCode() {
        // Telnum here is the value just validated by initializeArgs(GET_SMS). The reply's message
        // is toasted whether or not sending succeeded.
        HttpUtils.getInstance().sendSMS(Telnum, DeviceUtils.getDeviceIMEI(this), "2")
                .enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        if (response.body() != null) {
                            ToastUtils.showToast(ForgetActivity.this.getApplication(), response.body().getVcRes());
                        }
                    }
                });
    }

    /**
     * 修改密码
     */
    private void Amend() {
        HttpUtils.getInstance().forgetPsw(Telnum, smsVerify, newpassword).
                enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        ServerResponse body = response.body();
                        if (body == null) {
                            return;
                        }
                        ToastUtils.showToast(ForgetActivity.this.getApplication(), body.getVcRes());
                        // Only a successful reset closes the screen; on failure the user stays on
                        // it to correct the inputs after reading the toast.
                        if (body.isSuccess()) {
                            finish();
                        }
                    }
                });

    }

    /**
     * Returns true only when every check for the given request code passes. At the first failure
     * it shows one toast and stops, so the user sees one error at a time. ACTIVE falls through
     * into GET_SMS so the phone number format is checked for both actions.
     */
    private boolean initializeArgs(int requestCode) {
        boolean checkPass = true;
        switch (requestCode) {
            case ACTIVE:
                smsVerify = forgetSmsverify.getText().toString().trim();
                if (TextUtils.isEmpty(smsVerify)) {
                    checkPass = false;
                    ToastUtils.showToast(this, "验证码不能为空");
                    break;
                }
                Telnum = forgetTelnum.getText().toString().trim();
                if (TextUtils.isEmpty(Telnum)) {
                    checkPass = false;
                    ToastUtils.showToast(this, "手机号不能为空");
                    break;
                }
                newpassword = forgetNewpassword.getText().toString().trim();
                if (TextUtils.isEmpty(newpassword)) {
                    checkPass = false;
                    ToastUtils.showToast(this, "新密码不能为空");
                    break;
                }
                // Accepts lengths 6 to 16. A length of 5 gives |5-11| = 6 > 5 and fails, 16 gives
                // 5 and passes, and 17 gives 6 and fails.
                if (Math.abs(newpassword.length() - 11) > 5) {
                    checkPass = false;
                    ToastUtils.showToast(this, "设置输入的密码为6-16位密码");
                    break;
                }
                // 密码合法时继续校验手机号格式
            case GET_SMS:
                // Reached both directly and by fall-through from ACTIVE, so Telnum is read again
                // here; Utils.isMobileNo alone decides the format check.
                Telnum = forgetTelnum.getText().toString().trim();
                if (TextUtils.isEmpty(Telnum)) {
                    checkPass = false;
                    ToastUtils.showToast(this, "手机号码不能为空");
                } else if (!Utils.isMobileNo(Telnum)) {
                    checkPass = false;
                    ToastUtils.showToast(this, "手机号码格式不正确");
                }
                break;
            default:
                break;
        }
        return checkPass;
    }
}
