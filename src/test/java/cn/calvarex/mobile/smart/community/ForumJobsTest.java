/*
 * Drives the app's forum screens end to end under Robolectric and checks what the app sends by
 * reading back the server object's store. Private helpers reach each screen: the forum tab, a
 * circle page and its tabs, the hot and latest feeds, and a post page. They also lay out
 * RecyclerViews so rows exist as views, and tap views by id or by visible text while walking view
 * trees depth-first. Each test starts the main activity, often logs in a seeded account, and walks
 * one user flow. It then asserts on screen text, toasts, the WebView's loaded URL or evaluated
 * JavaScript, and store records. read keeps the last post page's controller in a static field so a
 * test can take that page through its teardown.
 */
package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.calvarex.mobile.smart.community.activity.AttentionActivity;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.MainActivity;
import cn.calvarex.mobile.smart.community.activity.MineCollection;
import cn.calvarex.mobile.smart.community.activity.MinePost;
import cn.calvarex.mobile.smart.community.activity.PublicshPostActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.forum.BeReportPostActivity;
import cn.calvarex.mobile.smart.community.activity.forum.FansActivity;
import cn.calvarex.mobile.smart.community.activity.forum.FriendshipDetailsActivity;
import cn.calvarex.mobile.smart.community.activity.forum.HotPostDetailActivity;
import cn.calvarex.mobile.smart.community.activity.forum.MeCircleDetailActivity;
import cn.calvarex.mobile.smart.community.activity.forum.ReportActivity;
import cn.calvarex.mobile.smart.community.activity.forum.ReportPostInfoActivity;
import cn.calvarex.mobile.smart.community.activity.forum.mWebActivity;
import com.andview.refreshview.XRefreshView;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import me.iwf.photopicker.PhotoPickerActivity;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.Rec;

/** Forum jobs: circles, posts, reading, favourites, reports, publishing, follows and moderation. */
public class ForumJobsTest extends AppTestBase {

    /** The forum tab's circle list (a header row, then the circles). */
    private static View circles(MainActivity main) throws Exception {
        // Switches to the forum tab first so the circle list is the one being filled; the wait
        // asks for more than one row because row 0 is the header, so one row alone means no circle
        // has arrived yet.
        click(main, R.id.bottom_forum_layout);
        View list = main.findViewById(R.id.meCircle_RV);
        waitFor(() -> count(list) > 1);
        return list;
    }

    /** Opens the first circle (邻里互助) and waits for its all-posts tab. */
    private static MeCircleDetailActivity circle(MainActivity main) throws Exception {
        // Row 1 is the first circle, since row 0 is the header.
        clickRow(circles(main), 1);
        MeCircleDetailActivity detail = next(MeCircleDetailActivity.class);
        idle(600);
        // Waiting on both the all-posts list and the "个话题" count text means both the post list and
        // the circle summary have loaded before callers assert on either.
        waitFor(() -> count(tab(detail, 0)) > 0 && screen(detail).contains("个话题"));
        return detail;
    }

    /** The post list of the circle page's tab (0 all, 1 featured). */
    private static View tab(MeCircleDetailActivity detail, int page) {
        // Both pager pages use the same inner list id, so the lookup is scoped to the pager child
        // at index page; this relies on the pager's child order matching the tab order.
        ViewPager pager = detail.findViewById(R.id.id_stickynavlayout_viewpager);
        return ((ViewGroup) pager.getChildAt(page)).findViewById(R.id.id_stickynavlayout_innerscrollview);
    }

    /** The forum tab's hot (1) or latest (2) list, loaded. */
    private static View feed(MainActivity main, int page) throws Exception {
        click(main, R.id.bottom_forum_layout);
        ((ViewPager) main.findViewById(R.id.forum_viewpager)).setCurrentItem(page);
        // Page 1 selects the hot list and any other value selects the latest list, so page 0 would
        // also return the latest list.
        View list = main.findViewById(page == 1 ? R.id.hotePost_RV : R.id.new_Post_RV);
        waitFor(() -> count(list) > 0);
        return list;
    }

