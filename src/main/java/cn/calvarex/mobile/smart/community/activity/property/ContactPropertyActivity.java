/*
 * Lists property contact phone numbers for the stored area and compound and offers to dial one.
 * onCreate sets the title and then requests the numbers. The response builds the list and shows an
 * empty view when there are none. A row tap opens a confirm dialog that hands the number to the
 * dialer.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.ContactPropertyAdapter;
import cn.calvarex.mobile.smart.community.model.VillageTelInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

//联系物业页面
public class ContactPropertyActivity extends BaseActivity {

    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.Tel_RV)
    RecyclerView TelRV;

    /**
     * Holds the adapter built in InitVillageTel for the list of numbers.
     */
    private ContactPropertyAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_contact_property);
        ButterKnife.bind(this);
        InitTitle();
        GetVillageTel();
    }

    @OnClick({R.id.in_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void InitTitle() {
        inCenterTitle.setText("联系物业");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void GetVillageTel() {
        // The area id comes from VillageInfo with the app context, and the compound id from the
        // stored village.
        Call<VillageTelInfo> mCall = HttpUtils.getInstance().getVillageTel(
                VillageInfo.getAreaId(getApplicationContext()), VillageInfo.getVillageId().nId);
        mCall.enqueue(new Callback<VillageTelInfo>() {
            @Override
            public void onResponse(Call<VillageTelInfo> call, Response<VillageTelInfo> response) {
                super.onResponse(call, response);
                VillageTelInfo body = response.body();
                InitVillageTel(body != null ? body.objects : new ArrayList<VillageTelInfo.ObjectsBean>());
            }
        });
    }

    private void InitVillageTel(final List<VillageTelInfo.ObjectsBean> mTelList) {
        TelRV.setLayoutManager(new LinearLayoutManager(this));
        TelRV.addItemDecoration(new ListViewDecoration());
        mAdapter = new ContactPropertyAdapter(R.layout.item_village_tel, mTelList);
        TelRV.setAdapter(mAdapter);
        // The empty view is installed only when the response list has no entries.
        if (mAdapter.getData().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(
                    R.layout.empty_view, (ViewGroup) TelRV.getParent(), false);
            mAdapter.setEmptyView(emptyView);
        }
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Row position indexes mTelList, the same list given to the adapter.
                showCallDialog(mTelList.get(i).vcLinkTel);
            }
        });

    }

    //显示拨打外线电话窗口
    private void showCallDialog(final String vcLinkTel) {
        // A null or empty number opens no dialog.
        if (vcLinkTel == null || vcLinkTel.equals("")) {
            return;
        }
        new SweetAlertDialog(this).setTitleText("拨打电话吗？")
                .setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Closes the dialog before leaving for the dialer.
                sDialog.cancel();
                // ACTION_DIAL opens the dialer with the number filled in, and the user still
                // places the call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri
                        .parse("tel:" + vcLinkTel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }).setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.cancel();
            }
        }).show();
    }


}
