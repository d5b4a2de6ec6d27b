/*
 * Collects a shop-entry application, checks it, uploads its pictures to Qiniu storage and sends it
 * to the server through HttpUtils. When the submit button is tapped, getApplyMyShopDate copies the
 * form into fields and validates them. compressPic, getTokenFromNet and pushPicToQiniu then run as
 * a chain of asynchronous callbacks: first for the shop photo (type 0), then, if any were added,
 * for the card photos (type 1). ApplyMyShop sends the final request. When the launching intent
 * carries status 0, the screen edits an existing shop instead: the form is prefilled, the photo
 * and name are locked, uploading is skipped and a change request is sent with the stored image
 * keys. Pickers for location, category, area and photos report back through onActivityResult,
 * which writes into the same fields the submit path reads.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.AppContext;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.CheckPermissionsActivity;
import cn.calvarex.mobile.smart.community.adapter.ShopCardAddPicAdapter;
import cn.calvarex.mobile.smart.community.model.ApplyShopModel;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.MyShopInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.preference.PreferencesUtil;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bigkoo.pickerview.OptionsPickerView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Activity behind the shop-entry form. All form state lives in instance fields shared by the click
 * handler, the result handler and the upload callbacks, so one submission path runs at a time per
 * screen.
 */
public class ApplyShop extends CheckPermissionsActivity {

    /**
     * Single-column picker over TimeDate. It is shared by the opening-time and closing-time rows,
     * and ShopType tells the select callback which row to fill.
     */
    private OptionsPickerView pvNoLinkOptions;

