/*
 * Hosts a two-tab screen with a complaints page and a suggestions page, plus a title-bar link to
 * the user's past submissions. onCreate binds views, registers with the default EventBus and then
 * builds the pager. The pager's adapter takes its fragments and titles from two parallel lists
 * kept in fields. Activity results are passed on to both fragments, and a bus Message whose what
 * is 100022 closes the screen.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.fragment.propertyfragment.ComplaintsFragment;
import cn.calvarex.mobile.smart.community.fragment.propertyfragment.SuggestFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.suggestions_tablayout)
    TabLayout suggestionsTablayout;
    @BindView(R.id.suggestions_viewpager)
    ViewPager suggestionsViewpager;

    /**
     * Pages in tab order: index 0 is the complaints page and index 1 the suggestions page, and
     * onActivityResult relies on that order.
     */
    private List<Fragment> mFragmentList;
    /**
     * Tab titles matched to mFragmentList by index, so both lists must keep the same length and
     * order.
     */
    private List<String> mDatum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);
        ButterKnife.bind(this);
        // Registering here lets onShowMessageEvent receive Message events posted to the default
        // bus from elsewhere.
        EventBus.getDefault().register(this);
        InitTitle();
        InitViewPager();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns the page the pager's fragment manager already holds for this position, if any.
     */
    private Fragment findPage(int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + suggestionsViewpager.getId() + ":" + position);
    }

    @OnClick({R.id.in_back, R.id.in_right_title})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                //跳转到历史记录
                startActivity(new Intent(SuggestionsActivity.this, MineSuggestionActivity.class));
                break;
        }
    }

    private void InitTitle() {
        inCenterTitle.setText("投诉/建议");
        inRightTitle.setText("历史记录");
        inCenterTitle.setVisibility(View.VISIBLE);
        inRightTitle.setVisibility(View.VISIBLE);
    }

    private void InitViewPager() {
        mFragmentList = new ArrayList<Fragment>();
        Fragment complaints = findPage(0);
        mFragmentList.add(complaints != null ? complaints : new ComplaintsFragment());
        Fragment suggest = findPage(1);
        mFragmentList.add(suggest != null ? suggest : new SuggestFragment());

        mDatum = new ArrayList<>();
        mDatum.add("投诉");
        mDatum.add("建议");

        suggestionsViewpager.setAdapter(new SuggestionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mDatum));
        // setupWithViewPager creates one tab per adapter page and labels it from getPageTitle, so
        // the adapter must be set on the pager first.
        suggestionsTablayout.setupWithViewPager(suggestionsViewpager);
        suggestionsTablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.orange));
        // Unselected tabs use gray text and the selected tab uses orange, matching the indicator
        // colour set just above.
        suggestionsTablayout.setTabTextColors(getResources().getColor(R.color.gray), getResources().getColor(R.color.orange));
    }

    /**
     * Delivered on the main thread, so finish can be called directly whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowMessageEvent(Message messageEvent) {
        switch (messageEvent.what) {
            case 100022:
                //收到关闭消息，关闭本页面
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both fragments receive every result, whatever its request code, in the order of
        // mFragmentList. This assumes InitViewPager has already filled the list.
        mFragmentList.get(0).onActivityResult(requestCode, resultCode, data);
        mFragmentList.get(1).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serves pages and titles from the lists passed in by InitViewPager. The references are stored
     * as given, so a change to those lists in the activity also shows up here.
     */
    class SuggestionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> list_fragment;
        private final List<String> list_Title;

        public SuggestionsPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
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
            // The page count follows the fragment list alone, so list_Title needs at least as many
            // entries or getPageTitle throws for the extra positions.
            return list_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