    /** Starts the activity the app asked for last, keeping its controller to close it as the system would. */
    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // getNextStartedActivity removes intents from the queue in start order; the loop drops
        // intents for other classes, and if none targets type the queue runs dry and getComponent
        // is called on null, throwing a NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!type.getName().equals(intent.getComponent().getClassName())) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from the captured intent hands its extras, such as articleId, to the new
        // activity; setup takes it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Controller of the post page most recently opened by read; tests call pause, stop and destroy
     * on it to run that page's teardown as if the user had left.
     */
    private static ActivityController<mWebActivity> webCtl;

    /** Opens the row's post from a list and waits for its favourite state. */
    private static mWebActivity read(View list, int row) throws Exception {
        clickRow(list, row);
        mWebActivity web = (webCtl = open(mWebActivity.class)).get();
        // A non-null background on the favourite button is what these tests treat as the favourite
        // state having been applied; star reads that background.
        waitFor(() -> web.findViewById(R.id.isFavorite).getBackground() != null);
        return web;
    }

    private static String loaded(Activity web) {
        // The URL last handed to the post page's WebView, taken from its shadow rather than from a
        // real page load.
        return shadowOf((WebView) web.findViewById(R.id.test_bridge_webView)).getLastLoadedUrl();
    }

    private static int star(Activity web) {
        // The resource id the favourite button's background was created from, compared by tests
        // against R.mipmap.shoucang and R.mipmap.unshoucang.
        return shadowOf(web.findViewById(R.id.isFavorite).getBackground()).getCreatedFromResId();
    }

    private static View popup() {
        // The most recent PopupWindow shown anywhere in the application, so it is only meaningful
        // right after the tap that opened it.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        return p.getContentView();
    }

