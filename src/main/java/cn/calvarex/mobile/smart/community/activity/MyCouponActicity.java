/*
 * Shows the user's coupons in three swipeable tabs, unused, used and expired, each a
 * MyCouponFragment given its own type string. initViewPager builds the fragments and their titles
 * as two lists matched by index. It wraps them in CouponPagerAdapter and links the pager to the
 * TabLayout, which takes its labels from getPageTitle. The left area of the top bar closes the
 * screen.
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

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.fragment.MyCouponFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActicity extends BaseActivity {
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
        setContentView(R.layout.activity_mycoupon);
        ButterKnife.bind(this);
        initTitle();
        initViewPager();
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("我的优惠券");
    }

    private void initViewPager() {
        //Fragment集合
        List<Fragment> list_fragment = new ArrayList<>();
        MyCouponFragment unUseCouponFragment = new MyCouponFragment();
        // The type string set here is the only thing that distinguishes the three otherwise
        // identical fragments. It is set before the adapter ever hands the fragment out.
        unUseCouponFragment.setType("unused");
        MyCouponFragment usedCouponFragment = new MyCouponFragment();
        usedCouponFragment.setType("used");
        MyCouponFragment expiredCouponFragment = new MyCouponFragment();
        expiredCouponFragment.setType("expired");

        list_fragment.add(unUseCouponFragment);
        list_fragment.add(usedCouponFragment);
        list_fragment.add(expiredCouponFragment);
        //Tab的标题
        List<String> list_Title = new ArrayList<>();
        list_Title.add("未使用");
        list_Title.add("已使用");
        list_Title.add("已过期");

        FragmentManager fm = getSupportFragmentManager();
        CouponPagerAdapter couponPagerAdapter = new CouponPagerAdapter(fm,list_fragment,list_Title);

        vpCoupon.setAdapter(couponPagerAdapter);

        // With three pages, a limit of 2 keeps every page alive whichever tab is shown, so
        // switching tabs does not recreate fragment views.
        vpCoupon.setOffscreenPageLimit(2);
        //将TabLayout和ViewPager绑定在一起
        tabLayout.setupWithViewPager(vpCoupon);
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
     * Serves fixed, prebuilt fragments. FragmentPagerAdapter calls getItem only for a position
     * whose fragment is not already in the FragmentManager, so a page normally keeps the fragment
     * it first received.
     */
    class CouponPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> list_fragment;
        private final List<String> list_Title;

        public CouponPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list alone, so a shorter title list would
            // make getPageTitle throw IndexOutOfBoundsException.
            return list_fragment.size();
        }

        //重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
