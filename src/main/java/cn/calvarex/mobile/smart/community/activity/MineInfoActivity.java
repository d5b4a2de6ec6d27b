/*
 * Lets the user view and edit their profile: nickname, name, sex, birthday, sub-area, memo and
 * face picture. On creation it fetches the profile and fills the views. Taps open either an
 * in-place picker (sex, birthday) or another activity whose result comes back through
 * onActivityResult. Saving runs a chain of async steps: if a photo was picked, it is compressed,
 * an upload token is fetched and the file is put to Qiniu storage, and only then is the profile
 * sent with the resulting key; without a photo the profile is sent at once. Each failure branch in
 * this chain closes the progress dialog opened by the save tap.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.MoreNewsSubAreaInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.model.UserInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.format.FormatUtils;
import cn.calvarex.mobile.smart.community.utils.image.UriImagePathUtils;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;
import cn.calvarex.mobile.smart.community.view.dialog.message.MessageDialogInterface;
import cn.calvarex.mobile.smart.community.view.dialog.message.MessageDialogUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineInfoActivity extends BaseActivity {

    @BindView(R.id.mine_info_sex)
    TextView sexText;
    @BindView(R.id.mine_info_name)
    TextView nameText;
    @BindView(R.id.mine_info_nick_name)
    TextView nickNameText;
    @BindView(R.id.mine_info_memo)
    TextView mineInfoMemo;
    @BindView(R.id.mine_info_birthday)
    TextView birthdayText;
    @BindView(R.id.mine_info_address)
    TextView mineInfoAddress;
    @BindView(R.id.mine_info_face)
    CircleImageView faceImage;
    @BindView(R.id.mine_info_address_ll)
    LinearLayout mineInfoAddressLl;

    /**
     * Starts at the current date and is reset to the loaded birthday and then to each picked date,
     * so the date picker opens on the last known birthday, or today if there is none.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Request codes that tell the editor results apart in onActivityResult.
     */
    private static int TO_EDIT_NICK_NAME = 2;
    private static int TO_EDIT_USER_NAME = 3;
    private static int TO_EDIT_USER_MEMO = 4;
    private static int TO_EDIT_USER_ADDRESS = 5;

    /**
     * Set only when the memo editor returns a result; until then uploadUserInfo sends it as null.
     */
    private String vcMemo;
    /**
     * The loaded profile. It stays null until loadUserInfo succeeds, and uploadUserInfo will not
     * send without it because it supplies the sub-area id.
     */
    private UserInfo.ObjectBean userInfoObjectbean;

    /**
     * Comma-joined Qiniu keys of the uploaded pictures; it stays null when no photo was picked and
     * is sent as is.
     */
    private String vcPicUrl;

    /**
     * Rebuilt at the start of each upload round.
     */
    private StringBuilder stringBuilder;
    /**
     * Upload token from the last getTokenFromNet response, read by pushPicToQiniu.
     */
    private String token;
    private String picPath;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        ButterKnife.bind(this);
        showTopbarLeft(null);
        showTopbarRight("保存");
        showTopbarTitle("个人资料");
        loadUserInfo();
    }

    private void loadUserInfo() {
        DialogShow.showRoundProcessDialog(this);
        HttpUtils.getInstance().getUserInfo(App.mNareaId).enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                super.onResponse(call, response);
                DialogShow.closeDialog();
                // The body is read only when issuccess is set; a failed load leaves
                // userInfoObjectbean null.
                if (issuccess) {
                    userInfoObjectbean = response.body().getObject();
                    initializeView(userInfoObjectbean);
                }
            }
        });

    }

    private void initializeView(UserInfo.ObjectBean userInfo) {
        sexText.setText(userInfo.getVcSex());
        nameText.setText(userInfo.getVcName());
        nickNameText.setText(userInfo.getNickname());
        mineInfoMemo.setText(userInfo.getVcMemo());
        mineInfoAddress.setText(userInfo.getVcSubArea());
        // The face is loaded only for a non-empty head URL; a failed load shows the usernopic
        // image.
        if (!userInfo.getHeadUrl().isEmpty()) {
            Picasso.with(this).load(userInfo.getHeadUrl()).error(R.mipmap.usernopic).into(faceImage);
        }
        if (userInfo.getDtBirthday() != null) {
            // Keeps the picker's starting date in step with the loaded birthday.
            calendar.setTime(userInfo.getDtBirthday());
            birthdayText.setText(FormatUtils.formatDate(userInfo.getDtBirthday(), "yyyy-MM-dd"));
        }
    }

    /**
     * Paths chosen in the photo picker; a non-empty list on save sends the save down the
     * compress-and-upload route.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();

    @OnClick({R.id.topbar_left, R.id.topbar_right, R.id.mine_info_nick_name_layout, R.id.mine_info_name_layout, R.id.mine_info_sex_layout, R.id.mine_info_birthday_layout, R.id.mine_info_address_ll, R.id.mine_info_memo_layout, R.id.mine_info_face})
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.mine_info_face://点击头像
                // Allows one photo, with the camera and without a preview; the chosen path comes
                // back to onActivityResult under PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(MineInfoActivity.this, PhotoPicker.REQUEST_CODE);


                break;

            case R.id.mine_info_nick_name_layout://点击昵称
                intent.setClass(this, MineInfoEditActivity.class);
                // The editor gets the current trimmed text and returns the edited value in the
                // "data" extra.
                intent.putExtra("data", getText(nickNameText));
                startActivityForResult(intent, TO_EDIT_NICK_NAME);
                break;
            case R.id.mine_info_name_layout://点击姓名
                intent.setClass(this, MineInfoEditActivity.class);
                intent.putExtra("data", getText(nameText));
                startActivityForResult(intent, TO_EDIT_USER_NAME);

                break;
            case R.id.mine_info_sex_layout:
                showSexPicker();
                break;
            case R.id.mine_info_birthday_layout:
                showDatePicker();
                break;
            case R.id.mine_info_address_ll:
                intent.setClass(this, SelectSubareaEditActivity.class);
                startActivityForResult(intent, TO_EDIT_USER_ADDRESS);
                break;
            case R.id.mine_info_memo_layout:
                intent.setClass(this, MineInfoEditActivity.class);
                // A true mode makes the editor multi-line for the memo.
                intent.putExtra("mode", true);
                // userInfoObjectbean is null until loadUserInfo succeeds; the editor then opens empty.
                intent.putExtra("data", userInfoObjectbean != null ? userInfoObjectbean.getVcMemo() : "");
                startActivityForResult(intent, TO_EDIT_USER_MEMO);
                break;
            case R.id.topbar_left:
                finish();
                break;
            case R.id.topbar_right:
                DialogShow.showRoundProcessDialog(this);
                // The dialog opened here stays up until the final update callback or a failing
                // step closes it.
                if (photoPaths.size() != 0) {
                    compressPic(photoPaths);
                } else {
                    uploadUserInfo();
                }
                break;
            default:
                break;
        }
    }

    //压缩图片
    private void compressPic(final ArrayList<String> photoPaths) {
        // Compression runs asynchronously for each file. The token is requested only once every
        // path has a compressed file; with one picked photo, the first onSuccess triggers it.
        final List<File> uploadImages = new ArrayList<>();
        for (String pathPic : photoPaths) {
            Luban.get(this)
                    .load(new File(pathPic))
                    .putGear(Luban.FIRST_GEAR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The size in KB, printed to standard output only.
                            long length = file.length() / 1024;
                            System.out.println(length);
                            uploadImages.add(file);
                            if (uploadImages.size() == photoPaths.size()) {
                                getTokenFromNet(uploadImages);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed compression ends the save without sending the profile.
                            DialogShow.closeDialog();
                        }
                    }).launch();
        }
    }

    //获取七牛Token
    public void getTokenFromNet(final List<File> uploadImages) {
        Call<TokenInfo> uploadImagesTocken = HttpUtils.getInstance().getUploadImagesTocken();
        uploadImagesTocken.enqueue(new Callback<TokenInfo>() {
            @Override
            public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    return;
                }
                // Kept in a field because pushPicToQiniu passes it to every put call.
                token = response.body().token;
                pushPicToQiniu(uploadImages);
            }
        });
    }

    private void pushPicToQiniu(final List<File> uploadImages) {
        UploadManager uploadManager = App.getInstance().getUploadManager();

        // Keys are grouped under the upload day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());

        stringBuilder = new StringBuilder();
        final List<String> photoKeys = new ArrayList<>();

        for (int i = 0; i < uploadImages.size(); i++) {
            File data = uploadImages.get(i);
            String photoPath = photoPaths.get(i);

            // The key joins the fixed upload prefix, the day as yyyyMMdd and the picked file's own
            // name, so a path ending in /a.jpg gives a key ending in /<day>/a.jpg.
            String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
            String key = "/ueditor/jsp/upload/image/" + date + "/" + fileName;
            // put is asynchronous and its handler runs once per file; the last null passes no
            // extra upload options.
            uploadManager.put(data, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    if (info.isOK()) {
                        photoKeys.add(key);

                        // The keys are joined only when every picked photo has a successful key,
                        // so keys k1 and k2 become "k1,k2". With one photo, the first success
                        // completes the set and sends the profile.
                        if (photoKeys.size() == photoPaths.size()) {//当数组长度等于数量时组合返回的七牛地址
                            for (String photoKey : photoKeys) {
                                if (stringBuilder.length() == 0) {
                                    stringBuilder.append(photoKey);
                                } else {
                                    stringBuilder.append("," + photoKey);
                                }
                            }
                            vcPicUrl = stringBuilder.toString();
                            uploadUserInfo();
                        }
                    } else {
                        // A failed upload closes the dialog, and the profile is not sent.
                        Log.i("qiniu", "Upload Fail");
                        DialogShow.closeDialog();
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                }
            }, null);
        }


    }

    private void uploadUserInfo() {
        // Without the loaded profile there is no sub-area id to send, so the save ends here.
        if (userInfoObjectbean == null) {
            DialogShow.closeDialog();
            return;
        }
        // Fields are sent as the trimmed text shown on screen, with the birthday in yyyy-MM-dd
        // form; the shared callback field handles the reply.
        HttpUtils.getInstance().editUserInfo(getText(nickNameText), getText(nameText), getText(sexText), getText(birthdayText), null, vcMemo, vcPicUrl, userInfoObjectbean.getnSubAreaId()).enqueue(callback);
    }

    private void showSexPicker() {
        final List<String> sexList = new ArrayList<>();
        sexList.add("保密");
        sexList.add("男");
        sexList.add("女");
        // Picking a row only changes the shown text; the value is sent on save.
        MessageDialogUtils.showMessageDialog(MineInfoActivity.this, "性别选择", sexList, new MessageDialogInterface<String>() {
            @Override
            public String getDataItem(String data) {
                return data;
            }

            @Override
            public void onItemClick(int position) {
                sexText.setText(sexList.get(position));
            }
        });
    }

    public void showDatePicker() {

        DatePickerDialog dialog = new DatePickerDialog(MineInfoActivity.this, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // month is zero-based, so picking March 5, 2001 gives month 2 and the text
                // "2001-03-05", the same pattern initializeView uses.
                birthdayText.setText(String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after today cannot be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK) {
                if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                    if (data != null) {
                        photoPaths = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

                        // Only the first selected path is shown, which matches the picker's limit
                        // of one photo.
                        Uri uri = Uri.fromFile(new File(photoPaths.get(0)));
                        picPath = UriImagePathUtils.getPath(this, uri);

                        boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(this);
                        // Picasso is called only while the activity can still load images.
                        if (canLoadImage) {
                            Picasso.with(this).load(uri).error(R.drawable.__picker_ic_photo_black_48dp).into(faceImage);
                        }

                    }
                }
                // These extras come from the text editor ("data") and the sub-area picker
                // ("subAreadata"); each branch below uses only the one its request code expects.
                String result = data.getStringExtra("data");
                MoreNewsSubAreaInfo.ObjectsBean subAreadata = (MoreNewsSubAreaInfo.ObjectsBean) data.getSerializableExtra("subAreadata");

                if (requestCode == TO_EDIT_NICK_NAME) {
                    nickNameText.setText(result);
                } else if (requestCode == TO_EDIT_USER_NAME) {

                    nameText.setText(result);
                } else if (requestCode == TO_EDIT_USER_MEMO) {
                    mineInfoMemo.setText(result);
                    // Stored so that the edited memo is what uploadUserInfo sends.
                    vcMemo = result;
                } else if (requestCode == TO_EDIT_USER_ADDRESS) {
                    if (subAreadata != null) {
                        mineInfoAddress.setText(subAreadata.vcSubArea);
                        // Updating the bean as well as the label makes the next uploadUserInfo
                        // send the new sub-area id.
                        if (userInfoObjectbean != null) {
                            userInfoObjectbean.setnSubAreaId(subAreadata.nSubAreaId);
                            userInfoObjectbean.setVcSubArea(subAreadata.vcSubArea);
                        }
                    }
                }


            }
        }
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Shared result handler for the profile update. It closes the dialog, toasts the server's
     * message (or the HTTP message when there is no body) and leaves the screen only on success.
     */
    Callback<ServerResponse> callback = new Callback<ServerResponse>() {
        @Override
        public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
            DialogShow.closeDialog();
            if (response.body() == null) {
                ToastUtils.showToast(getApplication(), response.message());
                return;
            }
            ToastUtils.showToast(getApplication(), response.body().getVcRes());
            if (response.body().isSuccess()) {
                finish();
            }
        }
    };

    /**
     * Trims surrounding whitespace, so " Tom " is saved as "Tom".
     */
    private String getText(TextView textview) {
        return textview.getText().toString().trim();
    }

}
