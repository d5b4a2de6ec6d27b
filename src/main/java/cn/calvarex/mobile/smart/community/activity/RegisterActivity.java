/*
 * Collects a phone number, SMS code, password and subarea, checks them locally, then sends either
 * an SMS-code request or a registration request through HttpUtils. Every click goes through
 * OnClick. OnClick calls initializeArgs, which reads and checks the inputs and stores them in
 * telNum, smsCode, password and subArea before any network call reads those fields. The subarea id
 * comes back from SelectSubareaEditActivity through onActivityResult and is kept for the
 * registration call. Each way out of the screen goes through finishActivity, which posts a
 * MainMessageEvent on the default EventBus before finishing.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import cn.calvarex.mobile.smart.community.model.AppRegLoginBean;
import cn.calvarex.mobile.smart.community.model.MoreNewsSubAreaInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.eventbusbean.MainMessageEvent;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.TimeCountButtonUtil;
import cn.calvarex.mobile.smart.community.utils.Utils;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.DeviceUtils;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.topbar_back)
    RelativeLayout topbarBack;
    @BindView(R.id.main_select_area)
    LinearLayout mainSelectArea;
    @BindView(R.id.tv_subarea)
    TextView tvSubarea;
    @BindView(R.id.ll_subarea)
    LinearLayout llSubarea;
    @BindView(R.id.register_tel_number)
    EditText registerTelNumber;
    @BindView(R.id.register_sms_code)
    EditText registerSmsCode;
    @BindView(R.id.register_getsms)
    Button registerGetsms;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.user_register)
    TextView register;
    /**
     * GET_SMS (1) and ACTIVE (2) choose which group of checks initializeArgs runs. They are not
     * activity request codes.
     */
    private static final int GET_SMS = 0x1;
    private static final int ACTIVE = GET_SMS + 1;
    private String telNum;
    private String smsCode;
    private String password;
    /**
     * Request code 1002 for the subarea picker. onActivityResult only handles results that carry
     * this code.
     */
    private int SELECT_SUBAREA = 1002;
    private String subArea;
    /**
     * Stays 0 until a subarea is picked. initializeArgs checks the subarea text, not this id.
     */
    private int nSubAreaId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // On this screen the top bar shows its back control and hides the area selector.
        topbarBack.setVisibility(View.VISIBLE);
        mainSelectArea.setVisibility(View.GONE);

    }


    @OnClick({R.id.ll_subarea, R.id.register_getsms, R.id.user_register, R.id.topbar_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_subarea:
                // The picked subarea arrives in onActivityResult under SELECT_SUBAREA.
                startActivityForResult(new Intent(this, SelectSubareaEditActivity.class), SELECT_SUBAREA);
                break;
            case R.id.register_getsms: {
                if (initializeArgs(GET_SMS)) {
                    // TimeCountButtonUtil starts on the SMS button with 60 and 1000 only after the
                    // number passes validation.
                    new TimeCountButtonUtil(this, 60, 1000, registerGetsms).start();
                    // The second check reads the phone field again, so telNum holds the current
                    // text when getSmsCode sends it.
                    if (initializeArgs(GET_SMS)) {
                        getSmsCode();
                    }
                }
            }
            break;
            case R.id.user_register:
                // Reg runs only when every field check for ACTIVE passes. Otherwise the first
                // failing check shows its toast.
                if (initializeArgs(ACTIVE)) Reg();
                break;
            case R.id.topbar_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a different request code leaves the previous selection unchanged.
        if (resultCode == RESULT_OK && requestCode == SELECT_SUBAREA) {
            // The extra key "subAreadata" must match the key the picker puts in its result Intent.
            MoreNewsSubAreaInfo.ObjectsBean subAreadata = (MoreNewsSubAreaInfo.ObjectsBean) data.getSerializableExtra("subAreadata");
            if (subAreadata != null) {
                // Text and id are set together, so a non-empty subarea label means an id was also
                // stored.
                tvSubarea.setText(subAreadata.vcSubArea);
                nSubAreaId = subAreadata.nSubAreaId;
            }

        }
    }


    public void getSmsCode() {
        // Sends telNum, the device IMEI and the fixed value "1". telNum must already be set by
        // initializeArgs(GET_SMS). Only onResponse is overridden here.
        HttpUtils.getInstance().sendSMS(telNum, DeviceUtils.getDeviceIMEI(this), "1").enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Shows the server's vcRes message as it is.
                if (response.body() != null) ToastUtils.showToast(getApplication(), response.body().getVcRes());
            }
        });
    }

    private void Reg() {
        // Sends the fields that initializeArgs(ACTIVE) stored, the fixed platform string "Android"
        // and the subarea id from the picker.
        HttpUtils.getInstance().appReg(telNum, password, smsCode, "Android",nSubAreaId).enqueue(new Callback<AppRegLoginBean>() {
            @Override
            public void onResponse(Call<AppRegLoginBean> call, Response<AppRegLoginBean> response) {
                // An nRes of 1 closes the screen. The toast shows in either case and uses the
                // application context, so it can still appear after finish.
                if (response.body() == null) {
                    ToastUtils.showToast(getApplicationContext(), "注册失败,请重试");
                    return;
                }
                if (response.body().getnRes() == 1) {
                    finishActivity();
                }
                ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());
            }

            @Override
            public void onFailure(Call<AppRegLoginBean> call, Throwable t) {
                logger.e(t);
                ToastUtils.showToast(getApplicationContext(), "注册失败,请重试");
            }
        });
    }

    /**
     * Returns true only when every check for the given mode passes. As a side effect it stores the
     * trimmed inputs in fields. Any other code returns true.
     */
    private boolean initializeArgs(int requestCode) {
        switch (requestCode) {
            case GET_SMS:
                telNum = registerTelNumber.getText().toString().trim();
                if (TextUtils.isEmpty(telNum)) {
                    ToastUtils.showToast(this, "手机号码不能为空");
                    return false;
                } else {
                    if (!Utils.isMobileNo(telNum)) {
                        ToastUtils.showToast(this, "手机号码格式不正确");
                        return false;
                    }
                }

                break;
            case ACTIVE:
                smsCode = registerSmsCode.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showToast(this, "验证码不能为空");
                    return false;
                }
                password = registerPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(this, "密码不能为空");
                    return false;
                } else {
                    // Bounds are inclusive. A 5-character password is rejected, while 6 and 16
                    // characters pass.
                    if (password.length() < 6 || password.length() > 16) {
                        ToastUtils.showToast(this, "设置6-16位密码");
                        return false;
                    }
                }
                // Checks run in the order SMS code, password, subarea, phone, and stop at the
                // first failure.
                subArea = tvSubarea.getText().toString().trim();
                if (TextUtils.isEmpty(subArea)) {
                    ToastUtils.showToast(this, "请选择片区");
                    return false;
                }
                // The phone number is read again because the user may have edited it after
                // requesting the code.
                telNum = registerTelNumber.getText().toString().trim();
                if (TextUtils.isEmpty(telNum)) {
                    ToastUtils.showToast(this, "手机号码不能为空");
                    return false;
                } else {
                    if (!Utils.isMobileNo(telNum)) {
                        ToastUtils.showToast(this, "手机号码格式不正确");
                        return false;
                    }
                }
                break;

        }
        return true;
    }

    /**
     * 监听Back键按下事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts the event and finishes. super.onKeyDown is still called afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishActivity();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The event is posted before finish so subscribers learn that the registration screen is
     * closing.
     */
    private void finishActivity() {
        EventBus.getDefault().post(new MainMessageEvent("RegisterBack"));
        finish();
    }
}
