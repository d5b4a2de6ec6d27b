/*
 * Drives the app's home screen and its news and notice screens under Robolectric against a test
 * server, checking what they show, where taps lead and what gets saved. Every test starts from
 * home(), then taps views, takes the next started activity or intent, and compares screen texts,
 * preference values or records in the server store. The private helpers at the end find a
 * fragment's list by walking nested fragment managers, force a layout pass so row texts can be
 * read, find clickable views or tags by text, and build drag gestures. Started intents come off
 * the application shadow's queue in the order they were started, so each step must take them in
 * that order.
 */
package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.calvarex.mobile.smart.community.activity.CouponActivity;
import cn.calvarex.mobile.smart.community.activity.HomeAdvertActivity;
import cn.calvarex.mobile.smart.community.activity.MainActivity;
import cn.calvarex.mobile.smart.community.activity.MainMessageActivity;
import cn.calvarex.mobile.smart.community.activity.MainMessageDetailsActivity;
import cn.calvarex.mobile.smart.community.activity.ModuleEditActivity;
import cn.calvarex.mobile.smart.community.activity.MoreNewsActivity;
import cn.calvarex.mobile.smart.community.activity.NewsWebActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.fragment.MoreNewsFragment;
import cn.calvarex.mobile.smart.community.fragment.NewsFragment;
import server.Rec;

