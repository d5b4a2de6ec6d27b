/*
 * Shows a swipeable gallery of image URLs passed in the launching intent under "urlArray", with a
 * position text, a count text and a back button. onCreate binds the views, sets up the immersive
 * status bar, then reads the list and starts the Banner with auto-play off. A page listener
 * updates the position text as the user swipes. The ImmersionBar created here is released in
 * onDestroy.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.utils.GlideImageLoader;

import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailImageActivity extends BaseActivity {

    @BindView(R.id.food_detail_img)
    Banner foodDetailImg;
    @BindView(R.id.img_position)
    TextView imgPosition;
    @BindView(R.id.img_count)
    TextView imgCount;
    @BindView(R.id.status_bar_height)
    View statusBarHeight;
    @BindView(R.id.back)
    ImageView back;
    private Intent mIntent;
    private List<String> urlArray;
    public ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail_image);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it needs the bound statusBarHeight view.
        InitImmersionBar(statusBarHeight);
        InitDate();
        foodDetailImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and urlArray.size()+1 are skipped, and every other position is shown
                // unchanged. For example, with 3 URLs, positions 1, 2 and 3 display "1", "2" and
                // "3", while positions 0 and 4 leave the previous text in place.
                if (position != (urlArray.size() + 1) && (position != 0)) {
                    imgPosition.setText(position + "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.back)
    public void OnClick(View view){
        finish();
    }

    private void InitImmersionBar(View view) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(view).init();
    }

    private void InitDate() {
        mIntent=getIntent();
        // The launching intent must carry this extra as a List of String; without it urlArray is
        // null and the size() call below throws.
        urlArray =  (List<String>) mIntent.getSerializableExtra("urlArray");
        imgCount.setText(urlArray.size()+"");
        InitViewPager();
    }
    private void InitViewPager() {
        // The banner receives a separate list filled from urlArray, not urlArray itself.
        List<String> mImg = new ArrayList<>();
        for (int i = 0; i < urlArray.size(); i++){
            mImg.add(urlArray.get(i));
        }
        foodDetailImg.setBannerStyle(0);
        foodDetailImg.setIndicatorGravity(6);
        foodDetailImg.setImageLoader(new GlideImageLoader());
        foodDetailImg.isAutoPlay(false);
        foodDetailImg.setImages(mImg);
        foodDetailImg.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
