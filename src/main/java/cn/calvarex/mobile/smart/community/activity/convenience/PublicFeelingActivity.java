/*
 * A form for submitting a new public-feeling appeal with optional photos. onCreate binds the
 * views, sets the titles, creates the four-column photo grid and fetches the appeal types that
 * fill the type picker. On submit, a logged-in user's fields are checked in order. With no photos
 * the appeal is sent at once; otherwise each photo is compressed, an upload token is fetched,
 * every file is uploaded, and the uploaded keys, joined by commas, are sent with the appeal.
 * Photos picked elsewhere come back through onActivityResult into photoPaths, the same list the
 * grid adapter shows.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.convenienceadapter.PublicFeelingAddPicAdapter;
import cn.calvarex.mobile.smart.community.model.ActionTypAndDeptInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.PhoneFormatCheckUtils;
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

public class PublicFeelingActivity extends BaseActivity {
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.public_felling_theme)
    EditText publicFellingTheme;
    @BindView(R.id.business_licence)
    TextView businessLicence;
    @BindView(R.id.in_left_img)
    ImageButton inLeftImg;
    @BindView(R.id.add_card_photo)
    RecyclerView addCardPhoto;
    @BindView(R.id.public_felling_address)
    EditText publicFellingAddress;
    @BindView(R.id.public_felling_user)
    EditText publicFellingUser;
    @BindView(R.id.public_felling_tel)
    EditText publicFellingTel;
    @BindView(R.id.public_felling_detail)
    EditText publicFellingDetail;
    @BindView(R.id.public_felling_btn)
    Button publicFellingBtn;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    /**
     * Display names of the appeal types, index-aligned with mTypeBean so one picker index selects
     * both the name and its id.
     */
    private ArrayList<String> AppealDate = new ArrayList<>();
    private OptionsPickerView pvNoLinkOptions;
    @BindView(R.id.public_felling_appeal)
    TextView publicFellingAppeal;
    private String vcTitle;
    private String vcAddr;
    private String vcUserName;
    private String vcTel;
    private String vcContent;
    /**
     * -1 means no type has been confirmed in the picker; submission is refused until the picker
     * sets a real id.
     */
    private int nTypeId = -1;
    private String token;
    /**
     * The same list object is handed to the adapter, and onActivityResult changes it in place.
     */
    private ArrayList<String> photoPaths;
    private PublicFeelingAddPicAdapter addPicAdapter;
    private StringBuilder stringBuilder;
    /**
     * Stays empty when no photos are sent; otherwise it holds the comma-joined upload keys.
     */
    private String vcPicUrl = "";
    private List<ActionTypAndDeptInfo.ObjectBean.TypesMapBean> mTypeBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_feeling);
        ButterKnife.bind(this);
        InitTitle();
        initView();
        GetActionTypeDept();
    }

    @OnClick({R.id.in_back, R.id.in_right_title, R.id.public_felling_appeal, R.id.public_felling_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                if (App.LoginState) {
                    startActivity(new Intent(this, MyPublicFeelingActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.public_felling_appeal:
                // The picker is built only after a non-empty type list arrives, so an empty list
                // means there is no picker to show.
                if (AppealDate.size() != 0) {
                    pvNoLinkOptions.show();
                }

                break;
            case R.id.public_felling_btn:
                // All fields are read before the login check, so the values sent are those on
                // screen when the button was pressed.
                vcTitle = publicFellingTheme.getText().toString();
                vcAddr = publicFellingAddress.getText().toString();
                vcUserName = publicFellingUser.getText().toString();
                vcTel = publicFellingTel.getText().toString();
                vcContent = publicFellingDetail.getText().toString();
                if (App.LoginState) {
                    // Only the first failing check shows its toast; the phone number must pass
                    // isChinaPhoneLegal rather than just be non-empty.
                    if (nTypeId == -1) {
                        ToastUtils.showToast(getApplicationContext(), "请选择诉求类别");
                    } else if (vcTitle.length() == 0) {
                        ToastUtils.showToast(getApplicationContext(), "请填写主题");
                    } else if (vcAddr.length() == 0) {
                        ToastUtils.showToast(getApplicationContext(), "请填写事发地点");
                    } else if (vcUserName.length() == 0) {
                        ToastUtils.showToast(getApplicationContext(), "请填写用户姓名");
                    } else if (!PhoneFormatCheckUtils.isChinaPhoneLegal(vcTel)) {
                        ToastUtils.showToast(getApplicationContext(), "请填写电话号码");
                    } else if (vcContent.length() == 0) {
                        ToastUtils.showToast(getApplicationContext(), "请填写详细描述");
                    } else if (photoPaths.size() == 0) {
                        // With no photos the appeal is sent straight away, with vcPicUrl still
                        // empty.
                        submitPublicFeeling();
                    } else {
                        compressPic(photoPaths);
                    }

                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }


                break;
            default:
                break;
        }
    }

    private void InitTitle() {
        inLeftText.setText("民情民意");
        inCenterTitle.setText("我的建议");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void initView() {
        photoPaths = new ArrayList<>();
        // Four photo cells per row.
        addCardPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        addPicAdapter = new PublicFeelingAddPicAdapter(this, photoPaths);
        addCardPhoto.setAdapter(addPicAdapter);
    }

    private void GetActionTypeDept() {
        // The dialog is closed in the callback even when the type list comes back empty.
        DialogShow.showRoundProcessDialog(this);
        Call<ActionTypAndDeptInfo> mCall = HttpUtils.getInstance().GetActionTypeDept();
        mCall.enqueue(new Callback<ActionTypAndDeptInfo>() {
            @Override
            public void onResponse(Call<ActionTypAndDeptInfo> call, Response<ActionTypAndDeptInfo> response) {
                super.onResponse(call, response);
                // Types are stored in server order and their names are copied at the same indexes,
                // so both lists match; then the picker is built from the names.
                if (!response.body().object.typesMap.isEmpty()) {
                    mTypeBean = response.body().object.typesMap;
                    AppealDate = new ArrayList<>();
                    for (int i = 0; i < response.body().object.typesMap.size(); i++) {
                        AppealDate.add(response.body().object.typesMap.get(i).vcType);
                    }
                    InitPicker();
                }
                DialogShow.closeDialog();
            }
        });
    }

    private void InitPicker() {
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists: e.g. choosing the third entry shows AppealDate[2]
                // and stores mTypeBean[2].nId.
                publicFellingAppeal.setText(AppealDate.get(options1).toString());
                nTypeId = mTypeBean.get(options1).nId;
            }
        }).build();
        pvNoLinkOptions.setPicker(AppealDate);
        // The first entry is only preselected in the wheel; nTypeId changes only when the user
        // confirms a choice.
        pvNoLinkOptions.setSelectOptions(0);
    }

    /**
     * Each photo is compressed on its own asynchronous task, and each finished file is stored at
     * its photo's index. The task whose success brings the count up to the number of photos
     * starts the token request, e.g. with three photos only the third success calls
     * getTokenFromNet.
     */
    private void compressPic(final ArrayList<String> photoPaths) {
        DialogShow.showRoundProcessDialog(this);
        final List<File> uploadImages = new ArrayList<>();
        final int[] done = {0};
        for (int i = 0; i < photoPaths.size(); i++) {
            uploadImages.add(null);
        }
        for (int i = 0; i < photoPaths.size(); i++) {
            final String pathPic = photoPaths.get(i);
            final int index = i;
            Luban.get(this).load(new File(pathPic)).putGear(1).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // The compressed size in kilobytes, from integer division, e.g. 2600 bytes
                    // prints 2.
                    long length = file.length() / 1024;// 大小为KB
                    System.out.println(length);
                    uploadImages.set(index, file);
                    done[0]++;
                    if (done[0] == photoPaths.size()) {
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


    public void getTokenFromNet(final List<File> uploadImages) {
        Call<TokenInfo> uploadImagesTocken = HttpUtils.getInstance().getUploadImagesTocken();
        uploadImagesTocken.enqueue(new Callback<TokenInfo>() {
            @Override
            public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
                super.onResponse(call, response);
                // The token is kept in a field because pushPicToQiniu reads it from there for
                // every put.
                token = response.body().token;
                pushPicToQiniu(uploadImages);
            }
        });
    }

    /**
     * Each file is stored under a key made of a fixed prefix, today's yyyyMMdd folder and the file
     * name cut after the last slash of photoPaths at the same index. For example, a path ending in
     * "/a.jpg" gives a key ending in "/a.jpg" inside that day's folder.
     */
    private void pushPicToQiniu(List<File> uploadImages) {
        UploadManager uploadManager = App.getInstance().getUploadManager();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());
        // A new builder for each upload batch, so keys from an earlier attempt are not carried
        // over.
        stringBuilder = new StringBuilder();
        final List<String> photoKeys = new ArrayList<>();
        for (int i = 0; i < uploadImages.size(); i++) {
            File data = uploadImages.get(i);
            String fileName = photoPaths.get(i).substring(photoPaths.get(i).lastIndexOf("/") + 1);
            final String key = "/ueditor/jsp/upload/image/" + date + "/" + fileName;
            uploadManager.put(data, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    if (info.isOK()) {
                        photoKeys.add(key);
                        // Once every photo has uploaded, the keys are joined with commas in
                        // completion order, e.g. k1 and k2 give "k1,k2", and the appeal is then
                        // submitted.
                        if (photoKeys.size() == photoPaths.size()) {
                            for (String photoKey : photoKeys) {
                                if (stringBuilder.length() == 0) {
                                    stringBuilder.append(photoKey);
                                } else {
                                    stringBuilder.append("," + photoKey);
                                }
                            }
                            vcPicUrl = stringBuilder.toString();
                            submitPublicFeeling();
                            DialogShow.closeDialog();
                        }
                    } else {
                        // A failed upload adds no key, so the batch is submitted only when every
                        // file succeeds.
                        Log.i("qiniu", "Upload Fail");
                        DialogShow.closeDialog();
                        ToastUtils.showToast(getApplicationContext(), "图片上传失败");
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                }
            }, null);
        }
    }

    private void submitPublicFeeling() {
        // Sends the form values read at button time together with vcPicUrl, which is empty when no
        // photos were sent.
        Call<ServerResponse> mCall = HttpUtils.getInstance().SubmitAction(vcUserName, nTypeId, vcTitle, vcContent, vcAddr, vcPicUrl, vcTel);
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // The server's message is always shown, and only an nRes of 1 closes the form.
                ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());
                if (response.body().getnRes() == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Results with request code 233 add the returned photos to the list, while 666 first
            // clears it so the returned set replaces it. The adapter is then refreshed either way.
            if (requestCode == 233 || requestCode == 666) {
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (requestCode == 666) {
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
