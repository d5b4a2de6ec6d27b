/*
 * Lets a logged-in user write a post with a title, body text, a chosen circle and optional
 * pictures, then submit it to the server. On creation it loads the user's circles for the current
 * area into a single-level picker that sets tagTitle and oId. Sending with pictures runs a chain
 * of callbacks: Luban compresses each picture, and when all have succeeded an upload token is
 * fetched. Each file is then uploaded to Qiniu, and the joined keys become vcPicUrl before
 * PublicshPost submits. Index i in photoPaths, the compressed file list and the upload keys all
 * refer to the same picture.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.PostAddPicAdapter;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.MeCircleInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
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
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 类描述：发新帖
 */

public class PublicshPostActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so none of these views can be used before that call.
     */
    @BindView(R.id.title_back)
    TextView  titleBack;
    @BindView(R.id.title_send)
    TextView  titleSend;
    @BindView(R.id.select_area)
    TextView  selectArea;
    @BindView(R.id.post_title)
    EditText  postTitle;
    @BindView(R.id.post_content)
    EditText  postContent;
    @BindView(R.id.rl_add)
    RecyclerView rlAdd;

    private PostAddPicAdapter addPicAdapter;
    /**
     * The same list instance is handed to the adapter and changed in onActivityResult, and
     * pushPicToQiniu reads file names from it by index.
     */
    private ArrayList<String> photoPaths;
    /**
     * oId and tagTitle stay empty until a picker choice is confirmed, and the send button refuses
     * to post while tagTitle is empty.
     */
    private String oId = "";
    private String tagTitle = "";
    private int articleType = 0;//发帖的类型，普通发帖为0
    private OptionsPickerView pvNoLinkOptions;
    /**
     * TagTitleList and oidList are parallel: the entries at one index describe the same circle, so
     * a picker position reads both.
     */
    private ArrayList<String> TagTitleList = new ArrayList<>();
    private ArrayList<String> oidList = new ArrayList<>();
    /**
     * Stays null when the post has no pictures and is passed to the server as it is.
     */
    private String vcPicUrl;
    /**
     * Written by getTokenFromNet just before pushPicToQiniu reads it.
     */
    private String token;
    private StringBuilder stringBuilder;
    private AreaInfo.ObjectsBean areaInfo;
    /**
     * Keeps its last value, so getAreaId returns the previous id, or 0 at first, when no area is
     * stored.
     */
    private int AreaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicshpost);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // uses rlAdd.
        ButterKnife.bind(this);
        initView();
        InitAreaData();
    }

    private void initView() {
        photoPaths = new ArrayList<>();
        // Pictures are shown four per row.
        rlAdd.setLayoutManager(new GridLayoutManager(this, 4));
        addPicAdapter = new PostAddPicAdapter(this, photoPaths);
        rlAdd.setAdapter(addPicAdapter);
    }

    @OnClick({R.id.title_back, R.id.title_send, R.id.select_area})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_send:
                if (App.LoginState) {
                    if (postTitle.getText().length() > 0) {
                        // The body needs at least six characters: five characters shows the toast.
                        if (postContent.getText().length() > 5) {
                            if (!tagTitle.isEmpty()) {
                                // Without pictures the post is sent at once, with vcPicUrl left as
                                // it is.
                                if (photoPaths.size() > 0) {
                                    // The dialog is closed by PublicshPost's response handler,
                                    // which runs after compression, token and uploads all finish,
                                    // or earlier when one of those steps fails.
                                    compressPic(photoPaths);
                                    DialogShow.showRoundProcessDialog(PublicshPostActivity.this);
                                } else {
                                    DialogShow.showRoundProcessDialog(PublicshPostActivity.this);
                                    PublicshPost();
                                }
                            } else {
                                ToastUtils.showToast(getApplicationContext(),"亲 请选择圈子");
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(),"亲 多打点字");
                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(),"请填入标题");
                    }
                } else {
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
            case R.id.select_area:
                // The picker exists only after the circle request returns, so taps before then do
                // nothing.
                if (pvNoLinkOptions != null) {
                    pvNoLinkOptions.show();
                }
                break;
        }
    }

    /**
     * 初始化所有和我相关的圈子
     */
    private void InitAreaData() {
        DialogShow.showRoundProcessDialog(PublicshPostActivity.this);
        // The area id comes from stored preferences, and getAreaId shows a toast when none is
        // stored.
        Call<MeCircleInfo> call = HttpUtils.getInstance().meCircle(String.valueOf(getAreaId()));
        call.enqueue(new Callback<MeCircleInfo>() {
            @Override
            public void onResponse(Call<MeCircleInfo> call, Response<MeCircleInfo> response) {
                super.onResponse(call, response);
                // A null body leaves both lists empty, but the picker is still built and the
                // dialog closed.
                if (response.body() != null) {
                    for (int i = 0; i < response.body().getObjects().size(); i++) {
                        TagTitleList.add(response.body().getObjects().get(i).tagTitle);
                        oidList.add(response.body().getObjects().get(i).oId);
                    }
                }
                // Built only after the lists are filled, because setPicker takes TagTitleList at
                // this point.
                initNoLinkOptionsPicker();
                DialogShow.closeDialog();
            }
        });
    }

    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tagTitle = PublicshPostActivity.this.TagTitleList.get(options1).toString();
                // Only the first level is used; options1 indexes both parallel lists.
                oId = PublicshPostActivity.this.oidList.get(options1).toString();
                selectArea.setText(tagTitle);
            }
        }).build();
        pvNoLinkOptions.setPicker(TagTitleList);//一级选择器
        // This only preselects the first row; tagTitle stays empty until the user confirms.
        pvNoLinkOptions.setSelectOptions(0);
    }
    /**
     * 压缩图片
     *
     * @param photoPaths 图片路径集合
     */
    private void compressPic(ArrayList<String> photoPaths) {
        // Pre-filled with nulls so each result can be set at its own index whatever order
        // compression finishes in: with three photos, the second may finish first and fill slot 1.
        List<File> uploadImages = new ArrayList<>();
        // A one-element array lets the anonymous listener increment a shared counter.
        final int[] done = {0};
        for (int i = 0; i < photoPaths.size(); i++) {
            uploadImages.add(null);
        }
        for (int i = 0; i < photoPaths.size(); i++) {
            final String pathPic = photoPaths.get(i);
            final int index = i;
            Luban.get(this)
                    .load(new File(pathPic))                     //传人要压缩的图片
                    .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Size in kilobytes, used only for the printout.
                            long fileSize = file.length() / 1024;
                            System.out.println(fileSize);
                            // 压缩成功后调用，返回压缩后的图片文件
                            uploadImages.set(index, file);
                            done[0]++;
                            // Fires once, on the last success: with three photos done goes 1, 2,
                            // 3, and the third success requests the token.
                            if (done[0] == photoPaths.size()) {

                                getTokenFromNet(uploadImages);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            showUploadFail();
                        }
                    }).launch();    //启动压缩
        }
    }
    /**
     * 获取七牛云token
     * @param uploadImages
     */
    public void getTokenFromNet(final List<File> uploadImages) {
        Call<TokenInfo> uploadImagesTocken = HttpUtils.getInstance().getUploadImagesTocken();
        // Uses the plain Retrofit callback, so both an empty body and a network failure are
        // handled here.
        uploadImagesTocken.enqueue(new retrofit2.Callback<TokenInfo>() {
            @Override
            public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
                // A null body or a failure in onFailure closes the progress dialog.
                if (response.body() == null) {
                    showUploadFail();
                    return;
                }
                token = response.body().token;
                pushPicToQiniu(uploadImages);
            }

            @Override
            public void onFailure(Call<TokenInfo> call, Throwable t) {
                showUploadFail();
            }
        });
    }
    /**
     * 向七牛云上传图片
     * @param uploadImages
     */
    private void pushPicToQiniu(List<File> uploadImages) {
        UploadManager uploadManager = App.getInstance().getUploadManager();
        //用于生成key,如果有重复的key会进行内容覆盖，此出可以使用当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());
        // Recreated for each upload batch so keys from an earlier attempt are not appended.
        stringBuilder = new StringBuilder();
        //上传图片，token需要后台生成，否则报错
        final List<String> photoKeys = new ArrayList<>();
        for (int i = 0; i < uploadImages.size(); i++) {
            File data = uploadImages.get(i);
            // The key name comes from photoPaths at the same index, where compressPic put the file.
            String photoPath = photoPaths.get(i);
            // Takes the text after the last slash: "/storage/pic/a.jpg" gives "a.jpg" and the key
            // ".../upload/image/<day>/a.jpg". A path with no slash gives index 0, so the whole
            // path is used.
            String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
            final String key = "/ueditor/jsp/upload/image/" + date + "/" + fileName;
            uploadManager.put(data, key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            //res 包含hash,key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                photoKeys.add(key);
                                // The post is sent only when every picture has uploaded. A failed
                                // upload stops this count short, so PublicshPost is never reached
                                // and the dialog is closed in the else branch.
                                if (photoKeys.size() == photoPaths.size()) {
                                    // Joins the keys with commas: keys k1 and k2 become "k1,k2".
                                    for (String photoKey : photoKeys) {
                                        if (stringBuilder.length() == 0) {
                                            stringBuilder.append(photoKey);
                                        } else {
                                            stringBuilder.append("," + photoKey);
                                        }
                                    }
                                    vcPicUrl = stringBuilder.toString();
                                    PublicshPost();
                                }
                            } else {
                                Log.i("qiniu", "Upload Fail");
                                showUploadFail();
                            }
                            // Logs every completion, successful or not.
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, null);
        }
    }
    /**
     * The common failure path for compression, token and upload steps: it closes the dialog and
     * shows a toast.
     */
    private void showUploadFail() {
        DialogShow.closeDialog();
        ToastUtils.showToast(getApplicationContext(), "图片上传失败");
    }

    /**
     * 发表
     */
    private void PublicshPost() {
        // Sends the title, circle title and id, body, pictures and area id. The area id is read
        // again from preferences, and an empty string and 0 are passed as fixed arguments.
        Call<ServerResponse> call = HttpUtils.getInstance().commentPost(postTitle.getText().toString(), tagTitle, postContent.getText().toString(), articleType, "", vcPicUrl, 0, oId, String.valueOf(getAreaId()));
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // The activity finishes only inside this branch, after the server has answered
                // with a body.
                if (issuccess && response.body() != null) {
                    // An nRes of 1 counts as success and posts a Message with what set to 100019
                    // on EventBus for other subscribers. Either way the server's vcRes text is
                    // shown.
                    if (response.body().getnRes() == 1) {
                        DialogShow.closeDialog();
                        Message message = Message.obtain();
                        message.what = 100019;
                        EventBus.getDefault().post(message);
                        ToastUtils.showToast(getApplicationContext(),response.body().getVcRes());
                    } else {
                        DialogShow.closeDialog();
                        ToastUtils.showToast(getApplicationContext(),response.body().getVcRes());
                    }
                    DialogShow.closeDialog();
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code OK is required; request 666 replaces the picture list, while 233 appends to
        // it.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            if (data != null) {
                List<String> photos = null;
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                //释放path
                if (requestCode == 666) photoPaths.clear();
                // A null extra leaves the list unchanged, but the adapter is still refreshed.
                if (photos != null)photoPaths.addAll(photos);
                addPicAdapter.setData(photoPaths);
                addPicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取用户在哪个areaId的筛选条件
     *
     * @return AreaId
     */
    public int getAreaId() {
        // Re-read from the inherited preferencesUtil under the key "areaInfo" on every call.
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        if (areaInfo != null) {
            AreaId = areaInfo.getNId();
        } else {
            ToastUtils.showToast(PublicshPostActivity.this,"请先回到首页选择区域");
        }
        return AreaId;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
