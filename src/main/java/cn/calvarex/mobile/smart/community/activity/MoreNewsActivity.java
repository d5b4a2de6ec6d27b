/*
 * Shows a news screen with a row of sub-area tags above a tabbed pager of news categories, each
 * filled by its own asynchronous request started from onCreate once the views are bound and the
 * title is set. The sub-area response builds a single-choice tag row; each tap stores the chosen
 * sub-area id in nSubAreaId and posts an EventBus Message. The category response builds one
 * MoreNewsFragment per category and hands them to NewsPagerAdapter, which feeds both the ViewPager
 * and the TabLayout titles. mNAreaId and nSubAreaId are public fields, so other code can read
 * them.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.os.Bundle;
import android.os.Message;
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

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.fragment.MoreNewsFragment;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.MoreNewsSubAreaInfo;
import cn.calvarex.mobile.smart.community.model.MoreNewsType;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;

import cn.calvarex.mobile.smart.community.view.flowlayout.FlowLayout;
import cn.calvarex.mobile.smart.community.view.flowlayout.TagAdapter;
import cn.calvarex.mobile.smart.community.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 周边新闻界面
 */
public class MoreNewsActivity extends BaseActivity {

    /**
     * Stays null until the category response arrives and initViewPager creates the adapter.
     */
    private NewsPagerAdapter couponPagerAdapter;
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
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    /**
     * Set in initData from the stored areaInfo object, before the category request is sent.
     */
    public int mNAreaId;
    /**
     * Fixed value sent as the second argument of the sub-area request.
     */
    private String vcAll = "all";
    /**
     * Holds the id of the sub-area whose tag was last tapped into the selected state;
     * setSelectedList(0) never assigns it, so it stays 0 until the first such tap.
     */
    public int nSubAreaId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morenews);
        // Binding must come before initTitle and the requests, because they all use the bound
        // views; without it those fields are null.
        ButterKnife.bind(this);
        initTitle();
        // The sub-area and category requests run at the same time, and either response may arrive
        // first.
        initSubAreaTabData();
        initData();
    }

    private void initSubAreaTabData() {
        HttpUtils.getInstance().getSubArea(App.mNareaId,vcAll).enqueue(new Callback<MoreNewsSubAreaInfo>() {

            @Override
            public void onResponse(Call<MoreNewsSubAreaInfo> call, Response<MoreNewsSubAreaInfo> response) {
                // The base Callback's onResponse runs first, and the body is used only when its
                // issuccess flag is true.
                super.onResponse(call, response);
                if (issuccess) {
                    MoreNewsSubAreaInfo newsSubAreaInfo = response.body();
                    initSubAreaTabView(newsSubAreaInfo);
                }
            }
        });
    }

    private void initSubAreaTabView(MoreNewsSubAreaInfo newsSubAreaInfo) {
        // The adapter wraps the response's object list; each tag is inflated from flow_view_tv
        // against mFlowLayout without being attached, so the flow layout can add it itself.
        final TagAdapter<MoreNewsSubAreaInfo.ObjectsBean> mTagAdapter = new TagAdapter<MoreNewsSubAreaInfo.ObjectsBean>(newsSubAreaInfo.getObjects()) {
            @Override
            public View getView(FlowLayout parent, int position, MoreNewsSubAreaInfo.ObjectsBean objectsBean) {
                TextView view = (TextView) getLayoutInflater().inflate(R.layout.flow_view_tv, mFlowLayout, false);
                view.setText(objectsBean.vcSubArea);
                return view;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            private HashSet<Integer> tabSelectSet;

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // An empty selection means the tap cleared the only chosen tag, which the else
                // branch undoes.
                Set<Integer> selectedList = mFlowLayout.getSelectedList();
                if (selectedList.size() != 0) {
                    // For example, a tap at position 2 stores the nSubAreaId of the third object
                    // and then posts the event.
                    nSubAreaId = mTagAdapter.getItem(position).nSubAreaId;
                    Message msg = Message.obtain();
                    // Subscribers tell this event apart by its what value alone; the message
                    // carries no other data.
                    msg.what = 100027;
                    EventBus.getDefault().post(msg);
                } else {
                    // keep the tapped tag selected so one sub-area is always chosen
                    if (tabSelectSet == null) {
                        // The set is created on the first deselecting tap and reused on later
                        // ones, so it only ever holds one position.
                        tabSelectSet = new HashSet<>();
                    } else {
                        tabSelectSet.clear();
                    }
                    tabSelectSet.add(position);
                    mTagAdapter.setSelectedList(tabSelectSet);
                }
                // Returning true marks the tap as handled.
                return true;
            }
        });
        // Selects the first tag so the row opens with one choice; nSubAreaId is not assigned here.
        mTagAdapter.setSelectedList(0);
    }

    private void initData() {
        // Reads the area object saved in preferences under the key "areaInfo" and takes its id.
        AreaInfo.ObjectsBean areaInfo = (AreaInfo.ObjectsBean) preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        mNAreaId = areaInfo.getNId();
        HttpUtils.getInstance().getAreaNewsType().enqueue(new Callback<MoreNewsType>() {
            @Override
            public void onResponse(Call<MoreNewsType> call, Response<MoreNewsType> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    MoreNewsType moreNewsType = response.body();
                    // The order of this list sets the order of the pages and tabs.
                    List<MoreNewsType.ObjectsBean> objects = moreNewsType.getObjects();
                    initViewPager(objects);

                }
            }
        });
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("新闻");
    }

    private void initViewPager(List<MoreNewsType.ObjectsBean> NewsInfos) {

        List<String> newsClasses = new ArrayList<>();
        List<Fragment> list_fragment = new ArrayList<>();

        // Each category adds its fragment and its vcClass title at the same index, so getItem and
        // getPageTitle stay aligned.
        for (MoreNewsType.ObjectsBean newsInfo :
                NewsInfos) {
            MoreNewsFragment moreNewsFragment = new MoreNewsFragment();
            moreNewsFragment.setNclass(newsInfo.nid);
            list_fragment.add(moreNewsFragment);
            newsClasses.add(newsInfo.vcClass);
        }
        FragmentManager fm = getSupportFragmentManager();
        couponPagerAdapter = new NewsPagerAdapter(fm, list_fragment, newsClasses);
        vpCoupon.setAdapter(couponPagerAdapter);
        // Keeps up to six pages on each side of the current one alive, so those fragments are not
        // torn down while swiping.
        vpCoupon.setOffscreenPageLimit(6);
        // Creates one tab per adapter page and takes each tab's text from getPageTitle.
        tabLayout.setupWithViewPager(vpCoupon);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @OnClick(R.id.topbar_left)
    public void onClick(View view) {
        // Only the top-left area is wired to this handler, and tapping it closes the screen.
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
        }
    }

    /**
     * Serves the fragment and the title at the same index from two lists, which must stay the same
     * length because getCount uses only the fragment list.
     */
    class NewsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> list_fragment;        //定义一个Fragment列表
        private final List<String> list_Title;             //定义相对应的标题一个列表
        public NewsPagerAdapter(FragmentManager fm, List<Fragment> list_fragment,List<String> list_Title) {
            super(fm);  //调用父类的构造函数
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }
        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);   //按照给出的position返回相对应的fragment
        }

        @Override
        public int getCount() {
            return  list_fragment.size();   //返回Fragment的总数
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position); //返回相对应的标题，用于TabLayout中显示Title标题
        }
    }

}
