/*
 * Provides the complaint and suggestion form. On creation it loads the user's bound houses to
 * prefill the address and build a picker. On submit it checks the fields in order. With no photos
 * it sends the form at once. Otherwise each photo is compressed with Luban, an upload token is
 * fetched, and each file is uploaded to Qiniu. The returned keys are joined into vcPicUrl before
 * the form is sent. photoPaths is shared by the picker result handler, the photo grid adapter and
 * the upload steps. A successful submission posts EventBus message 100022.
 */
package cn.calvarex.mobile.smart.community.fragment.propertyfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.ComplaintsAddPicAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.GetBindVillageInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bigkoo.pickerview.OptionsPickerView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 投诉与建议Fragment
 */

public class ComplaintsFragment extends BaseFragment{
    private View mView;
    @BindView(R.id.suggestions_address_rl)
    RelativeLayout suggestionsAddressRl;
    @BindView(R.id.suggestions_address)
    EditText suggestionsAddress;
    @BindView(R.id.suggestions_user)
    EditText suggestionsUser;
    @BindView(R.id.suggestions_tel)
    EditText suggestionsTel;
    @BindView(R.id.suggestions_detail)
    EditText suggestionsDetail;
    @BindView(R.id.suggestions_rv)
    RecyclerView suggestionsRv;
    @BindView(R.id.suggestions_btn)
    Button suggestionsBtn;
    @OnClick({R.id.suggestions_btn})
    public void OnClick(View view) {
        // The first empty or short field shows its toast and stops the check. The detail needs at
        // least 2 characters, so "a" is rejected and "ab" passes.
        switch (view.getId()){
            case R.id.suggestions_btn:
                if(TextUtils.isEmpty(suggestionsAddress.getText().toString())){
                    ToastUtils.showToast(getActivity(),"请输入物业地址");
                }else if (TextUtils.isEmpty(suggestionsUser.getText().toString())){
                    ToastUtils.showToast(getActivity(),"请输入联系人");
                }else if (TextUtils.isEmpty(suggestionsTel.getText().toString())){
                    ToastUtils.showToast(getActivity(),"请填写正确的联系电话");
                }else if(suggestionsDetail.getText().length() < 2){
                    ToastUtils.showToast(getActivity(),"亲,多打点字");
                }else {
                    // Without photos vcPicUrl keeps its value and no upload happens. With photos,
                    // submission waits for compression and upload to finish.
                    if(photoPaths.size() == 0){
                        submitSuggestion();
                    } else {
                        compressPic(photoPaths);
                    }
                }
                break;
        }
    }
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Labels parallel to mBindVillageList by index, so one picker index selects both a label and
     * its house ids.
     */
    private ArrayList<String> AddressDate;
    private List<GetBindVillageInfo.ObjectsBean> mBindVillageList;
    private int nvillage;//小区编号
    private int nHouseId;//房屋编号
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_complaints,null);
        unbinder = ButterKnife.bind(this, mView);
        // initView must run first: it creates photoPaths and the grid adapter that share one list.
        initView();
        InitBindVillageInfo();
        return mView;
    }
    private void InitBindVillageInfo(){
        DialogShow.showRoundProcessDialog(getActivity());
        Call<GetBindVillageInfo> mCall = HttpUtils.getInstance()
                .getBindVillageInfo(VillageInfo.getAreaId(getActivity()),VillageInfo.getVillageId().nId);
        mCall.enqueue(new Callback<GetBindVillageInfo>() {
            @Override
            public void onResponse(Call<GetBindVillageInfo> call, Response<GetBindVillageInfo> response) {
                super.onResponse(call, response);
                // unbind clears the bound fields, so null here means the view was destroyed before
                // the reply arrived.
                if (suggestionsAddress == null) {
                    DialogShow.closeDialog();
                    return;
                }
                if (response.body() != null && !response.body().objects.isEmpty()){
                    mBindVillageList = response.body().objects;
                    // The first bound house is the default, matching picker selection 0 set in
                    // InitPicker.
                    nvillage = mBindVillageList.get(0).nVillageId;
                    nHouseId = mBindVillageList.get(0).houseId;
                    AddressDate = new ArrayList<>();
                    for (int i=0 ; i<response.body().objects.size();i++){
                        // Each label joins the village name and the three flag parts with no
                        // separator. Example: "Garden" + "3" + "2" + "101" gives "Garden32101".
                        AddressDate.add(response.body().objects.get(i).vcVillageName
                                + response.body().objects.get(i).vcflag1
                                + response.body().objects.get(i).vcflag2
                                + response.body().objects.get(i).vcflag3);
                    }
                    InitPicker();
                    suggestionsAddress.setText(AddressDate.get(0).toString());
                }
                DialogShow.closeDialog();
            }
        });
    }
    private void InitPicker(){
        // Only options1 is used, because the picker gets a single list.
        pvNoLinkOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                suggestionsAddress.setText(AddressDate.get(options1).toString());
                nvillage = mBindVillageList.get(options1).nVillageId;
                nHouseId = mBindVillageList.get(options1).houseId;
            }
        }).build();
        pvNoLinkOptions.setPicker(AddressDate);
        pvNoLinkOptions.setSelectOptions(0);
    }
    ComplaintsAddPicAdapter addPicAdapter;
    private void initView() {
        photoPaths = new ArrayList<>();
        // The photo grid has 4 columns.
        suggestionsRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The adapter receives the same photoPaths list that onActivityResult later fills.
        addPicAdapter = new ComplaintsAddPicAdapter(getContext(), photoPaths);
        suggestionsRv.setAdapter(addPicAdapter);
    }
    /**
     * 1.压缩图片
     *压缩完成获取到本地的文件集合
     */
    private void compressPic(final ArrayList<String> photoPaths) {
        DialogShow.showRoundProcessDialog(getActivity());
        final List<File> uploadImages = new ArrayList<File>();
        // Compressions can finish in any order. Each result goes into the slot of its photo's
        // position, while uploadImages only counts completions. Example: with 3 photos, if the
        // second finishes first it lands in slot 1. The third completion, in any slot, makes the
        // count 3 and passes the array in original order to the token request.
        final File[] compressedImages = new File[photoPaths.size()];
        int index = 0;
        for (final String pathPic: photoPaths) {
            final int position = index++;
            //使用鲁班进行压缩图片
            Luban.get(getActivity())
                    .load(new File(pathPic))
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file) {
                            // Prints the compressed size in whole kilobytes; 2500 bytes prints 2.
                            long length = file.length() / 1024;
                            System.out.println(length);
                            uploadImages.add(file);
                            compressedImages[position] = file;
                            if(uploadImages.size() == photoPaths.size()){
                                getTokenFromNet(Arrays.asList(compressedImages));
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // An error closes the dialog, but other compressions keep running. The
                            // completion count then stays below the total, so no token is
                            // requested.
                            DialogShow.closeDialog();
                            ToastUtils.showToast(getActivity(),"图片压缩失败");
                        }
                    }).launch();
        }
    }

    private String token;
    /**
     * 2：从网络获取到token，获取到token以后，将文件集合传递到七牛云进行上传
     */
    public void getTokenFromNet(final List<File> uploadImages) {
        Call<TokenInfo> uploadImagesTocken = HttpUtils.getInstance()
                .getUploadImagesTocken();
        uploadImagesTocken.enqueue(new Callback<TokenInfo>() {
            @Override
            public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    return;
                }
                // The token is kept in a field because pushPicToQiniu reads it for every put call.
                token = response.body().token;
                pushPicToQiniu(uploadImages);
            }
        });
    }
    private String vcPicUrl = "";
    private StringBuilder stringBuilder;
    /**
     * 3：将文件集合上传到七牛云
     */
    private void pushPicToQiniu(final List<File> uploadImages) {
        UploadManager uploadManager = App.getInstance().getUploadManager();
        //同时上传这一批次图片的目录（可无）
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        final String date = sdf.format(new Date());
        stringBuilder = new StringBuilder();
        final List<String> photoKeys = new ArrayList<>();
        for (int i = 0; i < uploadImages.size(); i++) {
            File data = uploadImages.get(i);
            // The file name comes from the original path at the same index; uploadImages keeps
            // the order of photoPaths because each compressed file is stored at its photo's index.
            String photoPath = photoPaths.get(i);
            String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
            //图片的名称（可无）
            String key = "/ueditor/jsp/upload/image/" + date + "/" + fileName;
            uploadManager.put(data, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    if (info.isOK()) {
                        //图片上传成功的话，将key值（图片地址）返回储存
                        photoKeys.add(key);
                        // The form is submitted only once the number of successful uploads equals
                        // the number of photos. Any failed upload keeps the count below that.
                        if (photoKeys.size() == photoPaths.size()) {
                            //将存有所有图片的key的集合拼接成用逗号分隔的格式
                            for (String photoKey : photoKeys) {
                                // Example: keys k1 then k2 give "k1,k2".
                                if (stringBuilder.length() == 0) {
                                    stringBuilder.append(photoKey);
                                } else {
                                    stringBuilder.append("," + photoKey);
                                }
                            }
                            vcPicUrl = stringBuilder.toString();
                            submitSuggestion();
                            DialogShow.closeDialog();
                        }
                    } else {
                        Log.i("qiniu", "Upload Fail");
                        DialogShow.closeDialog();
                        ToastUtils.showToast(getActivity(),"图片上传失败");
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                }
            }, null);
        }
    }
    private void submitSuggestion(){
        // vcPicUrl starts as "", which is the value sent when no photos were uploaded.
        Call<ServerResponse> mCall = HttpUtils.getInstance()
                .submitSuggestion(VillageInfo.getVillageId().nId,
                        suggestionsAddress.getText().toString(),//地址
                        suggestionsUser.getText().toString(),//联系人
                        suggestionsTel.getText().toString(),//电话
                        suggestionsDetail.getText().toString(),//内容
                        vcPicUrl,//图片
                        0
                );
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // On a 2xx reply the server's message is shown, then 100022 is posted so
                // subscribers can reload their data.
                if (response.isSuccessful()){
                    ToastUtils.showToast(getActivity(),response.body().getVcRes());
                    Message msg = Message.obtain();
                    msg.what = 100022;
                    EventBus.getDefault().post(msg);//通过EventBus通知刷新数据
                }
            }
        });
    }
    private ArrayList<String> photoPaths;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            // Request 233 appends the chosen photos. Request 666 replaces the list. Example: with
            // 2 photos, 233 returning 1 more gives 3, while 666 returning 1 gives 1.
            if (requestCode == 233 || requestCode == 666) {
                if (data != null) {
                    List<String> photos = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS");
                    if (requestCode == 666) {
                        photoPaths.clear();
                    }
                    if (photos != null) {
                        photoPaths.addAll(photos);
                    }
                    // The adapter gets the same list again and a full redraw.
                    addPicAdapter.setData(photoPaths);
                    addPicAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound views, which lets the address callback detect a destroyed view.
        unbinder.unbind();
    }
}
