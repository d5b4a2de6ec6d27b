/*
 * Collects a repair or incident report for the current village and sends it to the server; the
 * report holds a contact, phone, address, description and optional photos. Submitting checks the
 * text fields in order. With no photos it calls RepairSubmit directly. Otherwise the photos go
 * through a chain: compressPic compresses each one with Luban, getTokenFromNet fetches an upload
 * token, and pushPicToQiniu uploads each file to Qiniu. Once every upload succeeds, pushPicToQiniu
 * joins the keys into vcPicUrl and calls RepairSubmit. Photo paths arrive through onActivityResult
 * into photoPaths, a list shared with the picture adapter. The radio group sets nclass, which is
 * sent with the report.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.MaintenanceAddPicAdapter;
import cn.calvarex.mobile.smart.community.model.GetBindVillageInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bigkoo.pickerview.OptionsPickerView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 维修维护
 */

public class MaintenanceActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.maintenance_village_name)
    TextView maintenanceVillageName;
    @BindView(R.id.maintenance_personal_address)
    TextView maintenancePersonalAddress;
    @BindView(R.id.maintenance_user)
    EditText maintenanceUser;
    @BindView(R.id.maintenance_tel)
    EditText maintenanceTel;
    @BindView(R.id.maintenance_details_dialog)
    TextView maintenanceDetailsDialog;
    @BindView(R.id.maintenance_detail)
    EditText maintenanceDetail;
    @BindView(R.id.maintenance_personal_rl)
    RelativeLayout maintenancePersonalRl;
    @BindView(R.id.maintenance_public_address)
    EditText maintenancePublicAddress;
    @BindView(R.id.maintenance_public_rl)
    RelativeLayout maintenancePublicRl;
    @BindView(R.id.maintenance_btn)
    Button maintenanceBtn;
    @BindView(R.id.maintenance_rv)
    RecyclerView maintenanceRv;
    @BindView(R.id.maintenance_radio_btn_one)
    RadioButton maintenanceRadioBtnOne;
    @BindView(R.id.maintenance_radio_btn_two)
    RadioButton maintenanceRadioBtnTwo;
    @BindView(R.id.maintenance_radio_group)
    RadioGroup maintenanceRadioGroup;

    //数据
    private List<GetBindVillageInfo.ObjectsBean> mBindVillageList;
    /**
     * Built over the same photoPaths list; onActivityResult also hands that list back through
     * setData before notifying.
     */
    MaintenanceAddPicAdapter addPicAdapter;
    /**
     * Picker display strings, one per bound record, each made from vcflag1 + vcflag2 + vcflag3.
     * Index i lines up with record i in mBindVillageList.
     */
    private ArrayList<String> AddressDate;
    /**
     * Built only in InitPicker, after the bound address list has been received and found
     * non-empty.
     */
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Local paths of the chosen photos. Its size decides whether submitting uploads pictures, and
     * how many compressions and uploads must finish before the report is sent.
     */
    private ArrayList<String> photoPaths;
    /*分类0维护 1报事*/
    private int nclass = 1;
    private String vcflag1 = null;
    private String vcflag2 = null;
    private String vcflag3 = null;
    /**
     * Set only after every photo upload has succeeded; otherwise it keeps its initial value when
     * sent.
     */
    private String vcPicUrl = "";
    /**
     * Filled by getTokenFromNet and read by pushPicToQiniu for every put call.
     */
    private String token;
    /**
     * Rebuilt empty at the start of each pushPicToQiniu call, so keys from an earlier attempt are
     * not carried over.
     */
    private StringBuilder stringBuilder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        ButterKnife.bind(this);
        InitTitle();
        initView();
        InitBindVillageInfo();
    }

    @OnClick({R.id.in_back, R.id.in_right_title, R.id.maintenance_personal_rl,R.id.maintenance_details_dialog,R.id.maintenance_btn})
    public void OnClick(View view){
        switch (view.getId()){
            //返回
            case R.id.in_back:
                finish();
                break;
            //我的报修
            case R.id.in_right_title:
                startActivity(new Intent(this,MyMaintenanceActivity.class));
                break;
            //选择地址
            case R.id.maintenance_personal_rl:
                if (pvNoLinkOptions != null) {
                    pvNoLinkOptions.show();
                }
                break;
            //输入描述
            case R.id.maintenance_details_dialog:
                maintenanceDetail.setFocusable(true);
                break;
            //提交
            case R.id.maintenance_btn:
                // Checks run in the order address, contact, phone, description, and only the first
                // empty field is reported. Each check tests only whether the text is empty.
                if (TextUtils.isEmpty(maintenancePublicAddress.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入地址");
                }else {
                    if (TextUtils.isEmpty(maintenanceUser.getText().toString())) {
                        ToastUtils.showToast(getApplicationContext(), "请填写联系人");
                    }else {
                        if (TextUtils.isEmpty(maintenanceTel.getText().toString())) {
                            ToastUtils.showToast(getApplicationContext(), "请填写正确的联系电话");
                        }else {
                            if (TextUtils.isEmpty(maintenanceDetail.getText().toString())) {
                                ToastUtils.showToast(getApplicationContext(), "请填写报修详情");
                            }else {
                                //直接提交报修，不进行图片上传
                                if (photoPaths.size() == 0){
                                    RepairSubmit();
                                }else {
                                    // With photos attached, submission happens only at the end of
                                    // the compress, token and upload chain, not here.
                                    compressPic(photoPaths);
                                }

                            }
                        }
                    }
                }
                break;
        }
    }
    //Activity初始化
    private void InitTitle(){
        inCenterTitle.setText("维保维修");
        inCenterTitle.setVisibility(View.VISIBLE);
        inRightTitle.setText("我的报修");
        inRightTitle.setVisibility(View.VISIBLE);
        // VillageInfo.getVillageId() supplies the village name here, and the same record's ids at
        // submission.
        maintenanceVillageName.setText(VillageInfo.getVillageId().vcVillageName);
        maintenanceDetailsDialog.setText("描述：");
        //初始化维修维护Radio
        maintenanceRadioBtnOne.setChecked(true);
        maintenanceRadioBtnOne.setTextColor(getResources().getColor(R.color.orange));
        // Keeps the checked button orange and the other black, and sets nclass: button one gives 1
        // and button two gives 0. Button one starts checked, which matches nclass's initial value
        // of 1.
        maintenanceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.maintenance_radio_btn_one:
                        maintenanceRadioBtnOne.setTextColor(getResources().getColor(R.color.orange));
                        maintenanceRadioBtnTwo.setTextColor(getResources().getColor(R.color.black));
                        nclass = 1;
                        break;
                    case R.id.maintenance_radio_btn_two:
                        maintenanceRadioBtnOne.setTextColor(getResources().getColor(R.color.black));
                        maintenanceRadioBtnTwo.setTextColor(getResources().getColor(R.color.orange));
                        nclass = 0;
                        break;
                }
            }
        });

    }

    //获取地址信息
    private void InitBindVillageInfo(){

        DialogShow.showRoundProcessDialog(this);

        Call<GetBindVillageInfo> mCall = HttpUtils.getInstance().getBindVillageInfo(
                VillageInfo.getAreaId(getApplicationContext()),
                VillageInfo.getVillageId().nId);
        mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<GetBindVillageInfo>() {
            @Override
            public void onResponse(Call<GetBindVillageInfo> call, Response<GetBindVillageInfo> response) {
                super.onResponse(call, response);

                // On an empty list nothing is filled in and the picker is not built; only the
                // dialog is closed.
                if (!response.body().objects.isEmpty()){

                    AddressDate = new ArrayList<>();
                    mBindVillageList = response.body().objects;

                    // Each entry joins the three flags with no separator, so flags "A", "B" and
                    // "C" give "ABC".
                    for (int i = 0; i < response.body().objects.size() ; i++) {
                        AddressDate.add(response.body().objects.get(i).vcflag1
                                + response.body().objects.get(i).vcflag2
                                + response.body().objects.get(i).vcflag3);
                    }
                    InitPicker();
                    // The first address prefills both the personal and the public field, matching
                    // setSelectOptions(0) in the picker.
                    maintenancePersonalAddress.setText(AddressDate.get(0).toString());
                    maintenancePublicAddress.setText(AddressDate.get(0).toString());
                }
                DialogShow.closeDialog();
            }
        });
    }
    //初始化地址选择器
    private void InitPicker(){
        // Choosing option i copies AddressDate entry i into both address views. Only options1 is
        // read, because setPicker gets a single list.
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                maintenancePersonalAddress.setText(AddressDate.get(options1).toString());
                maintenancePublicAddress.setText(AddressDate.get(options1).toString());
            }
        }).build();

        pvNoLinkOptions.setPicker(AddressDate);
        pvNoLinkOptions.setSelectOptions(0);
    }

    //初始化内容
    private void initView(){
        photoPaths = new ArrayList<>();
        // Shows four photo thumbnails per row; the adapter reads photoPaths directly.
        maintenanceRv.setLayoutManager(new GridLayoutManager(this,4));
        addPicAdapter = new MaintenanceAddPicAdapter(this,photoPaths);
        maintenanceRv.setAdapter(addPicAdapter);
    }

    //图片压缩并取到压缩后的文件路径
    private void compressPic(final ArrayList<String> photoPaths){
        // The dialog opened here stays up through the token request and the uploads.
        DialogShow.showRoundProcessDialog(this);
        // Filled by the compression callbacks at each photo's index. The token request starts
        // when the success count reaches photoPaths.size(), so with three photos it starts on the
        // third success.
        final List<File> uploadImages = new ArrayList<>();
        final int[] done = {0};
        for (int i = 0; i < photoPaths.size(); i++) {
            uploadImages.add(null);
        }
        for (int i = 0; i < photoPaths.size(); i++) {
            final String pathPic = photoPaths.get(i);
            final int index = i;
            Luban.get(this)
                    .load(new File(pathPic))
                    .putGear(Luban.THIRD_GEAR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file) {
                            // The size in kilobytes is printed for logging only.
                            long length = file.length() / 1024;
                            System.out.println(length);
                            uploadImages.set(index, file);
                            done[0]++;
                            if ( done[0] == photoPaths.size()){
                                getTokenFromNet(uploadImages);
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            DialogShow.closeDialog();
                            ToastUtils.showToast(getApplicationContext(), "图片压缩失败");
                        }
                    }).launch();
        }
    }
    //获取图片token
    public void getTokenFromNet(final List<File> uploadImages){
        Call<TokenInfo> uploadImagesTocken = HttpUtils.getInstance().getUploadImagesTocken();
        uploadImagesTocken.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<TokenInfo>() {
            @Override
            public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
                super.onResponse(call, response);
                // The token is stored in a field before uploads start, because pushPicToQiniu
                // reads it from there.
                token = response.body().token;
                pushPicToQiniu(uploadImages);
            }
        });
    }
    private  void pushPicToQiniu(final List<File> uploadImages){
        UploadManager uploadManager = App.getInstance().getUploadManager();
        // Keys are grouped under the current date formatted as yyyyMMdd, so a photo
        // /sdcard/a/b.jpg becomes /ueditor/jsp/upload/image/<yyyyMMdd>/b.jpg.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());
        stringBuilder = new StringBuilder();
        final List<String> photoKeys = new ArrayList<>();
        for (int i = 0; i < uploadImages.size(); i++) {
            File data = uploadImages.get(i);
            // The key's file name comes from the originally selected path at index i, not from the
            // compressed file's name.
            String photoPath = photoPaths.get(i);
            // The name is everything after the last '/'. A path without '/' gives lastIndexOf -1,
            // so the whole path is used.
            String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
            String key = "/ueditor/jsp/upload/image/"+date+"/" + fileName;
            uploadManager.put(data, key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // Only successful uploads add their key; failures are logged, close
                            // the dialog and show a message.
                            // Once the count equals photoPaths.size(), the keys are joined with
                            // commas, for example k1,k2,k3, and the report is submitted.
                            if (info.isOK()){
                                photoKeys.add(key);
                                if (photoKeys.size() == photoPaths.size()){
                                    for (String photoKey : photoKeys) {
                                        // The first key goes in bare and later keys get a ','
                                        // prefix, so the result has no leading comma.
                                        if (stringBuilder.length() == 0){
                                            stringBuilder.append(photoKey);
                                        }else{
                                            stringBuilder.append("," + photoKey);
                                        }
                                    }
                                    vcPicUrl = stringBuilder.toString();
                                    RepairSubmit();
                                    // RepairSubmit finds the dialog still showing and does not
                                    // open another; the dialog is closed here right after that
                                    // request is queued.
                                    DialogShow.closeDialog();
                                }
                            }else {
                                Log.i("qiniu","Upload Fail");
                                DialogShow.closeDialog();
                                ToastUtils.showToast(getApplicationContext(), "图片上传失败");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, null);
        }
    }
    //提交报事维修
    private void RepairSubmit(){

        // Reuses the dialog left open by the photo chain; on the no-photo path this opens one.
        if (!DialogShow.isShow()){
            DialogShow.showRoundProcessDialog(this);
        }

        // Sends the area id, village id and village name from VillageInfo together with nclass,
        // the form fields and vcPicUrl. The address sent is the editable public-address field.
        Call<ServerResponse> mCall = HttpUtils.getInstance().repaireSubmit(
                VillageInfo.getVillageId().nAreaId,
                VillageInfo.getVillageId().nId,
                VillageInfo.getVillageId().vcVillageName,
                nclass,
                maintenanceTel.getText().toString(),
                maintenanceUser.getText().toString(),
                maintenanceDetail.getText().toString(),
                vcPicUrl,
                maintenancePublicAddress.getText().toString());

         mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<ServerResponse>() {
             @Override
             public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                 super.onResponse(call, response);
                 ToastUtils.showToast(getApplicationContext(),response.body().getVcRes());
                 DialogShow.closeDialog();
                 // The server message is always shown. The screen closes only when nRes is 1; any
                 // other result leaves the filled form open for another try.
                 if (response.body().getnRes() == 1){
                     finish();
                 }
             }
         });

    }

    //获取选中照片路径
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 233 or 666 are handled. 666 replaces the current photo
        // list and 233 appends to it. Both refresh the adapter even when no paths come back.
        if (resultCode == RESULT_OK) {
            if (requestCode == 233 || requestCode == 666) {
                if (data != null) {
                    List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (requestCode == 666){
                        photoPaths.clear();
                    }
                    if (photos != null) {
                        photoPaths.addAll(photos);
                    }
                    addPicAdapter.setData(photoPaths);
                    addPicAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
