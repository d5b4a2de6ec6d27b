/*
 * Lets the user pick an area from a list fetched from the server, saves the choice, tells the rest
 * of the app through EventBus and then closes. onCreate wires the list and adapter before it
 * enqueues the area request, and the reply fills the adapter. A tap on a row saves that row to
 * preferences, copies its id into App.mNareaId and posts two events. When the screen opens with
 * isFirstSelect true, the top-left control is hidden and the back key shows a reminder dialog
 * instead of calling finish().
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.SelectPlaceAdapter;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.GetVillageInfo;
import cn.calvarex.mobile.smart.community.model.eventbusbean.HomeMessageEvent;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class SelectPlaceActivity extends BaseActivity {
    @BindView(R.id.select_area_list)
    RecyclerView mRecyclerView;
    private SelectPlaceAdapter mAdapter;
    private Intent mIntent;
    /**
     * Set from the "isFirstSelect" intent extra. When true, the top-left control is hidden and the
     * back key opens a dialog rather than closing the screen.
     */
    private boolean isFirstSelect = false;
    /**
     * Written only inside the item click handler, where it holds the village record that is saved
     * back under "mVillageInfo".
     */
    private GetVillageInfo.ObjectsBean mVillageInfo;

    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        showTopbarLeft(null);
        showTopbarTitle("选择区域");
        mIntent = getIntent();
        // Defaults to false, so a caller that sets no extra gets the ordinary closable screen.
        isFirstSelect = mIntent.getBooleanExtra("isFirstSelect", false);
        if (isFirstSelect) {
            // INVISIBLE rather than GONE keeps the bar's layout unchanged while the control stops
            // taking taps.
            topbarLeft.setVisibility(View.INVISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new SelectPlaceAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Compares the stored area id with the tapped row's nId, and the saved village is
                // replaced only when they differ. For example, a stored id of 3 and a tapped nId
                // of 5 resets the village, while a tapped nId of 3 leaves it as it is.
                if (VillageInfo.getAreaId(getApplicationContext()) != mAdapter.getDatas().get(position).getNId()) {
                    mVillageInfo = preferencesUtil.getObject("mVillageInfo", GetVillageInfo.ObjectsBean.class);
                    // A fresh record replaces whatever was read, so after an area change the
                    // stored village is always nId 0 with the fixed name below.
                    mVillageInfo = new GetVillageInfo.ObjectsBean();
                    mVillageInfo.vcVillageName = "选择小区";
                    mVillageInfo.nId = 0;
                    preferencesUtil.putObject("mVillageInfo", mVillageInfo);
                }
                // The whole AreaInfo row is stored under "areaInfo", and its id is copied into the
                // static App.mNareaId, which SelectSubareaEditActivity passes to getSubArea.
                preferencesUtil.putObject("areaInfo", mAdapter.getDatas().get(position));
                App.mNareaId = mAdapter.getDatas().get(position).getNId();
                // Both posts come after the preferences writes, so subscribers find the new area
                // already stored. The first is a HomeMessageEvent with "selectArea", the second a
                // Message whose what is 100010.
                EventBus.getDefault().post(new HomeMessageEvent("selectArea"));
                Message message = Message.obtain();
                message.what = 100010;
                EventBus.getDefault().post(message);
                finish();
            }
        });
        // Enqueued after the adapter is attached, so the list stays empty until the reply arrives.
        // Only onResponse is overridden here.
        HttpUtils.getInstance().getAreaInfo().enqueue(new Callback<AreaInfo>() {
            @Override
            public void onResponse(Call<AreaInfo> call, Response<AreaInfo> response) {
                // Only HTTP 200 fills the list. Any other code leaves the list as it was and shows
                // a toast.
                if (response.code() == 200) {
                    mAdapter.setDatas(response.body().getObjects());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(SelectPlaceActivity.this,"网络异常");
                }
            }
        });
    }

    /**
     * Only the back key is acted on. During a first selection it shows the reminder dialog and
     * does not call finish(), otherwise it closes the screen. Returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFirstSelect) {
                showSelectDialog();
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * Bound by ButterKnife to the top-left container. During a first selection that container is
     * invisible, so a tap cannot reach this method.
     */
    @OnClick(R.id.topbar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds a two-button SweetAlertDialog reminding the user to choose an area. Both the confirm
     * and cancel actions only dismiss it, leaving the list on screen for a selection.
     */
    private void showSelectDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText("提示")
                .setContentText("请选择区域,否则应用将无法正常运行")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                })
                .showCancelButton(true)
                .setCancelText("取消")
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.cancel();
                    }
                });
        pDialog.show();
    }
}
