/*
 * Shows a two-page message screen: a ViewPager holding a message page and a group page, switched
 * by two tab rows whose icons follow the selected page. onCreateView inflates the layout and binds
 * the views, onActivityCreated sets the title and installs the adapter and page listener, and
 * onDestroyView releases the bindings, so the bound view fields are usable only between those
 * calls. The two page fragments outlive view rebuilds and are handed to a pager adapter on the
 * child fragment manager. When the screen is shown again after being hidden, the second page is
 * refreshed.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.message.MyMessageGroupFragment;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeMessageFragment extends BaseFragment {


    /**
     * Set in onCreateView; unbind in onDestroyView nulls every bound view field, so touching those
     * fields after that throws NullPointerException.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_right_img)
    ImageButton topbarRightImg;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    @BindView(R.id.status_bar_height)
    View statusBarHeight;
    @BindView(R.id.vp_message_pager)
    ViewPager vpMessagePager;
    /**
     * 第一页
     */
    public GroupMessageFragment groupMessageFragment;
    /**
     * 第二页
     */
    private MyMessageGroupFragment myMessageGroupFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mMessageView = inflater.inflate(R.layout.fragment_home_message, container, false);
        // Binding must come before initImmersionBar, because statusBarHeight is still null until
        // bind assigns it.
        unbinder = ButterKnife.bind(this, mMessageView);
        initImmersionBar(statusBarHeight);
        return mMessageView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置标题
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("消息");
        initPagerAdapter();
        vpMessagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 0 is the message page; with two pages any other position means 1,
                // so the group tab gets the selected icon and the message tab the unselected one.
                if (position == 0) {
                    ivMessage.setImageResource(R.mipmap.tab_message_selected2x);
                    ivGroup.setImageResource(R.mipmap.unselectminegroup);
                } else {
                    ivMessage.setImageResource(R.mipmap.tab_message_unselected2x);
                    ivGroup.setImageResource(R.mipmap.selectminegroup);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * 页面重新显示时刷新第二页
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a visibility change that arrives before initPagerAdapter has
        // created the second page.
        if (!hidden) {
            if (myMessageGroupFragment != null) {
                myMessageGroupFragment.refresh();
            }
        }
    }
    /**
     * 设置适配器
     */
    private void initPagerAdapter() {
        //1、实例化我们要添加的参数
        List<Fragment> list_fragment = new ArrayList<>();//创建Fragment集合
        // Both pages are created once and kept across view rebuilds; the
        // adapter order here fixes page 0 and page 1, which the click handler and page listener
        // rely on.
        if (groupMessageFragment == null) {
            groupMessageFragment = new GroupMessageFragment();
        }
        if (myMessageGroupFragment == null) {
            myMessageGroupFragment = new MyMessageGroupFragment();//群聊
        }
        //2、将新的页面添加进去
        list_fragment.add(groupMessageFragment);
        // Add order fixes the positions: index 0 is groupMessageFragment and index 1 is
        // myMessageGroupFragment.
        list_fragment.add(myMessageGroupFragment);
        // The child manager is passed, so the pages are held by this fragment itself.
        FragmentManager fm = getChildFragmentManager();
        //3、创建适配器
        HomeMessageAdapter homeMessageAdapter = new HomeMessageAdapter(fm, list_fragment);
        //4、设置适配器
        vpMessagePager.setAdapter(homeMessageAdapter);
        //5、设置第一个默认
        ivMessage.setImageResource(R.mipmap.tab_message_selected2x);
        // These are the same icons as the position 0 branch of onPageSelected.
        ivGroup.setImageResource(R.mipmap.unselectminegroup);
    }

    /**
     * 适配器
     */
    class HomeMessageAdapter extends FragmentPagerAdapter {

        /**
         * The list is held by reference, not copied; positions and count come straight from it, so
         * getCount returns 2 here.
         */
        private final List<Fragment> list_fragment;

        public HomeMessageAdapter(FragmentManager fm, List<Fragment> list_fragment) {
            super(fm);
            this.list_fragment = list_fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the child manager holds no fragment for
            // that position yet; otherwise it reattaches the one it already has.
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binder throws IllegalStateException, so this must run once
        // for each onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_message, R.id.ll_group})
    public void onViewClicked(View view) {
        // Each tab row maps directly to a pager position; setCurrentItem to a different page fires
        // onPageSelected, which updates the icons, so no icon code is needed here.
        switch (view.getId()) {
            case R.id.ll_message:
                vpMessagePager.setCurrentItem(0, true);
                break;
            case R.id.ll_group:
                vpMessagePager.setCurrentItem(1, true);
                break;
        }
    }
}
