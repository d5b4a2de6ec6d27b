/*
 * Lets a logged-in user fill in a goods listing and publish it. A tap on publish runs checkData,
 * which copies the form, the stored area and the picked category and sub-area into fields. It then
 * calls submitData directly when no photos were picked. Otherwise it starts a chain where
 * compressPic hands off to getTokenFromNet, which hands off to pushPicToQiniu, which joins the
 * upload keys into vcPicUrl and calls submitData. Each step is asynchronous and starts the next
 * one from its callback. Category and sub-area come back through onActivityResult, and the
 * location listener fills in the address field.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.AppContext;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.AddPicAdapter;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.MoudleClassifyInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.PhoneFormatCheckUtils;
import cn.calvarex.mobile.smart.community.utils.logger.Logger;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
 * Screen for publishing a goods listing: the form is validated, any photos are compressed and
 * uploaded, and then the listing is submitted. The publish button stays unclickable from the
 * moment validation passes until this screen closes or a step fails.
 */
public class PublishActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields through PublishActivity_ViewBinding, so they
     * are null before that call and again after the binding's unbind.
     */
    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_img)
    ImageButton topbarRightImg;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    @BindView(R.id.choiceclass)
    RelativeLayout choiceclass;
    @BindView(R.id.goodoldpri)
    TextView goodoldpri;
    @BindView(R.id.edt_oldpri)
    EditText edtOldpri;
    @BindView(R.id.goodprice)
    TextView goodprice;
    @BindView(R.id.edt_goodprice)
    EditText edtGoodprice;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.edt_tel)
    EditText edtTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edt_adress)
    EditText edtAdress;
    /**
     * Grid of picked photos, backed by addPicAdapter.
     */
    @BindView(R.id.rl_add)
    RecyclerView rlAdd;
    /**
     * Shows the name of the category returned by SelectionSortActivity.
     */
    @BindView(R.id.tv_goodclass)
    TextView tvGoodclass;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.goods_name)
    EditText goodsName;
    @BindView(R.id.goods_comment)
    EditText goodsComment;
    @BindView(R.id.goodclass)
    TextView goodclass;
    /**
     * Shows the name of the sub-area returned by SelectSubAreaActivity.
     */
    @BindView(R.id.tv_subarea)
    TextView tvSubarea;
    /**
     * Shows a placeholder while a fix is pending, then the located address.
     */
    @BindView(R.id.tv_auto_address)
    TextView tvAutoAddress;
    @BindView(R.id.ll_auto_address)
    LinearLayout llAutoAddress;
    @BindView(R.id.subarea)
    TextView subarea;
    @BindView(R.id.choice_area)
    RelativeLayout choiceArea;

    private AddPicAdapter addPicAdapter;
    private int nAreaId;//小区ID
    private String vcTitle;//商品标题
    private String vcDescribe;//商品描述
    private String vcLinkTel;//联系电话
    /**
     * Starts empty, so a listing without photos is submitted with an empty picture string.
     * pushPicToQiniu replaces it with the comma-joined upload keys.
     */
    private String vcPicUrl = "";//图片路径
    private double vcOrigPrice;//原价
    /**
     * checkData sets this to -1 when the current-price field is left blank.
     */
    private double vcSellPrice;//现价
    private int nTypeId;//商品类别ID
    private int nSubAreaId; //子区域id
    private String vcAddress;//详细地址
    /**
     * The same list object that addPicAdapter displays. onActivityResult edits it in place, and
     * the upload code reads it by index.
     */
    private ArrayList<String> photoPaths;//商品图片的地址
    /**
     * Null until a sub-area is picked; checkData will not publish while it is null.
     */
    private MoudleClassifyInfo.ObjectBean.SubAreasBean subAreasBean;
    /**
     * Replaced by each getLocation call and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Called once per fix because the option asks for a single location. On error code 0 it writes
     * the coordinates into App's static fields. It also joins city, district, street and number
     * with no separator and puts the result into both the label and the editable address,
     * replacing anything the user typed. Any other code is only logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    App.mMyLatitude = aMapLocation.getLatitude();//获取纬度
                    App.mMyLongitude = aMapLocation.getLongitude();//获取经度
                    String mAddress = aMapLocation.getCity()//城市信息
                            + aMapLocation.getDistrict()//城区信息
                            + aMapLocation.getStreet()//街道信息
                            + aMapLocation.getStreetNum();//街道门牌号信息
                    tvAutoAddress.setText(mAddress);
                    edtAdress.setText(mAddress);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Null until a category is picked; checkData reads nTypeId from it.
     */
    private MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean classifyDetailInfo;
    /**
     * Set by getTokenFromNet just before pushPicToQiniu passes it to every upload.
     */
    private String token;
    /**
     * Recreated at the start of each upload run, so keys from an earlier attempt are not carried
     * over.
     */
    private StringBuilder stringBuilder;

    /**
     * Binding has to come first because initTitle, initView and getLocation all touch bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        initTitle();
        initView();
        getLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops any pending fix and releases the client created by the latest getLocation call.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        photoPaths = new ArrayList<>();
        // Four photos per row.
        rlAdd.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets the activity's own list, so later changes to photoPaths show up after a
        // notify.
        addPicAdapter = new AddPicAdapter(this, photoPaths);
        rlAdd.setAdapter(addPicAdapter);
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("发布");
    }

    @OnClick({R.id.topbar_left, R.id.choiceclass, R.id.choice_area, R.id.btn_publish, R.id.ll_auto_address})
    public void onClick(View view) {
        // A single Intent that whichever branch navigates gives its target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.btn_publish:
                // When not logged in, the tap opens LoginActivity instead of validating, and the
                // form keeps its contents.
                if (App.LoginState) {
                    checkData();
                } else {
                    intent.setClass(PublishActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_auto_address:
                getLocation();
                break;
            case R.id.choiceclass:
                intent.setClass(PublishActivity.this, SelectionSortActivity.class);
                // The chosen category comes back in onActivityResult under the extra
                // "ClassifyDetailInfo".
                startActivityForResult(intent, SelectionSortActivity.REQUEST_CODE);
                break;
            case R.id.choice_area:
                intent.setClass(PublishActivity.this, SelectSubAreaActivity.class);
                startActivityForResult(intent, SelectSubAreaActivity.REQUEST_CODE);
                break;
        }
    }

    /**
     * This runs on create and again on every tap of the auto-address row. Each call stops and
     * destroys the previous client before building a new one.
     */
    public void getLocation() {
        // Placeholder until the listener replaces it with an address; after a failed fix it stays.
        tvAutoAddress.setText("正在定位...");
        //初始化定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        // With the cache turned off, each tap asks for a fresh fix rather than reusing an earlier
        // one.
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Validates in a fixed order: title, description, original price, current price, address,
     * category, sub-area, phone. It stops at the first problem with a toast. The button is
     * disabled on entry and each stop turns it back on. When everything passes, it shows the
     * progress dialog and starts either the photo chain or direct submission.
     */
    private void checkData() {
        btnPublish.setClickable(false);

        // Area saved in preferences under "areaInfo"; its id becomes nAreaId.
        AreaInfo.ObjectsBean areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        vcAddress = edtAdress.getText().toString().trim();

        nAreaId = areaInfo.getNId();//小区ID
        vcTitle = goodsName.getText().toString().trim(); //商品标题
        vcDescribe = goodsComment.getText().toString().trim(); //商品描述
        vcLinkTel = edtTel.getText().toString().trim();//联系电话
        if (TextUtils.isEmpty(vcTitle)) {
            ToastUtils.showToast(PublishActivity.this, "请输入标题");
            btnPublish.setClickable(true);
        } else if (TextUtils.isEmpty(vcDescribe)) {
            ToastUtils.showToast(PublishActivity.this, "请输入商品描述");
            btnPublish.setClickable(true);
        } else {
            //原价
            String text_OrigPrice = edtOldpri.getText().toString().trim();
            // The original price is required.
            if (TextUtils.isEmpty(text_OrigPrice)) {
                ToastUtils.showToast(PublishActivity.this, "请输入商品原价");
                btnPublish.setClickable(true);
            } else {
                //原价
                try {
                    // For example "12.5" becomes 12.5, while "abc" throws, shows a toast and
                    // returns with the button enabled again.
                    vcOrigPrice = Double.parseDouble(text_OrigPrice);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(PublishActivity.this, "请输入正确的商品原价");
                    btnPublish.setClickable(true);
                    return;
                }
                //现价
                String text_SellPrice = edtGoodprice.getText().toString().trim();
                //现价
                if (TextUtils.isEmpty(text_SellPrice)) {
                    // The current price is optional, and a blank one is sent as -1.
                    vcSellPrice = -1;
                } else {
                    try {
                        vcSellPrice = Double.parseDouble(text_SellPrice);
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(PublishActivity.this, "请输入正确的商品现价");
                        btnPublish.setClickable(true);
                        return;
                    }
                }
                //判断地址是否为空
                if (TextUtils.isEmpty(vcAddress)) {
                    ToastUtils.showToast(PublishActivity.this, "地址不能为空");
                    btnPublish.setClickable(true);
                } else if (classifyDetailInfo == null) {
                    ToastUtils.showToast(PublishActivity.this, "请选择商品种类");
                    btnPublish.setClickable(true);
                } else {
                    // The type id is copied only after the null check above.
                    nTypeId = classifyDetailInfo.nTypeId;
                    if (subAreasBean == null) {
                        ToastUtils.showToast(PublishActivity.this, "请选择子区域");
                        btnPublish.setClickable(true);
                    } else {
                        // Likewise, the sub-area id is read only once subAreasBean is known to be
                        // set.
                        nSubAreaId = subAreasBean.nSubAreaId;
                        //验证电话号码是否合法
                        if (TextUtils.isEmpty(vcLinkTel)) {
                            ToastUtils.showToast(PublishActivity.this, "请输入手机号码");
                            btnPublish.setClickable(true);
                        } else if (!PhoneFormatCheckUtils.isPhoneLegal(vcLinkTel)) {
                            ToastUtils.showToast(PublishActivity.this, "请输入正确的手机号码");
                            btnPublish.setClickable(true);

                        } else {
                            DialogShow.showRoundProcessDialog(this, "发布中");
                            // initView always creates photoPaths, so in practice this branches on
                            // whether any photos were picked.
                            if (photoPaths != null && photoPaths.size() != 0) {
                                compressPic(photoPaths);
                            } else {
                                submitData();
                            }
                            // Logged right after the asynchronous work starts, so when photos are
                            // involved vcPicUrl here still holds its value from before this
                            // upload.
                            Log.i("提交的数据", "nAreaId=" + nAreaId + ",vcTitle" + vcTitle + ",vcDescribe"
                                    + vcDescribe + ",vcLinkTel" + vcLinkTel + ",vcPicUrl"
                                    + vcPicUrl + ",vcOrigPrice" + vcOrigPrice + ",vcSellPrice"
                                    + vcSellPrice + ",nTypeId" + nTypeId + ",nSubAreaId" + nSubAreaId);
                        }
                    }
                }
            }
        }

    }

    /**
     * The i-th file is paired with photoPaths.get(i) to build its key; compressPic keeps the
     * files in the same order as photoPaths.
     */
    private void pushPicToQiniu(final List<File> uploadImages) {
        // The date is formatted once per run, so every file in a run goes under the same date
        // folder.
        UploadManager uploadManager = App.getInstance().getUploadManager();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());
        stringBuilder = new StringBuilder();
        List<String> photoKeys = new ArrayList<>();
        for (int i = 0; i < uploadImages.size(); i++) {
            File data = uploadImages.get(i);
            String photoPath = photoPaths.get(i);
            // For example, "/storage/emulated/0/DCIM/a.jpg" gives fileName "a.jpg" and key
            // "/ueditor/jsp/upload/image/<yyyyMMdd>/a.jpg". A path with no "/" gives lastIndexOf
            // -1, plus 1 is 0, so the whole path is used.
            final String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
            String key = "/ueditor/jsp/upload/image/" + date + "/" + fileName;
            // Each put runs asynchronously, and their completions can arrive in any order.
            uploadManager.put(data, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    if (info.isOK()) {
                        // Keys are collected in completion order, so the order in vcPicUrl follows
                        // which uploads finish first.
                        photoKeys.add(key);
                        // The string is built only when successes equal the photo count. With
                        // three photos, the third success builds "k1,k2,k3" and submits.
                        if (photoKeys.size() == photoPaths.size()) {
                            for (String photoKey : photoKeys) {
                                // Only the first key goes in without a comma, so the result has no
                                // leading separator.
                                if (stringBuilder.length() == 0) {
                                    stringBuilder.append(photoKey);
                                } else {
                                    stringBuilder.append("," + photoKey);
                                }
                            }
                            vcPicUrl = stringBuilder.toString();
                            submitData();
                        }
                    } else {
                        Log.i("qiniu", "Upload Fail");
                        // A failed upload ends this run without submitting: the dialog closes
                        // and the publish button can be tapped again.
                        DialogShow.closeDialog();
                        ToastUtils.showToast(PublishActivity.this, "图片上传失败");
                        btnPublish.setClickable(true);
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                }
            }, null);
        }
    }

    private void submitData() {
        // nSubAreaId is sent as text through string concatenation, so 7 becomes "7".
        Call<ServerResponse> call = HttpUtils.getInstance().addGoods(vcAddress, nAreaId, nTypeId,
                vcTitle, vcDescribe, vcOrigPrice, vcSellPrice, vcLinkTel, vcPicUrl,
                "" + nSubAreaId);
        // The base callback is the project's own net.callback.Callback. issuccess is inherited
        // from it and is read after super.onResponse has run.
        call.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                DialogShow.closeDialog();
                if (issuccess) {
                    // nRes 1 counts as success: the server message is shown and the screen closes.
                    // Any other value shows the message and allows a retry.
                    if (response.body().getnRes() == 1) {
                        ToastUtils.showToast(PublishActivity.this, response.body().getVcRes());
                        finish();
                    } else {
                        ToastUtils.showToast(PublishActivity.this, response.body().getVcRes());
                        btnPublish.setClickable(true);
                    }
                } else {
                    btnPublish.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Only turns the button back on so the user can tap publish again.
                btnPublish.setClickable(true);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: photo picker, 666: photo preview
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == 233 || requestCode == 666)) {
            // A result without data is ignored.
            if (data != null) {
                List<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                // A preview result replaces the list with the returned selection, while a picker
                // result is appended to it.
                if (requestCode == 666)
                    photoPaths.clear();
                if (photos != null)
                    photoPaths.addAll(photos);
                // setData receives the same list object the adapter already holds, and the notify
                // then redraws the grid.
                addPicAdapter.setData(photoPaths);
                addPicAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == SelectionSortActivity.REQUEST_CODE) {
            // The category is kept for checkData, and its name is shown on the form.
            classifyDetailInfo = (MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean)
                    data.getSerializableExtra("ClassifyDetailInfo");
            tvGoodclass.setText(classifyDetailInfo.vcTypeName);
        } else if (resultCode == Activity.RESULT_OK && requestCode == SelectSubAreaActivity.REQUEST_CODE) {
            // The sub-area is kept for checkData, and its name is shown on the form.
            subAreasBean = (MoudleClassifyInfo.ObjectBean.SubAreasBean)
                    data.getSerializableExtra("SubAreasBean");
            tvSubarea.setText(subAreasBean.vcSubArea);
        }
    }

    /**
     * Compression runs on each image independently, and the next step fires only when the count of
     * successes equals the count of photos. If one compression fails, onError closes the progress
     * dialog and enables the publish button again, and the upload never starts.
     */
    private void compressPic(final ArrayList<String> photoPaths) {
        // Pre-filled with nulls so that set(index) works even when results arrive out of order.
        // For example, 3 photos give [null, null, null].
        final List<File> uploadImages = new ArrayList<>();
        // A one-element array so the anonymous listener can increment a shared counter.
        final int[] done = {0};
        for (int i = 0; i < photoPaths.size(); i++) {
            uploadImages.add(null);
        }
        for (int i = 0; i < photoPaths.size(); i++) {
            final String pathPic = photoPaths.get(i);
            final int index = i;
            Luban.get(PublishActivity.this)
                    .load(new File(pathPic))                     //传人要压缩的图片
                    .putGear(3)      //设定压缩档次为三挡
                    .setCompressListener(new OnCompressListener() { //设置回调

                        @Override
                        public void onStart() {
                            // TODO 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Compressed size in kilobytes, printed only.
                            long length = file.length() / 1024;
                            System.out.println(length);
                            uploadImages.set(index, file);
                            done[0]++;

                            // With 3 photos, the token request starts when the third success
                            // brings done[0] to 3.
                            if (done[0] == photoPaths.size()) {
                                getTokenFromNet(uploadImages);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // TODO 当压缩过程出现问题时调用
                            Logger.getLogger().e(e);
                            DialogShow.closeDialog();
                            ToastUtils.showToast(PublishActivity.this, "图片压缩失败");
                            btnPublish.setClickable(true);
                        }
                    }).launch();    //启动压缩
        }
    }

    public void getTokenFromNet(final List<File> uploadImages) {
        // Fetches the upload token that every pushPicToQiniu put needs.
        Call<TokenInfo> uploadImagesTocken = HttpUtils.getInstance().getUploadImagesTocken();
        uploadImagesTocken.enqueue(new retrofit2.Callback<TokenInfo>() {
            @Override
            public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
                // A response with no body is handled the same way as a network failure.
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    ToastUtils.showToast(AppContext.getInstance().getContext(), "网络连接异常");
                    btnPublish.setClickable(true);
                    return;
                }
                // The token is stored in a field before pushPicToQiniu reads it.
                token = response.body().token;
                pushPicToQiniu(uploadImages);
            }

            @Override
            public void onFailure(Call<TokenInfo> call, Throwable t) {
                // The error is logged, the dialog is closed, and the button is turned back on so
                // the user can retry.
                Logger.getLogger().e(t);
                DialogShow.closeDialog();
                ToastUtils.showToast(AppContext.getInstance().getContext(), "网络连接异常");
                btnPublish.setClickable(true);
            }
        });
    }
}
