/*
 * Lets a user write a text post with optional pictures for the store whose id arrives in the
 * launching intent, then submits it. Tapping the right title checks the text and shows a progress
 * dialog. It then either submits at once or runs a chain: each picked photo is compressed with
 * Luban, an upload token is fetched, and every compressed file is put to Qiniu. When all uploads
 * succeed, the joined keys become vcPicUrl and the post request is sent. Each step starts only
 * from the callback of the one before, and photoPaths is shared by the picker result, the adapter
 * and that chain.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.DynamicsAddPicAdapter;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.greenrobot.event.EventBus;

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

public class PublicationDynamics extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.publicsh_dynamics_edit)
    EditText publicshDynamicsEdit;
    @BindView(R.id.rl_add)
    RecyclerView rlAdd;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    /**
     * Read in InitTitle from the "nStoreId" extra and -1 when that extra is missing. It is sent as
     * its decimal string, so a missing id posts "-1".
     */
    private int nStoreId;
    /**
     * The same list object is handed to the adapter and read by the upload chain. InitView must
     * create it before any click or activity result touches it.
     */
    private ArrayList<String> photoPaths;
    private DynamicsAddPicAdapter addPicAdapter;
    /**
     * Comma-joined upload keys sent with the post; it stays empty when no photo is attached, so a
     * text-only post sends "".
     */
    private String vcPicUrl = "";

    /**
     * Rebuilt at the start of each upload round in pushPicToQiniu, so keys from an earlier round
     * are not joined again.
     */
    private StringBuilder stringBuilder;
    /**
     * Stored by getTokenFromNet and passed to every put in pushPicToQiniu.
     */
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publication_dynamics);
        // Binding must come before InitTitle and InitView, which both use the bound views.
        ButterKnife.bind(this);
        InitTitle();
        InitView();
    }

    @OnClick({R.id.in_back, R.id.in_right_title})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                // Empty text gets the toast and no dialog; any length of one or more goes on to
                // submit.
                if (publicshDynamicsEdit.getText().length() > 0) {
                    // The dialog stays up across the whole async chain and is closed only in the
                    // response handler of PublicshDynamics.
                    DialogShow.showRoundProcessDialog(this);
                    if (photoPaths.size() > 0) {
                        compressPic(photoPaths);
                    } else {
                        PublicshDynamics();
                    }

                } else {
                    ToastUtils.showToast(this, "亲 多打点字");
                }

                break;
        }
    }

    private void InitTitle() {
        inCenterTitle.setText("发表动态");
        inRightTitle.setText("确定");
        inRightTitle.setVisibility(View.VISIBLE);
        nStoreId = getIntent().getIntExtra("nStoreId", -1);
    }

    private void InitView() {
        photoPaths = new ArrayList<>();
        rlAdd.setLayoutManager(new GridLayoutManager(this, 4));
        addPicAdapter = new DynamicsAddPicAdapter(PublicationDynamics.this, photoPaths);
        rlAdd.setAdapter(addPicAdapter);
    }

    /**
     * Starts one Luban compression per path, and each success stores its file at its path's
     * position in the shared uploadImages list. The callback that brings the success count up to
     * the number of paths asks for the token; with three photos, only the third onSuccess calls
     * getTokenFromNet. A failed compression closes the dialog. The parameter
     * shadows the field of the same name, and the inner callbacks read the parameter.
     */
    private void compressPic(ArrayList<String> photoPaths) {
        final List<File> uploadImages = new ArrayList<>();
        final int[] compressed = {0};
        for (final String pathPic : photoPaths) {
            final int index = uploadImages.size();
            uploadImages.add(null);
            Luban.get(PublicationDynamics.this)
                    .load(new File(pathPic))                     //传人要压缩的图片
                    .putGear(3)      //设定压缩档次，三挡
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The size in kilobytes is only printed; it does not change what is
                            // uploaded.
                            long size = file.length() / 1024;
                            System.out.println(size);
                            uploadImages.set(index, file);
                            compressed[0]++;
                            if (compressed[0] == photoPaths.size()) {
                                getTokenFromNet(uploadImages);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogShow.closeDialog();
                            ToastUtils.showToast(getApplicationContext(), "图片压缩失败");
                        }
                    }).launch();    //启动压缩
        }
    }

    /**
     * Saves the token from the response and only then starts the uploads, so pushPicToQiniu always
     * runs with the token this call returned.
     */
    public void getTokenFromNet(final List<File> uploadImages) {
        Call<TokenInfo> uploadImagesTocken = HttpUtils.getInstance().getUploadImagesTocken();
        uploadImagesTocken.enqueue(new Callback<TokenInfo>() {
            @Override
            public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    ToastUtils.showToast(getApplicationContext(), "获取上传凭证失败");
                    return;
                }
                token = response.body().token;
                pushPicToQiniu(uploadImages);
            }
        });
    }

    /**
     * Builds each key from today's date and the original file name. For example,
     * "/storage/pics/cat.jpg" gives the name "cat.jpg" and the key "/ueditor/jsp/upload/image/" +
     * the yyyyMMdd date + "/cat.jpg". A path without "/" gives lastIndexOf -1, so the whole path
     * is used. The file at index i is paired with photoPaths.get(i) by position.
     */
    private void pushPicToQiniu(final List<File> uploadImages) {
        //获取UploadManager对象
        final UploadManager uploadManager = App.getInstance().getUploadManager();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());
        stringBuilder = new StringBuilder();
        final List<String> photoKeys = new ArrayList<>();
        for (int i = 0; i < uploadImages.size(); i++) {
            File data = uploadImages.get(i);
            String photoPath = photoPaths.get(i);
            String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
            String key = "/ueditor/jsp/upload/image/" + date + "/" + fileName;
            uploadManager.put(data, key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // Only successful uploads count toward photoKeys. A failed one is
                            // logged and closes the dialog, so the count cannot reach
                            // photoPaths.size() and no post is sent in that round.
                            if (info.isOK()) {
                                photoKeys.add(key);
                                // The last success joins the keys with commas in the order the
                                // uploads finished; keys a then b give "a,b".
                                if (photoKeys.size() == photoPaths.size()) {
                                    for (String photoKey : photoKeys) {
                                        if (stringBuilder.length() == 0) {
                                            stringBuilder.append(photoKey);
                                        } else {
                                            stringBuilder.append("," + photoKey);
                                        }
                                    }
                                    vcPicUrl = stringBuilder.toString();
                                    //post请求
                                    PublicshDynamics();
                                }

                            } else {
                                Log.i("qiniu", "Upload Fail");
                                DialogShow.closeDialog();
                                ToastUtils.showToast(getApplicationContext(), "图片上传失败");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, null);
        }
    }


    /**
     * Sends the store id as a string, the typed text and vcPicUrl. When nRes is 1 the dialog
     * closes, the change message is posted and the activity finishes. Any other value closes the
     * dialog and leaves the screen open. Both branches show the server's vcRes text as a toast.
     */
    private void PublicshDynamics() {

        Call<ServerResponse> call = HttpUtils.getInstance().PublicationDynamics(nStoreId + "", publicshDynamicsEdit.getText().toString(), vcPicUrl);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    ToastUtils.showToast(getApplicationContext(), "发表失败");
                    return;
                }
                if (response.body().getnRes() == 1) {
                    DialogShow.closeDialog();
                    sendMeg();
                    finish();
                    ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());
                } else {
                    DialogShow.closeDialog();
                    ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());
                }
            }
        });
    }


    /**
     * Posts an android Message with what set to 10008 on the default EventBus. Message.obtain may
     * return a pooled instance rather than a new one.
     */
    private void sendMeg() {
        Message message = Message.obtain();
        message.what = 10008;
        EventBus.getDefault().post(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only picker results that come back OK with data under request code 233 or 666.
        // Code 666 clears the list first so the picks replace it, while 233 appends them. Two
        // existing paths plus three picked under 233 give five.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666) && data != null) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (requestCode == 666) {
                photoPaths.clear();
            }
            if (photos != null) {
                photoPaths.addAll(photos);
            }
            // The adapter receives the same list again and is redrawn in full rather than per
            // item.
            addPicAdapter.setData(photoPaths);
            addPicAdapter.notifyDataSetChanged();
        }
    }


}
