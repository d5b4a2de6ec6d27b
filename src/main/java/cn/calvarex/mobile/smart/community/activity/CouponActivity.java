/*
 * Shows a coupon screen with one swipeable tab per card type returned by the server. onCreate sets
 * the layout, binds the views and fills the top bar, then initData reads the stored area and
 * requests the card types asynchronously. When the response arrives, initViewPager builds one
 * CouponFragment per card type and hands them to CouponPagerAdapter. It then links the TabLayout
 * to the pager. The adapter's fragment list and title list are parallel, so index i of each refers
 * to the same card type.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.fragment.CouponFragment;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.CardTypeInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CouponActivity extends BaseActivity {

    /**
     * Holds the id of the stored area, filled by initData before the card type request is sent.
     */
    public int mNAreaId;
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
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding has to follow setContentView so the views exist, and it has to come before
        // initTitle, which uses the bound top bar fields.
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initData() {
        // An areaInfo object must already be stored under this key, because its id is read
        // straight from the result.
        AreaInfo.ObjectsBean areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        mNAreaId = areaInfo.getNId();

        // The request runs asynchronously, so the pager and tabs stay empty until onResponse
        // builds them.
        Call<CardTypeInfo> cardTypeInfoCall = HttpUtils.getInstance().getCardType();
        cardTypeInfoCall.enqueue(new Callback<CardTypeInfo>() {
            @Override
            public void onResponse(Call<CardTypeInfo> call, Response<CardTypeInfo> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    return;
                }
                // The order of this list sets the tab order, and each element becomes exactly one
                // page.
                List<CardTypeInfo.ObjectBean> cardTypes = response.body().object;
                initViewPager(cardTypes);
            }
        });

    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("优惠券");
    }

    private void initViewPager(List<CardTypeInfo.ObjectBean> cardTypes) {
        List<Fragment> list_fragment = new ArrayList<>();
        // Fragments are added in cardTypes order, which keeps each page at the same index as its
        // title in getPageTitle.
        for (CardTypeInfo.ObjectBean cardTypeBean:cardTypes){
            CouponFragment couponFragment = new CouponFragment();
            couponFragment.setCardType(cardTypeBean);
            list_fragment.add(couponFragment);
        }

        FragmentManager fm = getSupportFragmentManager();
        CouponPagerAdapter couponPagerAdapter = new CouponPagerAdapter(fm, list_fragment,cardTypes);
        vpCoupon.setAdapter(couponPagerAdapter);

        // Keeps up to six pages on each side of the current one alive. With, say, five card types,
        // no page is destroyed and rebuilt while the user swipes.
        vpCoupon.setOffscreenPageLimit(6 );

        // The tabs are created from the adapter's page titles, so this must run after setAdapter.
        tabLayout.setupWithViewPager(vpCoupon);
        // Scrollable mode lets many card types overflow sideways instead of squeezing every tab
        // into the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @OnClick(R.id.topbar_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
        }
    }

    /**
     * Serves a fixed list of fragments, with titles taken from the card type at the same position;
     * both lists must have the same size.
     */
    class CouponPagerAdapter extends FragmentPagerAdapter{
        private final List<Fragment> list_fragment;
        private final List<CardTypeInfo.ObjectBean> list_Title;
        public CouponPagerAdapter(FragmentManager fm,List<Fragment> list,List<CardTypeInfo.ObjectBean> list_title) {
            super(fm);
            this.list_fragment = list;
            this.list_Title = list_title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the card type's vcName as the tab label for that position.
            return list_Title.get(position).vcName;
        }
    }
}