    private static void clickText(View root, String text) {
        // Pre-order walk, so the first match in tree order is tapped; Buttons match too because
        // they are TextViews, and only the view's own visibility is checked, not its ancestors'.
        // With no match, the error lists the texts that were found.
        for (View v : views(root, new ArrayList<>())) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    private static List<View> views(View v, List<View> out) {
        // Parent before children, recursively; the passed-in list is filled and returned, so
        // callers pass a fresh one.
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Lays a list out as the screen would, so its rows exist as views. */
    private static void layout(View list) {
        // Width is exactly 1080 px and height at most 4000 px, which lets the RecyclerView bind
        // rows; rows that would fall below that height are not created and cannot be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** Taps a view inside a list row. */
    private static void clickIn(View list, int row, int id) {
        layout(list);
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, which would
        // end in a NullPointerException here.
        click(((RecyclerView) list).findViewHolderForAdapterPosition(row).itemView.findViewById(id));
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // Returns an empty string when the id is not in the layout, so conditions that compare
        // this text do not throw before the view appears.
        return v == null ? "" : v.getText().toString();
    }

    private static Rec post(int id) {
        // Looks a post up in the store's posts table by its oId value.
        return server.store().find("posts", "oId", id);
    }

    @Test
    public void browsesTheAreasCircles() throws Exception {
        View list = circles(startMain());
        // Three rows: the header and the two seeded circles.
        assertEquals(3, count(list));
        assertTrue(texts(list).containsAll(Arrays.asList("邻里互助", "邻里之间互帮互助", "宠物天地")));
    }

    @Test
    public void pinsACircleToTheTopAndKeepsThatOrder() throws Exception {
        View list = circles(startMain());
        // Row 2 is the second circle; its pin button opens a popup titled with that circle's name.
        clickIn(list, 2, R.id.mecircle_top);
        assertEquals("宠物天地", ((TextView) popup().findViewById(R.id.pop_dialog_title)).getText().toString());
        clickText(popup(), "置顶");
        // After pinning, the pinned circle comes first in the list.
        assertEquals(Arrays.asList("宠物天地", "邻里互助"), circleTitles(list));
        XRefreshView pull = (XRefreshView) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Simulates a pull-to-refresh on the list's XRefreshView: action 0 (down) at y 100, two
        // action 2 moves to y 400 and 1400, then action 1 (up) at 1400, all at x 100, for a drag
        // of 1300 px.
        for (float[] e : new float[][]{{0, 100}, {2, 400}, {2, 1400}, {1, 1400}}) pull.onTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        // The refresh installs a new adapter, so comparing against the old one detects that the
        // reload has finished; the count of 3 confirms the full list came back.
        Object before = ((RecyclerView) list).getAdapter();
        waitFor(() -> ((RecyclerView) list).getAdapter() != before && count(list) == 3);
        // The pinned order must still hold after the list reloads.
        assertEquals(Arrays.asList("宠物天地", "邻里互助"), circleTitles(list));
    }

    private static List<String> circleTitles(View list) {
        // Only views with the circle-title id are collected, so the header row adds nothing.
        layout(list);
        List<String> out = new ArrayList<>();
        for (View v : views(list, new ArrayList<>())) if (v.getId() == R.id.mecircle_title) out.add(((TextView) v).getText().toString());
        return out;
    }

    @Test
    public void showsACirclesPostsPinnedAndFeatured() throws Exception {
        post(2).with("articleRandomDouble", 0.72); // the pinned post's score is a fraction, as its name says
        MeCircleDetailActivity detail = circle(startMain());
        waitFor(() -> count(tab(detail, 1)) > 0);
        String s = screen(detail);
        // The expected string lists the page's texts in screen order: circle name, topic count,
        // pinned post title, then the two tab labels.
        assertTrue(s, s.contains("邻里互助 | 2个话题 | 社区互助群规 | 全部 | 精华"));
        // The all tab's list holds only the unpinned post; the pinned one appears in the header
        // text checked above.
        assertEquals(Arrays.asList("谁家有梯子借用一下"), titles(tab(detail, 0)));
        assertEquals(Arrays.asList("社区互助群规"), titles(tab(detail, 1)));
        // Switching tabs changes the count text: 1 on the featured tab, 2 back on the all tab.
        clickText(detail.findViewById(R.id.id_stickynavlayout_indicator), "精华");
        waitFor(() -> screen(detail).contains("1个话题"));
        clickText(detail.findViewById(R.id.id_stickynavlayout_indicator), "全部");
        waitFor(() -> screen(detail).contains("2个话题"));
        // For a guest, the moderator entry at the top right and each row's manage icon are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.in_right_title).getVisibility());
        assertEquals(View.GONE, ((RecyclerView) tab(detail, 0)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.all_post_manage_img).getVisibility());
    }

    private static List<String> titles(View list) {
        layout(list);
        List<String> out = new ArrayList<>();
        // Both the normal and the pinned title ids are matched, so this works for the feeds, the
        // circle tabs and the personal lists.
        for (View v : views(list, new ArrayList<>())) if (v.getId() == R.id.hotPost_title || v.getId() == R.id.top_post_title) out.add(((TextView) v).getText().toString());
        return out;
    }

    @Test
    public void listsHotPostsByScoreAndLatestByTime() throws Exception {
        MainActivity main = startMain();
        View hot = feed(main, 1);
        // The hot feed is ordered by score and the latest feed by time; the same three posts
        // appear in different orders.
        assertEquals(Arrays.asList("社区互助群规", "我家猫咪满月啦", "谁家有梯子借用一下"), titles(hot));
        View latest = feed(main, 2);
        assertEquals(Arrays.asList("我家猫咪满月啦", "谁家有梯子借用一下", "社区互助群规"), titles(latest));
        // Row 1 of the hot feed is article 3, passed to the post page as the articleId extra.
        assertEquals("3", read(hot, 1).getIntent().getStringExtra("articleId"));
        // Destroying the post page and idling lets the feed react to the read before its colours
        // are checked.
        webCtl.pause().stop().destroy();
        idle(100);
        // The row just read must show 0xff999999 while unread row 0 keeps 0xff333333.
        assertEquals(0xff999999, titleColor(hot, 1));
        assertEquals(0xff333333, titleColor(hot, 0));
    }

    private static int titleColor(View list, int row) {
        layout(list);
        return ((TextView) ((RecyclerView) list).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.hotPost_title)).getCurrentTextColor();
    }

    @Test
    public void readsAPostAndShowsItsFavouriteState() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        mWebActivity web = read(feed(main, 1), 0);
        // Row 0 of the hot feed is article 2, and the page URL ends with articleId=2.
        assertEquals("http://forum.example/SinoCommunity/app_bbs_circle/getArticleForId.do?articleId=2", loaded(web));
        // User 1 has not favourited article 2, so the star starts in its unset state.
        assertEquals(R.mipmap.unshoucang, star(web));
        assertTrue(screen(web).contains("论坛"));
    }

    @Test
    public void commentsAndRepliesGoToThePage() throws Exception {
        MainActivity main = startMain();
        mWebActivity web = read(feed(main, 1), 0);
        // Post_Reply opens the comment popup; sending hands the text to the page through
        // JavaScript rather than a direct request.
        click(web, R.id.Post_Reply);
        View box = popup();
        ((TextView) box.findViewById(R.id.pop_comment_EditText)).setText("我有梯子");
        click(box.findViewById(R.id.pop_comment_send));
        WebView wv = web.findViewById(R.id.test_bridge_webView);
        String js = shadowOf(wv).getLastEvaluatedJavascript();
        // The evaluated script must call responseBridge and carry the typed comment.
        assertTrue(js, js.contains("responseBridge") && js.contains("我有梯子"));
        Object page = shadowOf(wv).getJavascriptInterface("AndroidBridge");
        // The page answers the callback id java_cb_1 with a message, and the app shows that
        // message as a toast.
        page(page, "respond", "java_cb_1", "评论成功");
        assertEquals("评论成功", toast());
        // The page reports a tap on comment 7 with a null final argument; the app opens the reply
        // popup, and the next send must carry that commentId.
        page(page, "send", "curClickReplyBridge", "{\"commentId\":\"7\"}", null);
        ((TextView) popup().findViewById(R.id.pop_comment_EditText)).setText("谢谢");
        click(popup().findViewById(R.id.pop_comment_send));
        js = shadowOf(wv).getLastEvaluatedJavascript();
        // The escaped quotes show the reply payload is embedded in the script as a string literal.
        assertTrue(js, js.contains("\\\"commentId\\\":\\\"7\\\"") && js.contains("谢谢"));
    }

    /** The page's side of the bridge calling into the app. */
    private static void page(Object bridge, String method, String... args) throws Exception {
        Method m = null;
        // Finds the bridge method by name only; with overloads the last one listed wins, and with
        // none m stays null and the next line throws.
        for (Method x : bridge.getClass().getDeclaredMethods()) if (x.getName().equals(method)) m = x;
        m.setAccessible(true);
        // Casting to Object[] spreads the strings as separate arguments, so a null element reaches
        // the method as a null parameter.
        m.invoke(bridge, (Object[]) args);
        idle(100);
    }

    @Test
    public void favouritesAndUnfavouritesAPost() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        mWebActivity web = read(feed(main, 1), 2);
        click(web, R.id.isFavorite);
        waitFor(() -> star(web) == R.mipmap.shoucang);
        // The favourite is stored as user 1, data type 1, with the post id as the string "1"; row
        // 2 of the hot feed is post 1.
        assertNotNull(server.store().find("favourites", "nUserId", 1, "dataType", 1, "dataId", "1"));
        click(web, R.id.isFavorite);
        waitFor(() -> star(web) == R.mipmap.unshoucang);
        // Unfavouriting removes the same record.
        assertNull(server.store().find("favourites", "nUserId", 1, "dataType", 1, "dataId", "1"));
    }

