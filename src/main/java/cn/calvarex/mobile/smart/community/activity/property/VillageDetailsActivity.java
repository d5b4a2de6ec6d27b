/*
 * Shows details of the currently selected village: a picture carousel, name, address, introduction
 * and property information. onCreate binds views, sets the title and calls getVillageDetails,
 * which requests the details for the stored area and village ids. When the response's success flag
 * is set, its image list replaces mImgList and goes to the banner through InitViewPager, and the
 * text fields are filled. The progress dialog opened before the request is closed whatever the
 * flag.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.VillageDetailsInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.GlideImageLoader;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VillageDetailsActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_left_img)
    ImageButton inLeftImg;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.village_slider_layout)
    Banner villageSliderLayout;
    @BindView(R.id.village_details_name)
    TextView villageDetailsName;
    @BindView(R.id.village_details_address)
    TextView villageDetailsAddress;
    @BindView(R.id.village_details)
    TextView villageDetails;
    @BindView(R.id.village_property)
    TextView villageProperty;

    /**
     * Image entries for the banner. The list starts empty and is replaced wholesale by the
     * response's list, never appended to.
     */
    private List<String> mImgList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_details);
        ButterKnife.bind(this);
        InitTitle();
        getVillageDetails();
    }

    @OnClick({R.id.in_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
        }
    }

    private void InitTitle() {
        inCenterTitle.setText("小区介绍");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void getVillageDetails() {
        DialogShow.showRoundProcessDialog(VillageDetailsActivity.this);
        // Both ids come from VillageInfo: the area id is read with the application context, and
        // the village id is the nId of the object returned by getVillageId.
        Call<VillageDetailsInfo> mCall = HttpUtils.getInstance().getVillageDetails(VillageInfo.getAreaId(getApplicationContext()),
                VillageInfo.getVillageId().nId);
        mCall.enqueue(new Callback<VillageDetailsInfo>() {
            @Override
            public void onResponse(Call<VillageDetailsInfo> call, Response<VillageDetailsInfo> response) {
                super.onResponse(call, response);
                // Only nRes equal to 1 fills the screen. Any other value leaves the views as laid
                // out and just closes the dialog.
                if (response.body() != null && response.body().nRes == 1) {
                    mImgList = response.body().object.ImgArray;
                    // The banner is started before the text views are filled, so mImgList must
                    // already hold the new list at this point.
                    InitViewPager();
                    villageDetailsName.setText(response.body().object.vcVillageName);
                    villageDetailsAddress.setText(response.body().object.vcAdress);
                    // Html.fromHtml turns the markup in these two fields into styled text instead
                    // of showing the raw tags.
                    villageDetails.setText(Html.fromHtml(response.body().object.vcIntroduce));
                    villageProperty.setText(Html.fromHtml(response.body().object.vcTenementInfo));
                }
                DialogShow.closeDialog();
            }
        });
    }

    private void InitViewPager() {
        // Copies mImgList into a fresh list for the banner. With no images, the banner is started
        // with an empty list.
        List<String> mImg = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            mImg.add(mImgList.get(i));
        }
        //设置banner样式
        villageSliderLayout.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        villageSliderLayout.setIndicatorGravity(6);
        //设置图片加载器
        villageSliderLayout.setImageLoader(new GlideImageLoader());
        //设置图片集合
        villageSliderLayout.setImages(mImg);
        //设置自动轮播
        villageSliderLayout.isAutoPlay(true);
        //设置轮播时间
        villageSliderLayout.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        villageSliderLayout.start();
    }
}
