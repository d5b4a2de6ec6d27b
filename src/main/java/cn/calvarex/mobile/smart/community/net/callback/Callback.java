/*
 * Base for request callbacks: both outcomes close the progress dialog and show a toast on failure.
 * onResponse records in issuccess whether the HTTP call succeeded with a body, so a subclass that
 * calls super first can check it before reading the reply.
 */
package cn.calvarex.mobile.smart.community.net.callback;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 网络请求回调基类: 关闭进度框, 判断请求是否成功
 */
public abstract class Callback<T> implements retrofit2.Callback<T> {

    /**
     * 请求成功且有返回数据; nRes由各调用处自己判断
     */
    protected boolean issuccess;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        DialogShow.closeDialog();
        issuccess = response.isSuccessful() && response.body() != null;
        if (!issuccess) {
            ToastUtils.showToast(App.applicationContext, "服务器异常");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DialogShow.closeDialog();
        ToastUtils.showToast(App.applicationContext, "网络连接异常");
    }
}