/** Home page and news jobs. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Every test begins here, so its assertions run only once the notice text served by the test
     * server is on screen.
     */
    private MainActivity home() throws Exception {
        MainActivity main = startMain();
        waitFor(() -> screen(main).contains("请业主及时缴纳物业费"));
        return main;
    }

    @Test
    public void homeShowsNoticesBannerServicesModulesAndNewsTabs() throws Exception {
        MainActivity main = home();
        // The notice view carries both notices in one text, so the check is for both titles in the
        // same string.
        String notice = ((TextView) main.findViewById(R.id.home_notice_txt)).getText().toString();
        assertTrue(notice, notice.contains("社区服务中心五一期间正常办公") && notice.contains("请业主及时缴纳物业费"));
        // The six service-slot labels must appear next to each other and in this order.
        assertTrue(screen(main).contains("便民资讯 | 网上办事 | 民情民意 | 办事流程 | 村情概况 | 看电影"));
        // The module grid has eight cells ending with 更多. Other tests rely on these positions: 1
        // is 二手市场, 2 is 美食, 4 is 优惠券, 5 is 积分商城 and 6 is 家政服务.
        assertEquals(Arrays.asList("生活缴费", "二手市场", "美食", "超市", "优惠券", "积分商城", "家政服务", "更多"), rows(main.findViewById(R.id.re_table)));
        TabLayout tabs = main.findViewById(R.id.tb_layout);
        assertEquals("通知公告", tabs.getTabAt(1).getText());
        // The first NewsFragment holds the community news list shown under the tabs.
        assertTrue(rows(list(main, NewsFragment.class, 0, R.id.id_stickynavlayout_innerscrollview)).contains("东片区新增健身器材"));
        // a banner slide opens its advert page
        click(firstClickable(main.findViewById(R.id.slider_layout)));
        NewsWebActivity web = next(NewsWebActivity.class);
        assertEquals("新闻", ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        // The banner slide's page is the advert page, not a news article, even though the title
        // reads 新闻.
        assertTrue(loaded(web).endsWith("/page/ad1.html"));
    }

    @Test
    public void serviceSlotsAndModulesOpenByTheirType() throws Exception {
        MainActivity main = home();
        click(main, R.id.ll_serve_top_left);
        // nextIntent only reads the intent and does not start it, so the class is checked by name
        // suffix.
        Intent news = nextIntent();
        assertTrue(news.getComponent().getClassName().endsWith("ConvenienceNewsActivity"));
        assertEquals("便民资讯", news.getStringExtra("title"));
        click(main, R.id.ll_serve_top_right5); // 看电影 while logged out
        assertTrue(nextIntent().getComponent().getClassName().endsWith("LoginActivity"));
        View grid = main.findViewById(R.id.re_table);
        clickRow(grid, 6); // 家政服务
        assertEquals("暂未开通，敬请期待", toast());
        clickRow(grid, 5); // 积分商城 needs login
        assertTrue(nextIntent().getComponent().getClassName().endsWith("LoginActivity"));
        clickRow(grid, 4); // 优惠券
        // The coupon screen must list at least one discount coupon.
        assertTrue(screen(next(CouponActivity.class)).contains("折扣券"));
    }

    @Test
    public void pullingTheHomeDownShowsANewNotice() throws Exception {
        MainActivity main = home();
        // The new notice is added to the server only after the home page has loaded, so it can
        // reach the screen only through a new fetch.
        server.store().add("messages", "nId", new Rec().with("nAreaId", 1, "vcTitle", "电梯年检通知", "vcContent", "明日电梯年检", "dtReg", "2018-05-09 09:00:00", "nScroll", 1));
        // A 900-pixel downward drag on the pull-to-refresh frame triggers that fetch.
        drag(main.findViewById(R.id.store_house_ptr_frame), 900);
        waitFor(() -> ((TextView) main.findViewById(R.id.home_notice_txt)).getText().toString().contains("电梯年检通知"));
    }

    @Test
    public void firstLoadOpensAdvertWhoseImageLeadsToCoupons() throws Exception {
        home();
        // The advert screen opens by itself on the first home load, with no tap.
        HomeAdvertActivity ad = next(HomeAdvertActivity.class);
        click(ad, R.id.iv_pic);
        // With no jump link on the advert, tapping its image closes the advert and opens the
        // coupon screen.
        assertTrue(ad.isFinishing());
        next(CouponActivity.class);
    }

    @Test
    public void advertWithALinkStaysOnTapAndClosesWithX() throws Exception {
        // Giving the first advert a link changes what a tap on its image does, which the
        // assertions below check.
        server.store().t("firstAdverts").get(0).put("vcJumpLink", "http://127.0.0.1/page/ad.html");
        home();
        HomeAdvertActivity ad = next(HomeAdvertActivity.class);
        click(ad, R.id.iv_pic);
        assertFalse(ad.isFinishing());
        // Null means the tap started no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(ad, R.id.iv_exit);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void newsRowOpensTheArticleAndSharesIt() throws Exception {
        MainActivity main = home();
        clickRow(list(main, NewsFragment.class, 0, R.id.id_stickynavlayout_innerscrollview), 0);
        NewsWebActivity web = next(NewsWebActivity.class);
        assertEquals("社区新闻", ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        // Row 0 of the home news list is the article at /page/news2.html.
        assertTrue(loaded(web).endsWith("/page/news2.html"));
        click(web, R.id.web_shred);
        // Sharing starts a chooser, whose EXTRA_INTENT carries the share intent with the article
        // URL as its text.
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/page/news2.html"));
    }

    @Test
    public void moreNewsFiltersBySubAreaAndSaysWhenThereIsNoMore() throws Exception {
        MainActivity main = home();
        click(main, R.id.ll_more);
        MoreNewsActivity more = next(MoreNewsActivity.class);
        // The first fragment holds the 全部 list, which shows two rows before any filter is applied.
        waitFor(() -> screen(more).contains("南片区") && count(list(more, MoreNewsFragment.class, 0, R.id.rv_coupon)) == 2);
        assertTrue(screen(more).contains("全部 | 东片区 | 西片区 | 南片区 | 社区新闻 | 通知公告"));
        click(tag(more, "西片区"));
        waitFor(() -> count(list(more, MoreNewsFragment.class, 0, R.id.rv_coupon)) == 1);
        assertEquals(Arrays.asList("阳光社区举办邻里文化节"), rows(list(more, MoreNewsFragment.class, 0, R.id.rv_coupon)).subList(0, 1));
        // A 900-pixel upward drag on the refresh view asks for the next page; with nothing left,
        // the toast says so.
        drag(list(more, MoreNewsFragment.class, 0, R.id.x_refresh), -900);
        waitFor(() -> "没有更多了".equals(toast()));
        click(tag(more, "东片区"));
        waitFor(() -> rows(list(more, MoreNewsFragment.class, 0, R.id.rv_coupon)).contains("东片区新增健身器材"));
        assertEquals(Arrays.asList("东片区"), chosenTags(more));
        click(tag(more, "东片区"));
        // Tapping the chosen tag again leaves it chosen, so a sub-area cannot be cleared this way
        // and only one stays selected.
        assertEquals(Arrays.asList("东片区"), chosenTags(more));
        ((TabLayout) more.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 is backed by the second MoreNewsFragment, which lists the notices.
        waitFor(() -> rows(list(more, MoreNewsFragment.class, 1, R.id.rv_coupon)).contains("关于小区停水的通知"));
    }

    @Test
    public void noticeBarListsNoticesNewestFirstAndOpensOne() throws Exception {
        MainActivity main = home();
        click(main, R.id.home_notice_txt_rl);
        MainMessageActivity notices = next(MainMessageActivity.class);
        View list = notices.findViewById(R.id.main_message_rv);
        waitFor(() -> count(list) == 2);
        // The payment notice must appear before the 五一 notice, which shows the newest-first order.
        assertTrue(screen(notices).indexOf("请业主及时缴纳物业费") < screen(notices).indexOf("社区服务中心五一期间正常办公"));
        clickRow(list, 1);
        MainMessageDetailsActivity details = next(MainMessageDetailsActivity.class);
        // Row 1 is the older 五一 notice; its details screen shows its title, time and text.
        assertTrue(screen(details).contains("详情 | 社区服务中心五一期间正常办公 | 2018-04-28 09:00:00 | 五一期间社区服务中心9:00-17:00正常办公。"));
    }

    @Test
    public void moduleEditorSavesTheChosenModulesForTheArea() throws Exception {
        MainActivity main = home();
        View grid = main.findViewById(R.id.re_table);
        // The last cell is 更多, and it opens the module editor.
        clickRow(grid, count(grid) - 1);
        ModuleEditActivity edit = next(ModuleEditActivity.class);
        // The first tap on the right of the top bar switches to edit mode, and the label becomes
        // 保存.
        click(edit, R.id.topbar_right);
        assertEquals("保存", ((TextView) edit.findViewById(R.id.topbar_right_text)).getText().toString());
        RecyclerView all = edit.findViewById(R.id.module_edit_grid);
        // Each module is added by tapping its cell and then its edit button. The order of adding,
        // 优惠券 then 美食, becomes the saved order.
        for (int pos : new int[]{4, 2}) { // 优惠券, 美食
            clickRow(all, pos);
            click(all.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.module_edit_item_edit));
        }
        assertTrue(screen(edit), screen(edit).contains("我的模块 | 优惠券 | 美食 | 全部模块 | 生活缴费"));
        click(edit, R.id.topbar_right);
        String saved = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("localModules1", "");
        // Module 17 must come before module 3, and module 1 must be gone. The trailing comma keeps
        // "nModuleId":1 from also matching ids like 17.
        assertTrue(saved, saved.indexOf("\"nModuleId\":17") < saved.indexOf("\"nModuleId\":3") && !saved.contains("\"nModuleId\":1,"));
        click(edit, R.id.topbar_left);
        // Back on home, the grid shows the two chosen modules plus 更多.
        assertEquals(Arrays.asList("优惠券", "美食", "更多"), rows(grid));
    }

    /** The next intent the app started, without starting it. */
    private static Intent nextIntent() {
        // Robolectric removes the intent it returns, so repeated calls go through started intents
        // in order, and return null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list view of the index-th fragment of a type that the activity holds. */
    private static View list(FragmentActivity activity, Class<?> type, int index, int id) {
        // Counts only the fragments of the requested type, in walk order, until the index-th one
        // is reached.
        int i = 0;
        // The list is copied so the walk can append to it. Children are added at the end, so
        // fragments nested at any depth are reached breadth-first.
        List<Fragment> all = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int k = 0; k < all.size(); k++) {
            // Only fragments that are added contribute their child fragments.
            if (all.get(k).isAdded()) {
                all.addAll(all.get(k).getChildFragmentManager().getFragments());
            }
        }
        for (Fragment f : all) {
            if (type.isInstance(f) && i++ == index) {
                return f.getView().findViewById(id);
            }
        }
        // Reached when fewer than index + 1 fragments of the type exist.
        throw new AssertionError("no " + type.getSimpleName() + " " + index);
    }

    /** The texts of a list's rows, one per row (its first text), after a layout pass. */
    private static List<String> rows(View list) {
        // Without a measure and layout pass in the test, the list has no child rows. A height of
        // up to 4000 pixels means rows below that are not created and do not show up in the
        // result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            List<String> t = texts(((ViewGroup) list).getChildAt(i));
            // Rows with no text are skipped, and only each row's first text is kept.
            if (!t.isEmpty()) {
                out.add(t.get(0));
            }
        }
        return out;
    }

    /**
     * Depth-first search returning the view itself if it has a click listener, else its first such
     * descendant, or null if there is none.
     */
    private static View firstClickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = firstClickable(((ViewGroup) v).getChildAt(i));
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /**
     * findViewsWithText matches views whose text contains the given text, ignoring case. The first
     * match in tree order is returned, and an empty result throws.
     */
    private static View tag(Activity activity, String text) {
        List<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Collects the labels of the selected children of the tag flow layout. It takes every child to
     * be a TextView.
     */
    private static List<String> chosenTags(Activity activity) {
        ViewGroup tags = activity.findViewById(R.id.id_flowlayout);
        List<String> chosen = new java.util.ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (tags.getChildAt(i).isSelected()) {
                chosen.add(((TextView) tags.getChildAt(i)).getText().toString());
            }
        }
        return chosen;
    }

    private static String loaded(NewsWebActivity web) {
        // The last URL the activity handed to its WebView.
        return shadowOf((WebView) web.findViewById(R.id.news_webView)).getLastLoadedUrl();
    }

    /** A finger drag down (dy > 0) or up across the view, in steps. */
    private static void drag(View v, int dy) {
        // All event times are offsets from one start time, so the gesture lasts 200 ms whatever
        // the real clock does.
        long t = SystemClock.uptimeMillis();
        // A drag down starts near the top, and a drag up starts at 1000. For dy = -900, the finger
        // ends at y = 100.
        float x = 300, y = dy > 0 ? 100 : 1000;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 16 ms apart, each one-tenth of dy further. For dy = 900 they reach 190,
            // 280 and so on up to 1000.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(300);
    }
}
