/*
 * Shows the living-payment screen for one area: it requests that area's banner adverts and payment
 * categories, then fills a banner and a three-column grid from the reply. onCreate binds the
 * views, sets the titles and loads data for the area id stored in VillageInfo. Picking another
 * area on LivePaymentPlaceSearchActivity returns result code 1001, and that reloads the data with
 * the returned id. A tapped category asks the server for its companies. Several companies open
 * LivePaymentSpeciesSearchActivity, one company opens an alipays: link or an in-app web page, and
 * none shows a toast. Every reply passes through Callback, whose own onResponse runs first.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.ConvenienceWebActivity;
import cn.calvarex.mobile.smart.community.adapter.LivingPaymentAdapter;
import cn.calvarex.mobile.smart.community.model.getAppLifeClassInfo;
import cn.calvarex.mobile.smart.community.model.getAppLifeCompanyInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.GlideImageLoader;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.FullyGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LivingPaymentActivity extends BaseActivity {
    /**
     * Bound views stay null until ButterKnife.bind runs in onCreate, so no code may touch them
     * before that.
     */
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.living_payment_title)
    TextView livingPaymentTitle;
    @BindView(R.id.living_payment_select_area)
    LinearLayout livingPaymentSelectArea;
    @BindView(R.id.living_payment_rv)
    RecyclerView livingPaymentRv;
    @BindView(R.id.living_payment_banner)
    Banner livingPaymentBanner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_payment);

        // Binding must follow setContentView, because ids are looked up in the inflated layout. It
        // must also come before InitTitle, which writes to the bound text views.
        ButterKnife.bind(this);

        InitTitle();
        // The first load uses the stored area id. Later area changes reload through
        // onActivityResult instead.
        InitDate(VillageInfo.getAreaId(getApplicationContext()));
    }

    @OnClick({R.id.in_back, R.id.living_payment_select_area})
    public void OnClick(View view) {
        // Clicks reach this method through the binding class, which wraps it in a debouncing
        // listener.
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.living_payment_select_area:
                Intent selectIntent = new Intent(this, LivePaymentPlaceSearchActivity.class);
                // 996 is only the request code. onActivityResult reacts to the result code and
                // never checks it.
                startActivityForResult(selectIntent, 996);
                break;
        }
    }

    /**
     * 初始化Title
     */
    private void InitTitle() {
        inCenterTitle.setText("生活缴费");
        inCenterTitle.setVisibility(View.VISIBLE);
        // The area name is read once here, when the screen is created.
        livingPaymentTitle.setText(VillageInfo.getAreaName(getApplicationContext()));
    }

    /**
     * 初始化数据
     */
    private void InitDate(int nAreaId) {
        // The request is asynchronous. Each load, first or repeated, replaces both the banner
        // images and the grid adapter when its reply arrives.
        Call<getAppLifeClassInfo> mCall = HttpUtils.getInstance().getAppLifeClass(nAreaId);
        mCall.enqueue(new Callback<getAppLifeClassInfo>() {
            @Override
            public void onResponse(Call<getAppLifeClassInfo> call, Response<getAppLifeClassInfo> response) {
                // The base Callback handling runs before the body is read.
                super.onResponse(call, response);

                //Viewpager数据
                InitViewPager(response.body().object.advertise.advertiseImgs);
                //全部分类
                InitAllCategories(response.body().object.appLifeClass.appLifeClass);
            }
        });
    }

    /**
     * 初始化Viewpager
     */
    private void InitViewPager(List<getAppLifeClassInfo.ObjectBean.AdvertiseBean.AdvertiseImgsBean> mImgList) {
        // Only the icon URLs go to the banner. Their order matches mImgList, so a clicked position
        // maps back to the same advert's jump link.
        List<String> mImg = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            mImg.add(mImgList.get(i).vcIconUrl);
        }

        livingPaymentBanner.setBannerStyle(1);
        // Images rotate automatically every 1500 ms.
        livingPaymentBanner.setIndicatorGravity(6)
                .setImageLoader(new GlideImageLoader())
                .setImages(mImg)
                .isAutoPlay(true)
                .setDelayTime(1500)
                .start();

        // With a single image, a plain click listener on the whole banner always opens advert 0.
        // With two or more, OnBannerListener supplies the clicked position, so with three adverts
        // a tap on position 2 opens mImgList.get(2).vcJumpLink. An empty list also takes the else
        // branch.
        if (mImgList.size() == 1) {
            livingPaymentBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(LivingPaymentActivity.this, ConvenienceWebActivity.class);
                    // ConvenienceWebActivity reads the page title from "title" and the URL from
                    // "VcJumpLink".
                    mIntent.putExtra("title", "详情");
                    mIntent.putExtra("VcJumpLink", mImgList.get(0).vcJumpLink);
                    startActivity(mIntent);
                }
            });
        } else {
            livingPaymentBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent mIntent = new Intent(LivingPaymentActivity.this, ConvenienceWebActivity.class);
                    mIntent.putExtra("title", "详情");
                    mIntent.putExtra("VcJumpLink", mImgList.get(position).vcJumpLink);
                    startActivity(mIntent);
                }
            });
        }
    }

    /**
     * 初始化全部分类
     */
    private void InitAllCategories(List<getAppLifeClassInfo.ObjectBean.AppLifeClassBeanX.AppLifeClassBean> mLifeClass) {
        // A new adapter is built on every load, so a reload after an area change replaces the old
        // grid completely.
        final LivingPaymentAdapter mAdapter = new LivingPaymentAdapter(R.layout.item_living_payment, mLifeClass);
        livingPaymentRv.setAdapter(mAdapter);

        // Three cells per row, so seven categories fill rows of 3, 3 and 1.
        FullyGridLayoutManager gm = new FullyGridLayoutManager(getApplicationContext(), 3);
        livingPaymentRv.setLayoutManager(gm);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int i) {
                // Looking up companies requires login. A user who is not logged in is sent to
                // LoginActivity, and the tap is not repeated afterwards.
                if (App.LoginState) {
                    // The area id is read from VillageInfo at tap time. Like the class id, it is
                    // turned into a string for the request.
                    getAppLifeCompany(String.valueOf(VillageInfo.getAreaId(LivingPaymentActivity.this.getApplicationContext())), String.valueOf(mLifeClass.get(i).nClassId), mLifeClass.get(i).vcName);
                } else {
                    startActivity(new Intent(LivingPaymentActivity.this, LoginActivity.class));
                }
            }
        });
    }

    /**
     * 根据二级类查公司
     */
    private void getAppLifeCompany(final String nAreaId, final String nClassId, final String Name) {
        Call<getAppLifeCompanyInfo> mCall = HttpUtils.getInstance().getAppLifeCompany(nAreaId, nClassId);
        mCall.enqueue(new Callback<getAppLifeCompanyInfo>() {
            @Override
            public void onResponse(Call<getAppLifeCompanyInfo> call, Response<getAppLifeCompanyInfo> response) {
                super.onResponse(call, response);

                // The number of companies picks the path. More than one opens the species search
                // with class id and name so the user can choose, exactly one is opened directly,
                // and zero shows a toast.
                if (response.body().objects.size() > 1) {
                    Intent mIntent = new Intent(LivingPaymentActivity.this, LivePaymentSpeciesSearchActivity.class);
                    mIntent.putExtra("nClassId", nClassId);
                    mIntent.putExtra("Name", Name);
                    startActivity(mIntent);
                } else if (response.body().objects.size() == 1) {
                    // An alipays: URL goes to the system as a VIEW intent. If no app handles it,
                    // startActivity throws, and the catch turns that into a dialog offering to
                    // install the Alipay client.
                    if (response.body().objects.get(0).vcUrl.startsWith("alipays:")) {
                        try {
                            Intent sweep = new Intent("android.intent.action.VIEW", Uri.parse(response.body().objects.get(0).vcUrl));
                            startActivity(sweep);
                        } catch (Exception e) {
                            new AlertDialog.Builder(LivingPaymentActivity.this)
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The positive button opens a download page in a
                                            // browser. The negative button only dismisses the
                                            // dialog.
                                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                            startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }
                    } else {
                        // Any other URL opens in the in-app web page, titled with the category
                        // name.
                        Intent mIntent = new Intent(LivingPaymentActivity.this, ConvenienceWebActivity.class);
                        mIntent.putExtra("title", Name);
                        mIntent.putExtra("VcJumpLink", response.body().objects.get(0).vcUrl);
                        startActivity(mIntent);
                    }
                } else {

                    ToastUtils.showToast(getApplicationContext(), "暂未开通，敬请期待");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1001 triggers a reload. If the nAreaId extra is absent, the reload uses
        // -1.
        if (resultCode == 1001) {
            InitDate(data.getIntExtra("nAreaId", -1));
        }
    }
}
