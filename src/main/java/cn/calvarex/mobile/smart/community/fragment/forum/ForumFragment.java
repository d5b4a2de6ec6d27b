/*
 * Builds a three-page ViewPager of forum fragments with matching tab titles and links it to a
 * ColorTrackTabLayout. The fragment list and title list are index-aligned, so position n shows
 * fragment n under title n.
 */
package cn.calvarex.mobile.smart.community.fragment.forum;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.view.ViewPagerIndicator.ColorTrackTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ForumFragment extends BaseFragment {
    @BindView(R.id.forum_tablayout)
    ColorTrackTabLayout forumTabLayout;
    @BindView(R.id.forum_viewpager)
    ViewPager forumViewpager;
    @BindView(R.id.status_bar_height)
    View statusBarHeight;
    private List<Fragment> mFragmentList;


    private List<String> mDatum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mForumView = inflater.inflate(R.layout.fragment_forum, null);
        ButterKnife.bind(this, mForumView);
        // Gives BaseFragment the placeholder view bound to status_bar_height.
        initImmersionBar(statusBarHeight);
        InitViewPager();
        return mForumView;
    }

    private void InitViewPager() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new MeCircleFragment());
        mFragmentList.add(new HotPostFragment());
        mFragmentList.add(new NesPostFragment());
        mDatum = new ArrayList<>();
        mDatum.add("圈子");
        mDatum.add("热帖");
        mDatum.add("最新");
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs never rebuilds a page.
        forumViewpager.setOffscreenPageLimit(2);
        // This uses the child fragment manager, so the pages are added to this fragment's own
        // manager.
        forumViewpager.setAdapter(new ForumPagerAdapter(getChildFragmentManager(), mFragmentList, mDatum));
        forumTabLayout.setupWithViewPager(forumViewpager);
        forumTabLayout.setSelectedTabIndicatorHeight(5);
        forumTabLayout.setTabTextColors(ColorStateList.valueOf(Color.WHITE));

    }

    /**
     * Returns the prebuilt instances instead of creating fragments. Both lists must be the same
     * length, or getPageTitle fails at positions past the last title.
     */
    class ForumPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> list_fragment;        //fragment列表
        private final List<String> list_Title;            //tab名的列表

        public ForumPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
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
            return list_fragment.size();
        }

        /**
         * 设置每个Tab的标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }

}
