/*
 * Lets a resident pick one of the houses bound in the current village, see the first outstanding
 * property charge for it, and pay that charge. onCreate binds views and requests the bound-house
 * list. Its reply fills the address labels and picker, selects the first house and requests that
 * house's charges, and each picker choice requests charges again. The charge reply sets isPay and
 * chargeId, which the pay button reads; a successful payment reloads the house list and therefore
 * the charge. nhouseId is also passed to the payment-history screen, and one progress dialog spans
 * each request chain.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.GetBindVillageInfo;
import cn.calvarex.mobile.smart.community.model.GetVillageCharge;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * desc： 物业缴费
 */

public class PropertyPaymentActivity extends BaseActivity {

    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.property_payment_address)
    TextView propertyPaymentAddress;
    @BindView(R.id.property_payment_name)
    TextView propertyPaymentName;
    @BindView(R.id.property_payment_count)
    TextView propertyPaymentCount;
    @BindView(R.id.property_payment_start_time)
    TextView propertyPaymentStartTime;
    @BindView(R.id.property_payment_stop_time)
    TextView propertyPaymentStopTime;
    @BindView(R.id.property_payment_btn)
    Button propertyPaymentBtn;
    @BindView(R.id.property_payment_user)
    TextView propertyPaymentUser;

    /**
     * Built only after a non-empty house list arrives and stays null otherwise, which is why the
     * address click checks for null.
     */
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Display labels, index-aligned with mBindVillageList so that a picker index maps to the same
     * house in both lists.
     */
    private ArrayList<String> AddressDate;
    private List<GetBindVillageInfo.ObjectsBean> mBindVillageList;
    /**
     * nhouseId is the selected house and stays 0 until a list arrives; chargeId is the first
     * charge of that house and is meaningful only while isPay is true.
     */
    private int nhouseId, chargeId;
    /**
     * True only when the most recent charge reply held at least one charge.
     */
    private boolean isPay = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_payment);
        ButterKnife.bind(this);
        InitTitle();
        InitBindVillageInfo();
    }


    /**
     * One handler serves all four ids and chooses the action by view id.
     */
    @OnClick({R.id.in_back, R.id.in_right_title,R.id.property_payment_select_address,R.id.property_payment_btn})
    public void OnClick(View v) {
        Intent mIntent=null;
        switch (v.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                //缴费记录
                mIntent = new Intent(this, HistoryChargedActivity.class);
                // Sends nhouseId as it stands, which is 0 if no house list has arrived yet.
                mIntent.putExtra("nhouseId", nhouseId);
                startActivity(mIntent);
                break;
            case R.id.property_payment_select_address:
                // 没有绑定房屋时选择器尚未创建
                if (pvNoLinkOptions != null) {
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.property_payment_btn:
                // Payment is attempted only when the last charge reply held a charge; otherwise a
                // message says there is nothing to pay.
                if (isPay) {
                    //进行缴费
                    payVillageCharge();
                } else {
                    ToastUtils.showToast(this, "暂无可缴的费用");
                }

                break;
        }
    }

    private void InitTitle() {
        inCenterTitle.setText("物业付费");
        inRightTitle.setText("付费记录");
        inCenterTitle.setVisibility(View.VISIBLE);
        inRightTitle.setVisibility(View.VISIBLE);
    }


    private void InitBindVillageInfo() {

        // Skipped when a dialog is already open, so chained requests share one dialog rather than
        // stacking several.
        if (!DialogShow.isShow()) {
            DialogShow.showRoundProcessDialog(this);
        }

        // Asks for the houses bound to the stored area and village; the reply drives everything
        // else on the screen.
        Call<GetBindVillageInfo> mCall = HttpUtils.getInstance().getBindVillageInfo(VillageInfo.getAreaId(getApplicationContext()),
                VillageInfo.getVillageId().nId);

        mCall.enqueue(new Callback<GetBindVillageInfo>() {
            @Override
            public void onResponse(Call<GetBindVillageInfo> call, Response<GetBindVillageInfo> response) {
                super.onResponse(call, response);
                // With an empty list the dialog is closed here, and the picker and fields stay
                // unset; otherwise InitVillageCharge takes over and closes it.
                if (!response.body().objects.isEmpty()) {
                    AddressDate = new ArrayList<>();
                    mBindVillageList = response.body().objects;
                    for (int i = 0; i < response.body().objects.size(); i++) {
                        // Each label is the village name followed by vcflag1 to vcflag3 with no
                        // separator; for example, the parts "V", "1", "2", "3" give "V123".
                        AddressDate.add(response.body().objects.get(i).vcVillageName + response.body().objects.get(i).vcflag1 +
                                response.body().objects.get(i).vcflag2 + response.body().objects.get(i).vcflag3);
                    }
                    // The picker needs AddressDate filled first, since setPicker reads it.
                    InitPicker();
                    // The first house is shown and charged by default, matching
                    // setSelectOptions(0) in InitPicker.
                    propertyPaymentAddress.setText(AddressDate.get(0).toString());
                    nhouseId = response.body().objects.get(0).houseId;
                    // The dialog is left open here; the charge reply closes it.
                    InitVillageCharge(nhouseId);
                } else {
                    DialogShow.closeDialog();
                }
            }
        });
    }

    //初始化地址弹出框
    private void InitPicker() {
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                propertyPaymentAddress.setText(AddressDate.get(options1).toString());
                nhouseId = mBindVillageList.get(options1).houseId;
                InitVillageCharge(nhouseId);
            }
        }).build();

        pvNoLinkOptions.setPicker(AddressDate);
        // Starts on the first entry so the picker agrees with the house already shown.
        pvNoLinkOptions.setSelectOptions(0);
    }

    private void InitVillageCharge(int houseId) {

        // Opened only when no dialog is already showing, for example on a picker choice made after
        // the first load.
        if (!DialogShow.isShow()) {
            DialogShow.showRoundProcessDialog(this);
        }


        Call<GetVillageCharge> mCall = HttpUtils.getInstance().getVillageCharge(houseId);
        mCall.enqueue(new Callback<GetVillageCharge>() {
            @Override
            public void onResponse(Call<GetVillageCharge> call, Response<GetVillageCharge> response) {
                super.onResponse(call, response);
                // Only the first charge is shown and payable; any later entries in the list are
                // ignored.
                if (!response.body().objects.isEmpty()) {
                    isPay = true;
                    chargeId = response.body().objects.get(0).nid;
                    // Adding "" turns each value into text, so a null field appears as "null".
                    propertyPaymentStartTime.setText(response.body().objects.get(0).dtBegin + "");
                    propertyPaymentStopTime.setText(response.body().objects.get(0).dtEnd + "");
                    propertyPaymentName.setText(response.body().objects.get(0).vcFeeItemName + "");
                    propertyPaymentCount.setText(response.body().objects.get(0).mFee + "");
                } else {

                    // With no charge, the fields show a notice and the pay button only shows a
                    // message.
                    isPay = false;
                    propertyPaymentStartTime.setText("该房间无相应的物业费用");
                    propertyPaymentStopTime.setText("该房间无相应的物业费用");
                    propertyPaymentName.setText("该房间无相应的物业费用");
                    propertyPaymentCount.setText("该房间无相应的物业费用");

                }
                // Closed on both branches, ending the chain started in InitBindVillageInfo or a
                // picker choice.
                DialogShow.closeDialog();
            }
        });
    }

    private void payVillageCharge() {

        // Shown without the isShow check used by the loading requests.
        DialogShow.showRoundProcessDialog(this);
        // Pays the charge remembered from the last charge reply, using chargeId.
        Call<ServerResponse> mCall = HttpUtils.getInstance().payVillageCharge(chargeId);

        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // On success the whole house list is reloaded, which resets the selection to the
                // first house and refreshes its charge.
                if (response.body().isSuccess()) {
                    InitBindVillageInfo();
                }

                // The server's message is shown whether the payment succeeded or not.
                ToastUtils.showToast(PropertyPaymentActivity.this, response.body().getVcRes());
            }
        });
    }
}
