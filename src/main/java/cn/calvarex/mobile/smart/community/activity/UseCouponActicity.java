/*
 * Shows one coupon's details with a QR code of its card number, taking the coupon from either of
 * two intent extras. onCreate copies whichever bean arrived into a shared CardInfo, which initView
 * then renders. Tapping the shop row fetches the store by id and opens FoodDetailActivity with the
 * result. showCallDialog builds a confirmation dialog that calls the use-card endpoint and closes
 * the screen once the call succeeds.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.CardGroupInfo;
import cn.calvarex.mobile.smart.community.model.CardInfo;
import cn.calvarex.mobile.smart.community.model.MyCouponInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import retrofit2.Call;
import retrofit2.Response;

public class UseCouponActicity extends BaseActivity {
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
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_usecondition)
    TextView tvUsecondition;
    @BindView(R.id.tv_usedtime)
    TextView tvUsedtime;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_shopname2)
    TextView tvShopname2;
    @BindView(R.id.iv_or_code)
    ImageView ivOrCode;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    /**
     * Set once in onCreate before initView runs; every later read, including clicks, comes from
     * this object.
     */
    private CardInfo cardInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usecoupon);
        ButterKnife.bind(this);
        initTitle();
        //获取传来的cardinfo
        CardGroupInfo.ObjectsBean objectsBean = (CardGroupInfo.ObjectsBean) getIntent().getSerializableExtra("objectsBean");
        if (objectsBean != null) {
            cardInfo = new CardInfo(
                    objectsBean.vcStoreName,
                    objectsBean.vcCardType,
                    objectsBean.nDiscount,
                    objectsBean.mCardFee,
                    objectsBean.vcDetail,
                    objectsBean.dtCardBegin,
                    objectsBean.dtCardEnd,
                    objectsBean.nStoreId,
                    objectsBean.cardNo);
        } else {
            // This bean names its card number vcCardNo instead of cardNo; either way it fills the
            // same CardInfo slot used for the QR code and the use-card call.
            MyCouponInfo.ObjectsBean objectsBean2 = (MyCouponInfo.ObjectsBean) getIntent().getSerializableExtra("myCardInfo");
            cardInfo = new CardInfo(
                    objectsBean2.vcStoreName,
                    objectsBean2.vcCardType,
                    objectsBean2.nDiscount,
                    objectsBean2.mCardFee,
                    objectsBean2.vcDetail,
                    objectsBean2.dtCardBegin,
                    objectsBean2.dtCardEnd,
                    objectsBean2.nStoreId,
                    objectsBean2.vcCardNo);
        }

        initView();


    }


    private void initView() {
        tvShopname.setText(cardInfo.vcStoreName);
        // The card type decides the label: "discount" shows nDiscount and "cash" shows mCardFee,
        // each cut to an int, so a discount of 8.5 displays as 8. Any other type leaves tvCoupon
        // untouched.
        if (TextUtils.equals("discount", cardInfo.vcCardType)) {
            tvCoupon.setText((int) cardInfo.nDiscount + "折优惠券");
            tvCoupon.setTextColor(Color.BLUE);
        } else if (TextUtils.equals("cash", cardInfo.vcCardType)) {
            tvCoupon.setText((int) cardInfo.mCardFee + " 代金券");
            tvCoupon.setTextColor(Color.RED);
        }
        tvUsecondition.setText(cardInfo.vcDetail);
        // Keeps only the first ten characters of each date-time string, so both values must be at
        // least ten characters long or substring throws.
        tvUsedtime.setText("可用时间： " + cardInfo.dtCardBegin.substring(0, 10) + " - " + cardInfo.dtCardEnd.substring(0, 10));
        tvShopname2.setText(cardInfo.vcStoreName);
        // When encoding fails the bitmap is null, and the image view is left empty.
        ivOrCode.setImageBitmap(encodeAsBitmap(cardInfo.cardNo));
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("卡券详情");
    }


    /**
     * Encodes the string as a 200 by 200 QR code and returns it as a bitmap.
     */
    public Bitmap encodeAsBitmap(String str) {
        Bitmap bitmap = null;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // The matrix is the QR module grid scaled to the requested 200 by 200 pixels;
            // BarcodeEncoder then draws each set cell black on white.
            BitMatrix result = multiFormatWriter.encode(str, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(result);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // Unsupported format
        }
        // Null comes back when either exception is caught, so callers must accept a missing image.
        return bitmap;
    }

    @OnClick({R.id.topbar_left, R.id.rl_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.rl_shop:
                // The store is looked up by the coupon's nStoreId; the shared callback's own
                // onResponse runs first, before the result is checked.
                Call<StoreModule> storeDetailcall = HttpUtils.getInstance().getStoreDetailInfoById(cardInfo.nStoreId);
                storeDetailcall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<StoreModule>() {
                    @Override
                    public void onResponse(Call<StoreModule> call, Response<StoreModule> response) {
                        super.onResponse(call, response);
                        // Only nRes 1 opens the detail screen, passing the returned object as
                        // "storeinfo"; any other value does nothing more here.
                        if (response.body() != null && response.body().getnRes() == 1) {
                            Intent intent = new Intent(UseCouponActicity.this, FoodDetailActivity.class);
                            intent.putExtra("storeinfo", response.body().getObject());
                            startActivity(intent);

                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    //弹出Dialog，点击确定使用卡券
    private void showCallDialog() {
        // Confirming sends the use-card request; cancelling only closes the dialog and sends
        // nothing.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText("提示")
                .setContentText("将使用优惠券")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        //访问网络，调用使用卡券接口
                        Call<ServerResponse> useCard = HttpUtils.getInstance().useCard(cardInfo.cardNo);
                        // The card being used is identified by the same card number encoded in the
                        // QR image.
                        useCard.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<ServerResponse>() {
                            @Override
                            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                                super.onResponse(call, response);
                                // issuccess comes from the shared callback class and is checked
                                // after super.onResponse has run; on success the server's message
                                // is shown and the screen closes.
                                if (issuccess){
                                    ToastUtils.showToast(UseCouponActicity.this,response.body().getVcRes());
                                    UseCouponActicity.this.finish();
                                }
                            }
                        });
                    }
                })
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Cancelling dismisses the dialog and leaves the coupon unused.
                        sDialog.cancel();
                    }
                }).show();
    }
}
