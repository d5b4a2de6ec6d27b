/*
 * Lets a logged-in user rate a store and write a comment with optional pictures, then submits it.
 * The send button checks the text and App.LoginState and shows a progress dialog. It then either
 * submits at once or runs a chain: each picked photo is compressed with Luban, an upload token is
 * fetched and each file is put to Qiniu. When all uploads succeed, the rating, the text and the
 * comma-joined keys are sent. The rating view updates the score label as it changes, and the back
 * key hides the soft keyboard while the input method is active.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.CommentAddPicAdapter;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ImageRatingView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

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

public class PublicshCommentActivity extends BaseActivity {

    @BindView(R.id.in_left_img)
    ImageButton inLeftImg;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.publicsh_comment)
    ImageRatingView publicshComment;
    @BindView(R.id.graded)
    TextView graded;
    @BindView(R.id.publicsh_comment_edit)
    EditText publicshCommentEdit;
    @BindView(R.id.rl_add)
    RecyclerView rlAdd;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    private CommentAddPicAdapter addPicAdapter;
    /**
     * Filled from the photo picker, shared by reference with the adapter and read by the upload
     * chain. initView must create it before any click or result uses it.
     */
    private ArrayList<String> photoPaths;
    /**
     * Comes from the "nStoreId" extra and is -1 when that extra is absent; it is sent as an int
     * with the comment.
     */
    private int nStoreId;
    /**
     * Comma-joined upload keys; it stays empty for a comment without photos, so such a comment
     * sends "".
     */
    private String vcPicUrl = "";
    /**
     * Fetched in onCreate; hideInputWindow and onKeyDown both depend on it being set.
     */
    private InputMethodManager inputManager;
    /**
     * Recreated for each upload round so earlier keys are not joined again.
     */
    private StringBuilder stringBuilder;
    /**
     * Set by getTokenFromNet and passed to every put in pushPicToQiniu.
     */
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicsh_comment);
        ButterKnife.bind(this);
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        nStoreId = getIntent().getIntExtra("nStoreId", -1);
        InitTitle();
        initView();
    }

    @OnClick({R.id.in_back, R.id.in_right_title})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                // The text must be non-empty, and both the photo and no-photo branches then
                // require App.LoginState. A logged-out user is sent to LoginActivity with no
                // dialog and no request, and this screen stays open with its text and photos.
                if (publicshCommentEdit.getText().length() > 0) {
                    if (photoPaths.size() > 0) {
                        if (App.LoginState) {
                            // The dialog opened here is closed either inside the upload chain or
                            // in the comment response.
                            DialogShow.showRoundProcessDialog(PublicshCommentActivity.this);
                            compressPic(photoPaths);
                        } else {
                            startActivity(new Intent(PublicshCommentActivity.this, LoginActivity.class));
                        }
                    } else {
                        if (App.LoginState) {
                            DialogShow.showRoundProcessDialog(PublicshCommentActivity.this);
                            PublicshComment();
                        } else {
                            startActivity(new Intent(PublicshCommentActivity.this, LoginActivity.class));
                        }
                    }
                } else {
                    ToastUtils.showToast(getApplicationContext(), "亲 多打点字");
                }
                break;
        }
    }

    /**
     * Saves the token from the response and only then starts the uploads, so each put uses the
     * token from this call.
     */
    public void getTokenFromNet(final List<File> uploadImages) {
        Call<TokenInfo> uploadImagesTocken = HttpUtils.getInstance().getUploadImagesTocken();
        uploadImagesTocken.enqueue(new Callback<TokenInfo>() {
            @Override
            public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    ToastUtils.showToast(PublicshCommentActivity.this.getApplicationContext(), "上传失败");
                    return;
                }
                token = response.body().token;
                pushPicToQiniu(uploadImages);
            }
        });
    }

    /**
     * Builds each key from today's date and the original file name. For example,
     * "/storage/pics/cat.jpg" gives "/ueditor/jsp/upload/image/" + the yyyyMMdd date + "/cat.jpg",
     * and a path with no "/" keeps the whole path because lastIndexOf returns -1. Files and
     * photoPaths entries are paired by index.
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
                            // Only successful uploads are counted. A failure is logged, closes the
                            // dialog and shows a toast, so the count never reaches
                            // photoPaths.size() and the comment is not sent in that round.
                            if (info.isOK()) {
                                photoKeys.add(key);
                                // The last success joins the keys with commas in completion order;
                                // keys a then b give "a,b".
                                if (photoKeys.size() == photoPaths.size()) {
                                    for (String photoKey : photoKeys) {
                                        if (stringBuilder.length() == 0) {
                                            stringBuilder.append(photoKey);
                                        } else {
                                            stringBuilder.append("," + photoKey);
                                        }
                                    }
                                    vcPicUrl = stringBuilder.toString();
                                    // On the photo branch the dialog closes here, before the
                                    // comment request is sent, and the response handler calls
                                    // closeDialog again.
                                    DialogShow.closeDialog();
                                    PublicshComment();
                                }

                            } else {
                                Log.i("qiniu", "Upload Fail");
                                DialogShow.closeDialog();
                                ToastUtils.showToast(PublicshCommentActivity.this.getApplicationContext(), "上传失败");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, null);
        }
    }

    /**
     * Sends the store id, the rating view's current value, the text and vcPicUrl. When nRes is 1,
     * the message is posted, the dialog closes, the server's vcRes is toasted and the activity
     * finishes. Any other value closes the dialog and toasts vcRes, leaving the screen open for
     * another try.
     */
    private void PublicshComment() {
        Call<ServerResponse> call = HttpUtils.getInstance().commentStore(nStoreId, publicshComment.getRating(), publicshCommentEdit.getText().toString(), vcPicUrl);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    ToastUtils.showToast(PublicshCommentActivity.this.getApplicationContext(), "评论失败");
                    return;
                }
                if (response.body().getnRes() == 1) {
                    sendMeg();
                    DialogShow.closeDialog();
                    ToastUtils.showToast(PublicshCommentActivity.this.getApplicationContext(), response.body().getVcRes());
                    PublicshCommentActivity.this.finish();

                } else {
                    DialogShow.closeDialog();
                    ToastUtils.showToast(PublicshCommentActivity.this.getApplicationContext(), response.body().getVcRes());
                }
            }
        });

    }

    /**
     * Posts a Message with what set to 100008, which differs from the 10008 posted by
     * PublicationDynamics, so the two events carry distinct values on the default EventBus.
     */
    private void sendMeg() {
        Message message = Message.obtain();
        message.what = 100008;
        EventBus.getDefault().post(message);
    }


    /**
     * The title and the send label both use text size 16. The rating listener writes each new
     * rating into graded as float text, so 3.5 shows as "3.5".
     */
    private void InitTitle() {
        inCenterTitle.setText("评论");
        inCenterTitle.setTextSize(16);
        inRightTitle.setText("发送");
        inRightTitle.setVisibility(View.VISIBLE);
        inRightTitle.setTextSize(16);
        publicshComment.setOnRatingChangedListener(new ImageRatingView.OnRatingChangedListener() {
            @Override
            public void ratingChanged(float rating) {
                graded.setText(rating + "");
            }
        });
    }

    /**
     * Four columns per grid row; the adapter shares the photoPaths list itself rather than a copy.
     */
    private void initView() {
        photoPaths = new ArrayList<>();
        rlAdd.setLayoutManager(new GridLayoutManager(this, 4));
        addPicAdapter = new CommentAddPicAdapter(PublicshCommentActivity.this, photoPaths);
        rlAdd.setAdapter(addPicAdapter);
    }

    /**
     * Runs one Luban compression per path into the shared uploadImages list. The success that
     * makes the list size equal the number of paths asks for the token; with two photos, only the
     * second onSuccess calls getTokenFromNet. The parameter shadows the field, and the callbacks
     * read the parameter.
     */
    private void compressPic(ArrayList<String> photoPaths) {

        final List<File> uploadImages = new ArrayList<>();
        final File[] compressed = new File[photoPaths.size()];
        for (int i = 0; i < photoPaths.size(); i++) {
            final String pathPic = photoPaths.get(i);
            final int index = i;
            Luban.get(PublicshCommentActivity.this)
                    .load(new File(pathPic))                     //传人要压缩的图片
                    .putGear(3)      //设定压缩档次，三挡
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The kilobyte size is only printed and has no effect on the upload.
                            long size = file.length() / 1024;
                            System.out.println(size);
                            compressed[index] = file;
                            uploadImages.add(file);
                            if (uploadImages.size() == photoPaths.size()) {
                                getTokenFromNet(Arrays.asList(compressed));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogShow.closeDialog();
                            ToastUtils.showToast(PublicshCommentActivity.this.getApplicationContext(), "图片压缩失败");
                        }
                    }).launch();    //启动压缩
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only OK results with data under request code 233 or 666. Code 666 replaces the
        // current photos, while 233 appends to them; one existing path plus two picked under 233
        // gives three.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666) && data != null) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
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

    //隐藏软键盘
    public void hideInputWindow() {
        // Hides the keyboard attached to the comment field's window; the flag 0 adds no extra
        // conditions.
        inputManager.hideSoftInputFromWindow(publicshCommentEdit.getWindowToken(), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the input method manager reports active, the back key only hides the keyboard;
        // otherwise the activity finishes. In both cases the event is still passed on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inputManager.isActive()) {
                hideInputWindow();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