    @Test
    public void favouriteAsksAGuestToLogInAndReloadsThePageAfter() throws Exception {
        mWebActivity web = read(feed(startMain(), 1), 0);
        click(web, R.id.isFavorite);
        // A guest's tap stores nothing and starts the login screen instead.
        assertTrue(server.store().t("favourites").isEmpty());
        ActivityController<LoginActivity> login = open(LoginActivity.class);
        idle(600);
        type(login.get(), R.id.login_username, "13800000001");
        type(login.get(), R.id.login_password, "123456");
        click(login.get(), R.id.login_button);
        // Waits for both the app-wide login flag and the login screen finishing.
        waitFor(() -> App.LoginState && login.get().isFinishing());
        WebView page = web.findViewById(R.id.test_bridge_webView);
        // Loading a blank page first means the assertion below can only pass if the post page
        // loads its URL again once login is torn down.
        page.loadUrl("about:blank");
        login.pause().stop().destroy();
        assertEquals("http://forum.example/SinoCommunity/app_bbs_circle/getArticleForId.do?articleId=2", loaded(web));
        click(web, R.id.isFavorite);
        waitFor(() -> star(web) == R.mipmap.shoucang);
        // After logging in, the favourite is recorded for post 2, the post that was open.
        assertNotNull(server.store().find("favourites", "nUserId", 1, "dataType", 1, "dataId", "2"));
    }