    /**
     * Created once when the class loads, from the application context, and shared by every
     * instance. It is used only to read the stored area in getAreaId.
     */
    @SuppressLint("StaticFieldLeak")
    protected static final PreferencesUtil preferencesUtil = new PreferencesUtil(AppContext.getInstance().getContext());
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.shop_pic)
    ImageView shopPic;
    @BindView(R.id.shop_name)
    EditText shopName;
    @BindView(R.id.shop_user_address)
    TextView shopUserAddress;
    @BindView(R.id.shop_percapita)
    EditText shopPercapita;
    @BindView(R.id.shop_open_txt)
    TextView shopOpenTxt;
    @BindView(R.id.shop_close_txt)
    TextView shopCloseTxt;
    @BindView(R.id.shop_select_classify_txt)
    TextView shopSelectClassifyTxt;
    @BindView(R.id.shop_select_area_txt)
    TextView shopSelectAreaTxt;
    @BindView(R.id.shop_user_name)
    EditText shopUserName;
    @BindView(R.id.shop_user_phone)
    EditText shopUserPhone;
    @BindView(R.id.shop_user_card)
    EditText shopUserCard;
    @BindView(R.id.add_card_photo)
    RecyclerView addCardPhotoRecycleView;
    @BindView(R.id.shop_detail)
    EditText shopDetail;
    @BindView(R.id.shop_recommended)
    EditText shopRecommended;
    @BindView(R.id.shop_remark)
    EditText shopRemark;

    /**
     * Local paths of the chosen shop photo. onActivityResult replaces the list with the picker
     * result, and the picker is limited to one photo. Submission of a new shop is refused while it
     * is empty.
     */
    private ArrayList<String> ShopPhoto = new ArrayList<>();
    /**
     * Local paths of the card photos shown in the grid adapter. onActivityResult appends to it or
     * replaces it. After the shop photo is uploaded, an empty list sends the application straight
     * away; otherwise a second upload round runs first.
     */
    private ArrayList<String> ShopCardPhoto= new ArrayList<>();
    private Intent mIntent, mApplyShopIntent;
    /**
     * List of shops passed in by the caller in edit mode. position selects the entry that is
     * prefilled and whose nStoreId and nId go into the change request.
     */
    private List<MyShopInfo.ObjectsBean> mShopInfo;
    private int position;
    /**
     * Snapshots of the form text, taken at the start of getApplyMyShopDate. ApplyMyShop reads
     * these snapshots and not the views.
     */
    private String vcName, vcUserName, vcLinkTel, vcCarNo, vcDescribe, vcPosition;
    private String vcTypeName, vcTypeStr, vcModuleType, shopSelectArea;//区域分类
    /**
     * Category module id and sub-area id, set by the category and area pickers, or parsed from the
     * shop entry in edit mode. They default to 0 when the picker extras are missing.
     */
    private int nModuleId, vcSubAreaStr;
    // 0 = 选择开始营业时间, 1 = 选择结束营业时间
    private int ShopType;
    private ArrayList<String> TimeDate=new ArrayList<>();
    /**
     * starTime and stopTime are checked against the placeholder text. openTime is the value that
     * is sent, joined as "start -- end", and InitTitle parses the same format back.
     */
    private String starTime, stopTime, openTime;
    private ShopCardAddPicAdapter mShopCardAddPicAdapter;
    /**
     * Upload tokens returned by getTokenFromNet: one for the shop photo round (type 0) and one for
     * the card photo round (type 1).
     */
    private String ShopImgToken, ShopCardImgToken;
    /**
     * Collect the uploaded keys as a comma-separated list. For example, keys k1 and k2 give
     * "k1,k2".
     */
    private StringBuilder ShopImgSb=new StringBuilder(),//店铺图片上传七牛 keys
                                    ShopCardImgSb=new StringBuilder();//产权证图片上传七牛 keys
    /**
     * Values sent as the icon and image-URL fields. In edit mode they keep the keys from the
     * existing shop entry, because no upload runs.
     */
    private String shopImgPic, ShopCardImgPic;
    /**
     * -1 unless the intent supplies "status". The value 0 switches the screen into edit mode
     * across title setup, photo clicks, the adapter, validation, the request type and the result
     * returned on finish.
     */
    private int status = -1;//审核状态
    /**
     * Filled as strings from the map picker's doubles, or copied from the shop entry in edit mode.
     * They stay empty if neither happens.
     */
    private String Longitude="",Latitude="";
    /**
     * Last area id read from preferences. getAreaId returns this cached value, 0 at first, when no
     * area is stored.
     */
    private int AreaId;
    private AreaInfo.ObjectsBean areaInfo;
    private String IntroduceReason,activityNote,avgPrice;//推荐 、备注、平均消费


    /**
     * The setup order matters. InitTitle must run before initRecycleViewAddPic, because it reads
     * status and the adapter is given status. getTimeData must fill TimeDate before
     * initNoLinkOptionsPicker hands the list to the picker and picks the default index from its
     * size.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyshop);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        InitTitle();
        InitEditText();
        initRecycleViewAddPic();
        getTimeData();
        initNoLinkOptionsPicker();
    }

    /**
     * One ButterKnife handler for all tappable rows. Pickers that open other activities are told
     * apart on return by the codes checked in onActivityResult.
     */
    @OnClick({R.id.shop_pic,R.id.shop_user_address,R.id.shop_open,R.id.shop_close,R.id.shop_select_classify,R.id.shop_select_area,R.id.in_back,
            R.id.in_right_title})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.shop_pic:
                // In edit mode the shop photo is locked, so the picker is never opened and the old
                // shop photo key stays in shopImgPic.
                if (status == 0){
                    ToastUtils.showToast(getApplicationContext(), "不支持修改");
                }else {
                    // Asks for a single photo with request code 1993. onActivityResult handles
                    // that code by replacing ShopPhoto and showing the image.
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(this, 1993);
                }
                break;
            case R.id.shop_user_address:
                // The map picker's answer is handled in onActivityResult by checking the result
                // code 1023, not the request code.
                Intent mIntent = new Intent(this, ApplyShopMapActivity.class);
                startActivityForResult(mIntent, 1023);
                break;
            case R.id.shop_open:
                // The picker callback reads ShopType when the user confirms, so it must be set
                // before show() is called.
                ShopType=0;
                pvNoLinkOptions.show();
                break;
            case R.id.shop_close:
                ShopType=1;
                pvNoLinkOptions.show();
                break;
            case R.id.shop_select_classify:
                Intent classifyIntent = new Intent(this, ApplyShopSelectClassify.class);
                startActivityForResult(classifyIntent, 1995);
                break;
            case R.id.shop_select_area:
                Intent areaIntent = new Intent(this, ApplyShopSelectArea.class);
                startActivityForResult(areaIntent, 1994);
                break;
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                // Always called with type 0. Inside getApplyMyShopDate only type 0 starts the
                // compression and upload chain.
                getApplyMyShopDate(0);
                break;
        }
    }

    /**
     * Keeps these inputs to one line. The description, recommendation and remark fields keep their
     * layout settings.
     */
    private void InitEditText() {
        shopName.setSingleLine();
        shopUserName.setSingleLine();
        shopUserPhone.setSingleLine();
        shopUserCard.setSingleLine();
    }

    /**
     * Sets the title texts, reads status from the intent and, in edit mode, prefills the form from
     * the selected shop entry.
     */
    private void InitTitle() {
        inCenterTitle.setText("店铺入住");
        inRightTitle.setText("提交审核");
        inRightTitle.setVisibility(View.VISIBLE);
        mIntent = getIntent();
        status = mIntent.getIntExtra("status", -1);
        // Edit mode: a progress dialog is shown here and closed by getShopInfo once the sub-area
        // list arrives.
        if (status == 0) {
            DialogShow.showRoundProcessDialog(this);
            position = mIntent.getIntExtra("position", 0);
            // The list is cast from the serializable extra; in edit mode the caller must supply it
            // together with a valid position.
            mShopInfo = (List<MyShopInfo.ObjectsBean>) mIntent.getSerializableExtra("mShopInfo");
            // With focus turned off the name cannot be typed into, and a tap shows a toast
            // instead, because an approved shop keeps its name.
            shopName.setFocusable(false);
            shopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(getApplicationContext(), "不支持修改");
                }
            });
            shopImgPic = mShopInfo.get(position).vcIcon;
            ShopCardImgPic = mShopInfo.get(position).vcImageUrls;
            // vcSubAreaStr arrives as text on the shop entry and is parsed to an int here and
            // again below. Text that is not a number throws NumberFormatException.
            vcSubAreaStr = Integer.valueOf(mShopInfo.get(position).vcSubAreaStr);
            nModuleId = mShopInfo.get(position).nModuleId;
            vcModuleType = mShopInfo.get(position).vcModuleType;
            vcTypeStr = mShopInfo.get(position).vcTypeStr;
            Longitude=mShopInfo.get(position).vcMapLon;
            Latitude=mShopInfo.get(position).vcMapLat;
            avgPrice=String.valueOf(mShopInfo.get(position).avgPrice);
            IntroduceReason=mShopInfo.get(position).introduceReason;
            activityNote=mShopInfo.get(position).activityNote;
            shopName.setText(mShopInfo.get(position).vcName);
            shopUserName.setText(mShopInfo.get(position).vcUserName);
            shopUserPhone.setText(mShopInfo.get(position).vcLinkTel);
            shopUserCard.setText(mShopInfo.get(position).vcCarNo);
            shopDetail.setText(mShopInfo.get(position).vcDescribe);
            shopUserAddress.setText(mShopInfo.get(position).vcPosition);
            shopSelectClassifyTxt.setText(mShopInfo.get(position).vcTypeName);
            shopPercapita.setText(mShopInfo.get(position).avgPrice);
            shopRecommended.setText(mShopInfo.get(position).introduceReason);
            shopRemark.setText(mShopInfo.get(position).activityNote);
            // Splits the stored opening time only when it contains "--". Otherwise both time rows
            // keep their placeholder text and validation will stop submission.
            if (mShopInfo.get(position).vcOpeningTime.contains("--")) {
                // indexOf("-") finds the first dash. For "09: 00 -- 18: 00" the text before it,
                // trimmed, is "09: 00".
                shopOpenTxt.setText((mShopInfo.get(position).vcOpeningTime.substring(0, mShopInfo.get(position).vcOpeningTime.indexOf("-"))).trim());
                String close = mShopInfo.get(position).vcOpeningTime.substring(mShopInfo.get(position).vcOpeningTime.indexOf("-"), mShopInfo.get(position).vcOpeningTime.length()).trim();
                // The second part starts at the first dash, "-- 18: 00". Dropping its first two
                // characters and trimming leaves "18: 00".
                shopCloseTxt.setText(close.substring(2, close.length()).trim());
            }
            // Only the sub-area id is stored on the shop entry, so its display name is looked up
            // from the area's sub-area list.
            getShopInfo(Integer.valueOf(mShopInfo.get(position).vcSubAreaStr.trim()));
        }
    }

    private void getShopInfo(final int vcSubAreaStr) {
        // Asks for the shop info of the area stored in preferences. The vcSubAreaStr argument is
        // used only to find the entry in the reply.
        Call<ApplyShopModel> mCall= HttpUtils.getInstance().getShopInfo(String.valueOf(getAreaId()));
        mCall.enqueue(new Callback<ApplyShopModel>() {
            @Override
            public void onResponse(Call<ApplyShopModel> call, Response<ApplyShopModel> response) {
                super.onResponse(call, response);
                if (!issuccess || response.body().object == null) {
                    return;
                }
                // Each entry pairs nSubAreaId with its display name vcSubArea.
                List<ApplyShopModel.ObjectBean.SubAreasBean> subAreas=response.body().object.subAreas;
                for (int i=0;i<subAreas.size();i++){
                    // Matches by id. Only a match fills the area row; the progress dialog is
                    // closed whether or not an id matches.
                    if (subAreas.get(i).nSubAreaId==vcSubAreaStr){
                        DialogShow.closeDialog();
                        shopSelectAreaTxt.setText(subAreas.get(i).vcSubArea);

                        //审核通过不可进行修改, 跟商铺照片、营业执照、商铺名有关
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showSelectDialog();
                            }
                        }, 500);

                    }
                }
            }
        });
    }

    /**
     * 提交申请
     *
     * @param type
     */
    private void getApplyMyShopDate(int type) {
        // Reads every view into the snapshot fields before any check, so a failed check still
        // leaves the latest text in those fields.
        vcName = shopName.getText().toString();
        vcUserName = shopUserName.getText().toString();
        vcLinkTel = shopUserPhone.getText().toString();
        vcCarNo = shopUserCard.getText().toString();
        vcDescribe = shopDetail.getText().toString();
        vcPosition = shopUserAddress.getText().toString();
        starTime=shopOpenTxt.getText().toString();
        stopTime=shopCloseTxt.getText().toString();
        // Built from the raw texts, so if a time row still shows its placeholder, openTime holds
        // it too. The placeholder checks below stop that case before anything is sent.
        openTime=shopOpenTxt.getText()+" -- "+shopCloseTxt.getText();
        vcTypeName = shopSelectClassifyTxt.getText().toString();
        shopSelectArea = shopSelectAreaTxt.getText().toString();
        avgPrice=shopPercapita.getText().toString();
        IntroduceReason=shopRecommended.getText().toString();
        activityNote=shopRemark.getText().toString();
        // Checks run in a fixed order and only the first failure is shown as a toast. The order
        // is: name, contact name, phone, ID, average price, address, times, category, area,
        // description, then photo.
        if (vcName != null && !vcName.equals("")) {
            if (vcUserName != null && !vcUserName.equals("")) {
                // The phone number is checked only with isNumber, so "138.5" passes and "+86…"
                // does not.
                if (!isNumber(vcLinkTel)){
                    ToastUtils.showToast(this,"请输入正确的联系电话");
                }else if (!isIdCard(vcCarNo)){
                    ToastUtils.showToast(this,"请输入身份证号,只允许输入数字和字母");
                }else if (!isNumber(avgPrice)){
                    ToastUtils.showToast(this,"请以数字形式输入人均消费");
                }else if (vcPosition.equals("点击选择位置")){
                    ToastUtils.showToast(this,"请输入店铺详细地址");
                }else if (starTime.equals("点击选择时间")){
                    ToastUtils.showToast(this,"请选择店铺营业开始时间");
                }else if (stopTime.equals("点击选择时间")){
                    ToastUtils.showToast(this,"请选择店铺营业结束时间");
                }else {
                    if (vcTypeName != null && !vcTypeName.equals("") && !vcTypeName.equals("点击选择分类")) {
                        if (shopSelectArea != null && !shopSelectArea.equals("") && !shopSelectArea.equals("点击选择区域")) {
                            if (vcDescribe != null && !vcDescribe.equals("")) {
                                // New applications need a shop photo and go through the upload
                                // chain. Edit mode skips uploading and sends the stored keys
                                // directly.
                                if (status != 0) {
                                    if (ShopPhoto.size() == 0) {
                                        ToastUtils.showToast(this, "请选择店铺图片");
                                    } else {
                                        // Only type 0 starts the chain. Any other value passes
                                        // validation without sending anything.
                                        if (type == 0) {
                                            DialogShow.showRoundProcessDialog(this);
                                            compressPic(ShopPhoto, type);
                                        }
                                    }
                                } else if (status == 0) {
                                    DialogShow.showRoundProcessDialog(this);
                                    ApplyMyShop();
                                }
                            } else {
                                ToastUtils.showToast(this, "请输入店铺详情");
                            }
                        } else {
                            ToastUtils.showToast(this, "请选择店铺区域");
                        }
                    } else {
                        ToastUtils.showToast(this, "请选择店铺分类");
                    }
                }
            } else {
                ToastUtils.showToast(this, "请输入真实姓名");
            }
        } else {
            ToastUtils.showToast(this, "请输入店名");
        }
    }

    /**
     * Compresses every path with Luban and stores each result at its path's index in a shared
     * list. When every path is done, the token request starts with the whole batch.
     */
    private void compressPic(final ArrayList<String> photoPaths, final int type) {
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
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            long size = file.length() / 1024;
                            // Counting results on the main-thread callbacks is what detects
                            // completion. A compression that fails is never counted, so the
                            // chain does not continue for that batch.
                            uploadImages.set(index, file);
                            done[0]++;
                            if (done[0] == photoPaths.size()) {
                                getTokenFromNet(uploadImages, type);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogShow.closeDialog();
                            ToastUtils.showToast(ApplyShop.this, "图片压缩失败");
                        }
                    }).launch();
        }

    }


    /**
     * Fetches a fresh upload token for each round. The Type value decides which token field
     * receives it and which photo list pushPicToQiniu pairs the files with.
     */
    public void getTokenFromNet(final List<File> uploadImages, final int Type) {
        Call<TokenInfo> uploadImagesTocken = HttpUtils.getInstance().getUploadImagesTocken();
        uploadImagesTocken.enqueue(new retrofit2.Callback<TokenInfo>() {
            @Override
            public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    return;
                }
                if (Type == 0) {
                    ShopImgToken = response.body().token;
                    pushPicToQiniu(uploadImages, Type, ShopImgToken);
                }
                if (Type == 1) {
                    ShopCardImgToken = response.body().token;
                    pushPicToQiniu(uploadImages, Type, ShopCardImgToken);
                }
            }

            @Override
            public void onFailure(Call<TokenInfo> call, Throwable t) {
                DialogShow.closeDialog();
            }
        });
    }

    /**
     * 图片上传到七牛
     *
     * @param uploadImages
     * @param token
     */

    private void pushPicToQiniu(List<File> uploadImages, final int Type, final String token) {
        // Uploads each compressed file under a key built from the current day and the original
        // file name. When every upload in the round has succeeded, it stores the joined keys and
        // moves on to the next step.
        UploadManager uploadManager = App.getInstance().getUploadManager();
        // The key for "/sdcard/DCIM/a.jpg" becomes "/ueditor/jsp/upload/image/" followed by the
        // yyyyMMdd stamp and "/a.jpg". Two photos with the same file name on the same day get the
        // same key.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());
        final List<String> photoKeys = new ArrayList<>();
        if (Type == 0) {
            for (int i = 0; i < uploadImages.size(); i++) {
                final File data = uploadImages.get(i);
                // The file name comes from ShopPhoto at the same index, where compressPic put it.
                final String photoPath = ShopPhoto.get(i);
                String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
                String key = "/ueditor/jsp/upload/image/" + date + "/" + fileName;
                uploadManager.put(data, key, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // Each upload reports on its own. Successful keys are counted
                                // until they match the list size, and any failure closes the
                                // dialog, so that round never reaches ApplyMyShop.
                                if (info.isOK()) {
                                    photoKeys.add(key);
                                    if (photoKeys.size() == ShopPhoto.size()) {
                                        ShopImgSb.setLength(0);
                                        for (String photoKey : photoKeys) {
                                            // Joins with commas and no leading separator. The
                                            // builder is a field, so it is emptied first.
                                            if (ShopImgSb.length() == 0) {
                                                ShopImgSb.append(photoKey);
                                            } else {
                                                ShopImgSb.append("," + photoKey);
                                            }
                                        }
                                        shopImgPic = ShopImgSb.toString();
                                        // The card photo round is optional. With no card photos
                                        // the application is sent as soon as the shop photo key is
                                        // known.
                                        if (ShopCardPhoto.size() == 0) {
                                            ApplyMyShop();
                                        } else {
                                            compressPic(ShopCardPhoto, 1);
                                        }
                                    }
                                } else {
                                    Log.i("qiniu", "Upload Fail");
                                    DialogShow.closeDialog();
                                }
                                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            }
                        }, null);
            }
        } else if (Type == 1) {
            for (int i = 0; i < uploadImages.size(); i++) {
                final File data = uploadImages.get(i);
                // The card round pairs each file with ShopCardPhoto by index, in the same way as
                // the shop round.
                final String photoPath = ShopCardPhoto.get(i);
                String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
                String key = "/ueditor/jsp/upload/image/" + date + "/" + fileName;
                uploadManager.put(data, key, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    photoKeys.add(key);
                                    // The count is compared with ShopCardPhoto's size at the
                                    // moment the callback runs, so the list must not change while
                                    // uploads are in progress.
                                    if (photoKeys.size() == ShopCardPhoto.size()) {
                                        ShopCardImgSb.setLength(0);
                                        for (String photoKey : photoKeys) {
                                            if (ShopCardImgSb.length() == 0) {
                                                ShopCardImgSb.append(photoKey);
                                            } else {
                                                ShopCardImgSb.append("," + photoKey);
                                            }
                                        }
                                        ShopCardImgPic = ShopCardImgSb.toString();
                                        // Last step of the chain for a new application, reached
                                        // only after the shop and card keys are both set.
                                        ApplyMyShop();
                                    }
                                } else {
                                    Log.i("qiniu", "Upload Fail");
                                    DialogShow.closeDialog();
                                }
                                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            }
                        }, null);
            }
        }
    }

    /* 提交审核*/
    private void ApplyMyShop() {

        // Sends either a new application or a change request, chosen by status. Both use the
        // snapshot fields filled in getApplyMyShopDate and the image keys.
        if (status != 0) {
            Call<ServerResponse> mCall = HttpUtils.getInstance().ApplyShop(vcName, getAreaId(), String.valueOf(vcSubAreaStr), nModuleId,
                    vcModuleType, vcTypeStr, vcTypeName, vcUserName, vcLinkTel, vcCarNo, vcDescribe, vcPosition, ShopCardImgPic, shopImgPic, openTime,
                    Longitude,Latitude,avgPrice,IntroduceReason,activityNote);
            mCall.enqueue(new Callback<ServerResponse>() {
                @Override
                public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                    super.onResponse(call, response);
                    DialogShow.closeDialog();
                    if (response.body() == null) {
                        return;
                    }
                    ToastUtils.showToast(ApplyShop.this, response.body().getVcRes());
                    // The server's message is shown when a body arrives. The screen closes only when nRes is 1,
                    // and otherwise the form stays open for another try.
                    if (response.body().getnRes() == 1) {
                        setFinish();
                    }
                }
            });

        }

        if (status == 0) {
            // The change request also carries nStoreId and nId of the edited entry, read from the
            // list and position taken from the intent.
            Call<ServerResponse> mCall = HttpUtils.getInstance().ChangeApplyShop(vcName, getAreaId(), String.valueOf(vcSubAreaStr), nModuleId,
                    vcModuleType, vcTypeStr, vcTypeName, vcUserName, vcLinkTel,
                    vcCarNo, vcDescribe,vcPosition, ShopCardImgPic, shopImgPic, openTime, Longitude,
                    Latitude, mShopInfo.get(position).nStoreId, mShopInfo.get(position).nId,avgPrice,IntroduceReason,activityNote);
            mCall.enqueue(new Callback<ServerResponse>() {
                @Override
                public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                    super.onResponse(call, response);
                    DialogShow.closeDialog();
                    if (response.body() == null) {
                        return;
                    }
                    ToastUtils.showToast(ApplyShop.this, response.body().getVcRes());
                    if (response.body().getnRes() == 1) {
                        setFinish();
                    }
                }
            });
        }
    }

    /**
     * In edit mode, returns result code 1999 with extra type 0 on the launching intent before
     * closing. A new application just closes.
     */
    private void setFinish() {
        if (status == 0) {
            mApplyShopIntent = getIntent();
            mApplyShopIntent.putExtra("type", 0);
            setResult(1999, mApplyShopIntent);
        }
        finish();
    }

    private void initRecycleViewAddPic() {
        // Replaces the list created at the field, so the adapter and this activity share one list
        // object from here on.
        ShopCardPhoto=new ArrayList<>();
        addCardPhotoRecycleView.setLayoutManager(new GridLayoutManager(this, 4));
        // Receives status, so it must be created after InitTitle has read it.
        mShopCardAddPicAdapter = new ShopCardAddPicAdapter(this, ShopCardPhoto,status);
        addCardPhotoRecycleView.setAdapter(mShopCardAddPicAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch tests resultCode 1023, the map picker's result, and not the request code.
        // Missing coordinate extras become "0.0".
        if (resultCode == 1023) {
            Longitude = String.valueOf(data.getDoubleExtra("Longitude", 0.0));
            Latitude = String.valueOf(data.getDoubleExtra("Latitude", 0.0));
            shopUserAddress.setText(data.getStringExtra("address"));
        }

        // Shop photo result: the first selected path replaces ShopPhoto and is shown with Picasso
        // only while the activity can still load images.
        if (resultCode == RESULT_OK &&
                requestCode == 1993 && data != null) {
            ShopPhoto = data.getStringArrayListExtra("SELECTED_PHOTOS");
            Uri uri = Uri.fromFile(new File(ShopPhoto.get(0)));
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(this);
            if (canLoadImage){
                Picasso.with(this).load(uri).error(R.mipmap.ic_error).into(shopPic);
            }
        }

        // Card photo results. Code 666 replaces the whole list and 233 appends to it, and the
        // adapter is then given the updated list.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666) && data != null) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (requestCode == 666){
                ShopCardPhoto.clear();
            }
            if (photos!=null) {
                ShopCardPhoto.addAll(photos);
            }
            mShopCardAddPicAdapter.setData(ShopCardPhoto);
            mShopCardAddPicAdapter.notifyDataSetChanged();
        }

        // Area picker result, keyed on result code 1994. The id is kept even when the returned
        // name is empty and the row is left unchanged.
        if (resultCode == 1994) {
            vcSubAreaStr = data.getIntExtra("vcSubAreaStr", 0);
            shopSelectArea = data.getStringExtra("areaName");
            if (shopSelectArea != null && !shopSelectArea.equals("")) {
                shopSelectAreaTxt.setText(shopSelectArea);
            }
        }

        // Category picker result, keyed on result code 1995. An empty name puts the placeholder
        // back, which makes validation ask for a category again.
        if (resultCode == 1995) {
            vcTypeStr = data.getStringExtra("vcTypeStr");
            vcTypeName = data.getStringExtra("vcTypeName");
            nModuleId = data.getIntExtra("nModuleId", 0);
            vcModuleType = data.getStringExtra("vcModuleType");

            if (vcTypeName != null && !vcTypeName.equals("")) {
                shopSelectClassifyTxt.setText(vcTypeName);
            }else {
                shopSelectClassifyTxt.setText("点击选择分类");
            }
        }

    }

    /**
     * Notice shown once in edit mode, after the area name is loaded, explaining which fields
     * cannot be changed. It is closed by its confirm button.
     */
    private void showSelectDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText("提示")
                .setContentText("审核通过不能修改店铺图片、营业执照、店铺名")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                });
        pDialog.show();
    }


    /**
     * Builds the time picker. The selected index points into TimeDate, and ShopType decides
     * whether the opening or closing row receives the value.
     */
    private void initNoLinkOptionsPicker() {
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (ShopType == 0) {
                    shopOpenTxt.setText(TimeDate.get(options1).toString());
                }
                if (ShopType == 1) {
                    shopCloseTxt.setText(TimeDate.get(options1).toString());
                }
            }
        }).build();
        pvNoLinkOptions.setPicker(TimeDate);//一级选择器
        // TimeDate has 48 entries, so the default index is 48 / 3 = 16, which is "08: 00".
        pvNoLinkOptions.setSelectOptions(TimeDate.size()/ 3);
    }

    /**
     * Fills 48 half-hour slots from "00: 00" to "23: 30". A space follows each colon, and the same
     * text is sent inside openTime.
     */
    private void getTimeData() {
        TimeDate.add("00: 00");
        TimeDate.add("00: 30");
        TimeDate.add("01: 00");
        TimeDate.add("01: 30");
        TimeDate.add("02: 00");
        TimeDate.add("02: 30");
        TimeDate.add("03: 00");
        TimeDate.add("03: 30");
        TimeDate.add("04: 00");
        TimeDate.add("04: 30");
        TimeDate.add("05: 00");
        TimeDate.add("05: 30");
        TimeDate.add("06: 00");
        TimeDate.add("06: 30");
        TimeDate.add("07: 00");
        TimeDate.add("07: 30");
        TimeDate.add("08: 00");
        TimeDate.add("08: 30");
        TimeDate.add("09: 00");
        TimeDate.add("09: 30");
        TimeDate.add("10: 00");
        TimeDate.add("10: 30");
        TimeDate.add("11: 00");
        TimeDate.add("11: 30");
        TimeDate.add("12: 00");
        TimeDate.add("12: 30");
        TimeDate.add("13: 00");
        TimeDate.add("13: 30");
        TimeDate.add("14: 00");
        TimeDate.add("14: 30");
        TimeDate.add("15: 00");
        TimeDate.add("15: 30");
        TimeDate.add("16: 00");
        TimeDate.add("16: 30");
        TimeDate.add("17: 00");
        TimeDate.add("17: 30");
        TimeDate.add("18: 00");
        TimeDate.add("18: 30");
        TimeDate.add("19: 00");
        TimeDate.add("19: 30");
        TimeDate.add("20: 00");
        TimeDate.add("20: 30");
        TimeDate.add("21: 00");
        TimeDate.add("21: 30");
        TimeDate.add("22: 00");
        TimeDate.add("22: 30");
        TimeDate.add("23: 00");
        TimeDate.add("23: 30");
    }

    /**
     * Reads the stored area object on every call. If there is none, it shows a toast and returns
     * the last cached AreaId, which is 0 if none was ever read.
     */
    public int getAreaId() {
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        if (areaInfo != null) {
            AreaId = areaInfo.getNId();
        } else {
            ToastUtils.showToast(this, "请先回到首页选择区域");
        }

        return AreaId;
    }

    public boolean isNumber(String str){
        // Digits with an optional fractional part. "12" and "12.5" match, while "", "12." and ".5"
        // do not. A null input throws.
        String reg = "^[0-9]+(\\.[0-9]+)?$";
        return str.matches(reg);
    }

    public boolean isIdCard(String str){
        // matches() needs the whole string to fit, so this accepts any non-empty run of ASCII
        // letters and digits, with no length check. For example, "11010119900101123X" passes and
        // "" fails.
        String reg = "^[A-Za-z0-9]+";
        return str.matches(reg);
    }
}
