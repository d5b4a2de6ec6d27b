/*
 * Takes the old password and a new one typed twice, checks them on the device and sends the change
 * to the server. The Save button on the top bar runs initializeArgs, which reads and trims the
 * three fields into the shared fields and toasts the first problem it finds. Only when it returns
 * true does modifyPassword send oldPsw and newPsw; the screen closes when the server reports
 * success.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Title: ModifyPswActivity
 * <p>
 * Description:修改密码
 */
public class ModifyPswActivity extends BaseActivity{

    @BindView(R.id.change_password_old_password)
    EditText oldPswEdit;

    @BindView(R.id.change_password_new_password)
    EditText newPswEdit;

    @BindView(R.id.change_password_new_password_confirm)
    EditText newPswConfEdit;

    /**
     * Filled by initializeArgs just before modifyPassword reads them.
     */
    private String oldPsw;
    private String newPsw;
    private String newPswConf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        showTopbarLeft(null);
        showTopbarRight("保存");
        showTopbarTitle("修改密码");
    }

    @OnClick({R.id.topbar_left,R.id.topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.topbar_right:
                if (initializeArgs()) {
                    modifyPassword();
                }
                break;
        }
    }

    /**
     * Checks stop at the first failure, so only one toast shows; e.g. old filled, new "abc",
     * confirm "abd" gives the mismatch toast and false. Values are trimmed, so whitespace-only
     * input counts as empty and surrounding spaces are never sent.
     */
    private boolean initializeArgs() {
        oldPsw = oldPswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsw)) {
            ToastUtils.showToast(this, "请输入原密码");
        } else {
            // A later field is read only after every earlier one has passed.
            newPsw = newPswEdit.getText().toString().trim();
            if (TextUtils.isEmpty(newPsw)) {
                ToastUtils.showToast(this, "请输入新密码");
            } else {
                newPswConf = newPswConfEdit.getText().toString().trim();
                if (TextUtils.isEmpty(newPswConf)) {
                    ToastUtils.showToast(this, "请确认新密码");
                } else {
                    if (!newPswConf.equals(newPsw)) {
                        ToastUtils.showToast(this, "两次输入密码不一致");
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void modifyPassword() {
        // Only onResponse is overridden; a failed request gets whatever handling the base Callback
        // gives.
        HttpUtils.getInstance().modifyPsw(oldPsw, newPsw).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // The server message is shown whenever there is a body, but the screen closes only
                // on success. An error status carries no body, so nothing is done then.
                if (response.body() == null) {
                    return;
                }
                ToastUtils.showToast(getApplication(), response.body().getVcRes());
                if (response.body().isSuccess()) {
                    finish();
                }
            }
        });
    }
}