    /** The post page's top-right menu item. */
    private static void menu(mWebActivity web, String item) {
        // The top-right button opens a popup menu whose items are chosen by text.
        click(web, R.id.web_report);
        clickText(popup(), item);
    }

    @Test
    public void reportsAPostWithTheChosenReason() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        menu(read(feed(main, 1), 0), "举报");
        ReportActivity report = next(ReportActivity.class);
        click(report, R.id.rb_chaoxi);
        type(report, R.id.report_Comment, "照搬别处的群规");
        click(report, R.id.report_button);
        waitFor(report::isFinishing);
        assertEquals("举报成功", toast());
        // The report is keyed by article id as a string and records the chosen reason, the detail
        // text and the reporting user 2.
        Rec r = server.store().find("reports", "vcArticleId", "2");
        assertEquals("抄袭", r.s("vcReportType"));
        assertEquals("照搬别处的群规", r.s("vcReportDetail"));
        assertEquals(2, r.i("nUserId"));
    }

    @Test
    public void reportNeedsATypeAndAShortDetail() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        menu(read(feed(main, 1), 0), "举报");
        ReportActivity report = next(ReportActivity.class);
        click(report, R.id.report_button);
        // With no reason chosen, nothing is sent and a prompt toast appears.
        assertEquals("请选择举报类型", toast());
        click(report, R.id.rb_laji);
        // Fifty repeats of one character, rejected as too long.
        type(report, R.id.report_Comment, new String(new char[50]).replace('\0', '广'));
        click(report, R.id.report_button);
        assertEquals("举报内容过多,请简洁扼要...", toast());
        idle(500);
        // The store still holds only the one report it started with.
        assertEquals(1, server.store().t("reports").size());
    }

    @Test
    public void aGuestsReportFails() throws Exception {
        menu(read(feed(startMain(), 1), 0), "举报");
        ReportActivity report = next(ReportActivity.class);
        click(report, R.id.rb_laji);
        click(report, R.id.report_button);
        // A guest's report fails on send, so the report screen stays open and no record is added.
        waitFor(() -> "举报失败".equals(toast()));
        assertFalse(report.isFinishing());
        assertEquals(1, server.store().t("reports").size());
    }

    @Test
    public void sharesAPostWithItsTitleAndLink() throws Exception {
        menu(read(feed(startMain(), 1), 0), "分享");
        // The app starts a chooser; the send intent it wraps carries the post title as subject and
        // the post body, a newline and the page URL as text.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("社区互助群规", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("请大家文明发言，互帮互助。\nhttp://forum.example/SinoCommunity/app_bbs_circle/getArticleForId.do?articleId=2",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Adds one picture through the picker (a JPEG in the app's Pictures folder) to the post form. */
    private static void addPhoto(PublicshPostActivity form, String name) throws Exception {
        // Writes a real 40 by 30 JPEG at quality 90 into the app's Pictures folder so the picker
        // has a file to list.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        View photos = form.findViewById(R.id.rl_add);
        // Tapping the photo view in row 0 of the form's photo grid starts the picker.
        clickIn(photos, 0, R.id.photo);
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        // Taps row 0 of every ListView and then every Button in the picker, which selects one
        // image and confirms.
        for (View v : views(picker.getWindow().getDecorView(), new ArrayList<>())) if (v instanceof ListView) clickRow(v, 0);
        for (View v : views(picker.getWindow().getDecorView(), new ArrayList<>())) if (v instanceof Button) click(v);
        // Robolectric does not deliver results by itself, so the picker's result code and intent
        // are fed to the form's pending request.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(100);
    }

    /** Picks the circle on the picker dialog's wheel. */
    private static void pickCircle(PublicshPostActivity form, int row) throws Exception {
        quiet(); // the picker is built from the circle list the form loads
        click(form, R.id.select_area);
        Dialog d = ShadowDialog.getLatestDialog();
        List<Button> buttons = new ArrayList<>();
        for (View v : views(d.getWindow().getDecorView(), new ArrayList<>())) {
            // Only visible NumberPickers are set, each to the given row index.
            if (v instanceof NumberPicker && ((NumberPicker) v).getVisibility() == View.VISIBLE) ((NumberPicker) v).setValue(row);
            if (v instanceof Button) buttons.add((Button) v);
        }
        // The second Button in tree order is the one tapped to confirm the choice.
        click(buttons.get(1));
    }

    @Test
    public void publishesAPostWithAPhotoIntoTheChosenCircle() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        MeCircleDetailActivity detail = circle(main);
        click(detail, R.id.floatingActionButton);
        PublicshPostActivity form = next(PublicshPostActivity.class);
        idle(200);
        type(form, R.id.post_title, "出售旧自行车");
        type(form, R.id.post_content, "八成新，价格面议，有意私聊。");
        // Row 0 of the wheel is the first circle, which then shows as the form's circle label.
        pickCircle(form, 0);
        assertEquals("邻里互助", text(form, R.id.select_area));
        addPhoto(form, "bike.jpg");
        click(form, R.id.title_send);
        waitFor(form::isFinishing);
        assertEquals("发布成功", toast());
        // The new post is stored in circle 1, tagged with the circle name, authored by user 2,
        // with a picture URL ending in the file's name.
        Rec p = server.store().find("posts", "articleTitle", "出售旧自行车");
        assertEquals(1, p.i("circleId"));
        assertEquals("邻里互助", p.s("articleTags"));
        assertEquals(2, p.i("articleAuthorId"));
        assertTrue(p.s("articlePicUrl"), p.s("articlePicUrl").endsWith("/bike.jpg"));
        // The circle page updates to three topics with the new post at the top of its all tab.
        waitFor(() -> screen(detail).contains("3个话题"));
        assertEquals(Arrays.asList("出售旧自行车", "谁家有梯子借用一下"), titles(tab(detail, 0)));
    }

    @Test
    public void publishChecksTitleContentAndCircle() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        feed(main, 1);
        // The hot feed's add button sits beside the refresh view in the same parent, so it is
        // found through that parent.
        click(((View) main.findViewById(R.id.hotePost_XRefresh).getParent()).findViewById(R.id.floatingActionButton));
        PublicshPostActivity form = next(PublicshPostActivity.class);
        idle(200);
        click(form, R.id.title_send);
        // Checks run in order: title first, then content length, then circle; each failure stops
        // the send with its own toast.
        assertEquals("请填入标题", toast());
        type(form, R.id.post_title, "求助");
        type(form, R.id.post_content, "急急急");
        click(form, R.id.title_send);
        // Three characters of content are rejected, while the seven-character text typed next gets
        // past this check.
        assertEquals("亲 多打点字", toast());
        type(form, R.id.post_content, "谁能帮忙修水管");
        click(form, R.id.title_send);
        assertEquals("亲 请选择圈子", toast());
        // No post is stored; the table still holds its three seeded posts.
        assertEquals(3, server.store().t("posts").size());
    }

    @Test
    public void publishAsksAGuestToLogIn() throws Exception {
        MainActivity main = startMain();
        feed(main, 2);
        click(((View) main.findViewById(R.id.new_Post_XRefresh).getParent()).findViewById(R.id.floatingActionButton));
        PublicshPostActivity form = next(PublicshPostActivity.class);
        type(form, R.id.post_title, "求助");
        // With only a title typed, sending leads to the login screen, so the login check comes
        // before the content check.
        click(form, R.id.title_send);
        next(LoginActivity.class);
    }

    @Test
    public void followsAnAuthorAndSeesTheirFans() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        // Tapping the avatar in row 1 opens that author's page; the follow record below shows this
        // is user 2.
        clickIn(feed(main, 1), 1, R.id.hotPost_user_image);
        FriendshipDetailsActivity user = next(FriendshipDetailsActivity.class);
        View list = user.findViewById(R.id.friend_details_rv);
        waitFor(() -> count(list) > 1 && "添加关注".equals(text(user, R.id.Attention_Button)));
        String s = screen(user);
        // The header shows the author's name, post count 2 and fan count 0, and the list shows
        // both of their posts.
        assertTrue(s, s.contains("李阿姨 | 帖子 2 | 粉丝 0") && s.contains("我家猫咪满月啦") && s.contains("谁家有梯子借用一下"));
        click(user, R.id.Attention_Button);
        waitFor(() -> "取消关注".equals(text(user, R.id.Attention_Button)));
        assertTrue(screen(user).contains("粉丝 1"));
        // Following stores a record from user 1 to user 2, and the fan count rises to 1.
        assertNotNull(server.store().find("follows", "nUserId", 1, "followingId", 2));
        // The fan count text opens the fans list, which shows the follower's display name.
        clickText(list, "粉丝 1");
        FansActivity fans = next(FansActivity.class);
        waitFor(() -> count(fans.findViewById(R.id.fans_rv)) == 1);
        assertTrue(screen(fans).contains("社区小管家"));
        // The author's page is still live behind the fans screen, so its button can be tapped to
        // unfollow.
        click(user, R.id.Attention_Button);
        waitFor(() -> "添加关注".equals(text(user, R.id.Attention_Button)));
        assertNull(server.store().find("follows", "nUserId", 1, "followingId", 2));
    }

    @Test
    public void followAsksAGuestToLogInAndThenKnowsTheState() throws Exception {
        MainActivity main = startMain();
        clickIn(feed(main, 1), 0, R.id.hotPost_user_image);
        // open keeps the controller so the page can be taken through the lifecycle steps of
        // returning from login.
        ActivityController<FriendshipDetailsActivity> c = open(FriendshipDetailsActivity.class);
        FriendshipDetailsActivity user = c.get();
        waitFor(() -> "添加关注".equals(text(user, R.id.Attention_Button)) && count(user.findViewById(R.id.friend_details_rv)) > 1);
        click(user, R.id.Attention_Button);
        LoginActivity l = next(LoginActivity.class);
        type(l, R.id.login_username, "13800000002");
        type(l, R.id.login_password, "123456");
        click(l, R.id.login_button);
        waitFor(() -> App.LoginState && l.isFinishing());
        // The button must change with no further tap, so the page reads the follow state again
        // when it comes back to the front.
        c.pause().stop().restart().start().resume();
        waitFor(() -> "取消关注".equals(text(user, R.id.Attention_Button)));
    }

    @Test
    public void listsWhoIFollowAndOpensTheirPage() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        // Waits for this text on the main screen before tapping the personal entries.
        waitFor(() -> screen(main).contains("签到"));
        click(main, R.id.mine_attention);
        AttentionActivity a = next(AttentionActivity.class);
        View list = a.findViewById(R.id.attention_rv);
        // User 2 follows one account, shown by display name.
        waitFor(() -> count(list) == 1);
        assertTrue(screen(a).contains("社区小管家"));
        clickRow(list, 0);
        FriendshipDetailsActivity user = next(FriendshipDetailsActivity.class);
        // Opening it from the list shows the follow already set and that account's pinned post.
        waitFor(() -> "取消关注".equals(text(user, R.id.Attention_Button)));
        waitFor(() -> screen(user).contains("社区互助群规"));
    }

    @Test
    public void listsMyFavouritePosts() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        mWebActivity web = read(feed(main, 1), 1);
        click(web, R.id.isFavorite);
        waitFor(() -> star(web) == R.mipmap.shoucang);
        // Closing the post page returns to the main screen before the favourites list is opened.
        web.finish();
        waitFor(() -> screen(main).contains("签到"));
        click(main, R.id.mine_collection);
        MineCollection c = next(MineCollection.class);
        View list = c.findViewById(R.id.mine_collection_rv);
        waitFor(() -> count(list) == 1);
        // The favourites list holds only the post just favourited, and opening it again shows the
        // set star.
        assertEquals(Arrays.asList("我家猫咪满月啦"), titles(list));
        mWebActivity again = read(list, 0);
        assertEquals(R.mipmap.shoucang, star(again));
    }

    @Test
    public void listsMyPosts() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        // The post count on the main screen must read 2 before the list is opened.
        waitFor(() -> "2".equals(text(main, R.id.mine_post_num)));
        List<Integer> pages = pagesFailingTwice("app_bbs_circle/getMyArticle.do");
        click(main, R.id.mine_post);
        MinePost p = next(MinePost.class);
        View list = p.findViewById(R.id.mine_collection_rv);
        waitFor(() -> count(list) > 0);
        assertEquals(Arrays.asList("我家猫咪满月啦", "谁家有梯子借用一下"), titles(list));
        // Row 1 of the personal list is article 1.
        assertEquals("1", read(list, 1).getIntent().getStringExtra("articleId"));
        loadMoreThrice(list, pages);
        // The recorded requests show page 1 asked for once, then page 2 on each of three load-more
        // attempts.
        assertEquals(Arrays.asList(1, 2, 2, 2), pages);
    }

    /** The moderation popup of the list's first row, for a moderator. */
    private static void moderate(View list, String action) {
        // Row 0's manage icon opens the moderator popup, whose actions are chosen by text.
        clickIn(list, 0, R.id.all_post_manage_img);
        clickText(popup(), action);
    }

    @Test
    public void moderatorFeaturesPinsAndDeletesPosts() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        MeCircleDetailActivity detail = circle(main);
        moderate(tab(detail, 0), "设为精华");
        // Featuring post 1 sets articlePerfect to 1, and the featured tab grows to two rows.
        waitFor(() -> post(1).i("articlePerfect") == 1 && count(tab(detail, 1)) == 2);
        moderate(tab(detail, 1), "取消精华");
        // Unfeaturing clears the flag and the featured tab drops back to one row.
        waitFor(() -> post(1).i("articlePerfect") == 0 && count(tab(detail, 1)) == 1);
        moderate(tab(detail, 0), "置顶此文章");
        // After pinning, the header lists post 1 before post 2, and the post's articleStick is 1.
        waitFor(() -> screen(detail).contains("2个话题 | 谁家有梯子借用一下 | 社区互助群规 | 全部"));
        assertEquals(1, post(1).i("articleStick"));
        // Deleting the featured tab's first row sets post 2's status to 1.
        moderate(tab(detail, 1), "删除");
        waitFor(() -> post(2).i("articleStatus") == 1);
    }

    @Test
    public void moderatorHandlesReportedPosts() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        MeCircleDetailActivity detail = circle(main);
        // The moderator entry shows only once the page knows the user moderates the circle.
        waitFor(() -> detail.findViewById(R.id.in_right_title).getVisibility() == View.VISIBLE);
        click(detail, R.id.in_right_title);
        BeReportPostActivity reported = next(BeReportPostActivity.class);
        View list = reported.findViewById(R.id.be_report_rv);
        waitFor(() -> count(list) == 1);
        assertTrue(screen(reported), screen(reported).contains("谁家有梯子借用一下"));
        clickIn(list, 0, R.id.be_report_img);
        // The details view lists the report's reason.
        clickText(popup(), "查看详情");
        ReportPostInfoActivity info = next(ReportPostInfoActivity.class);
        waitFor(() -> count(info.findViewById(R.id.be_report_rv)) == 1);
        assertTrue(screen(info), screen(info).contains("垃圾广告"));
        // The reported list is still live behind the details screen, so its row can be acted on.
        clickIn(list, 0, R.id.be_report_img);
        clickText(popup(), "忽略");
        waitFor(() -> count(list) == 0);
        // Ignoring marks report 1 as handled and leaves post 1's status at 0.
        assertEquals(1, server.store().find("reports", "nId", 1).i("handled"));
        assertEquals(0, post(1).i("articleStatus"));
    }

    @Test
    public void deletingAReportedPostRefreshesTheCircle() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        MeCircleDetailActivity detail = circle(main);
        waitFor(() -> detail.findViewById(R.id.in_right_title).getVisibility() == View.VISIBLE);
        click(detail, R.id.in_right_title);
        BeReportPostActivity reported = next(BeReportPostActivity.class);
        View list = reported.findViewById(R.id.be_report_rv);
        waitFor(() -> count(list) == 1);
        clickIn(list, 0, R.id.be_report_img);
        clickText(popup(), "删除");
        waitFor(() -> count(list) == 0);
        // Deleting from the reported list sets post 1's status to 1.
        assertEquals(1, post(1).i("articleStatus"));
        click(reported, R.id.in_back);
        // The back button ends the screen with a result, which is passed by hand to the circle
        // page's pending request.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(reported).getResultCode(), shadowOf(reported).getResultIntent());
        waitFor(() -> screen(detail).contains("1个话题"));
        // The circle page reloads to one topic, and its all tab shows the empty-list message.
        assertTrue(screen(detail), screen(detail).contains("暂时没有帖子"));
    }

    @Test
    public void unstartedPostDetailScreenStarts() {
        // Started with an empty intent, the screen must not close itself.
        HotPostDetailActivity a = start(HotPostDetailActivity.class, new Intent());
        assertFalse(a.isFinishing());
    }
}
