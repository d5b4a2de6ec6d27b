/*
 * Drives the app's service screens end to end under Robolectric. Each test starts from the home
 * screen built by home, logged in or not, clicks through to a service screen, and checks what it
 * shows, the extras it hands to the next screen, and what the server field's store holds
 * afterwards. Robolectric only records the activities an app starts, so private helpers catch
 * those intents, build the screens, find the latest dialog, walk view trees and pass activity
 * results back by hand. Several steps read the latest dialog, toast or started intent, so they
 * must run in the order written.
 */
package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.calvarex.mobile.smart.community.activity.*;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.convenience.*;
import me.iwf.photopicker.PhotoPickerActivity;
import server.Rec;

/** Convenience services, appeals, guides, living payment, film, bus and mall jobs. */
public class ServiceJobsTest extends AppTestBase {

    /** Main with the home page loaded (its six service slots filled). */
    private MainActivity home(boolean login) throws Exception {
        // Every test's screens hang off this MainActivity, so a test that reaches a screen another
        // way still calls home first for its login state.
        MainActivity main = startMain();
        // 村情概况 is the label of one of the six service slots, so its presence shows the slots are
        // filled before a caller clicks them.
        waitFor(() -> screen(main).contains("村情概况"));
        if (login) {
            login(main, "13800000001", "123456");
            quiet(); // the Mine tab that login shows has loaded
            // Switches the bottom bar back to bottom_main_layout after login, so callers can click
            // the home page's service slots again.
            click(main, R.id.bottom_main_layout);
        }
        return main;
    }

    private ConvenienceActivity convenience(MainActivity main) throws Exception {
        // Opens the full service menu through the "more" entry above the slots instead of a single
        // slot.
        click(main, R.id.ll_tv_serve_top_more);
        ConvenienceActivity c = next(ConvenienceActivity.class);
        // Callers click rows 3 and 7 by index, so all ten rows must be present before anything
        // clicks the list.
        waitFor(() -> count(c.findViewById(R.id.convenience_rv)) == 10);
        return c;
    }

    /** Waits for the app to ask for a screen of this type (after a reply) and starts it. */
    private static <T extends Activity> T await(Class<T> type) throws Exception {
        // A one-element array lets the lambda record the match, because a local captured by a
        // lambda must be effectively final.
        Intent[] asked = new Intent[1];
        waitFor(() -> {
            // Keeps taking started intents until one matches; each intent taken before it is
            // dropped, so a later next call can no longer see those screens.
            for (Intent i; asked[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Implicit intents, such as an ACTION_VIEW link, have no component, so they are
                // skipped rather than compared.
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) asked[0] = i;
            }
            return asked[0] != null;
        });
        // Builds the screen from the intent the app asked for, so it receives the same extras the
        // app put there.
        return start(type, asked[0]);
    }

    /** Turns the wheel of the picker dialog shown last to the row and confirms it. */
    private static void pick(int row) {
        // Reads whichever dialog was shown last, so pick must come right after the click that
        // opens the picker.
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        all(d.getWindow().getDecorView(), views);
        List<Button> buttons = new ArrayList<>();
        for (View v : views) {
            // Every visible wheel is set to the same row; for example, pick(1) in appealForm sets
            // the type wheel to its second row, which appealWithPhotoIsStoredForTheUser expects to
            // come back as 治安管理.
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) ((NumberPicker) v).setValue(row);
            if (v instanceof Button) buttons.add((Button) v);
        }
        // The second button found in layout order is pressed as the confirm button, so the dialog
        // needs at least two buttons in that order.
        click(buttons.get(1));
    }

    /**
     * Collects the view and all its descendants depth first, parent before children, so the list
     * order follows the layout order.
     */
    private static void all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity to) {
        // Requires that the receiving screen started an activity for a result; otherwise asked is
        // null and the next line fails.
        ShadowActivity.IntentForResult asked = shadowOf(to).getNextStartedActivityForResult();
        // Sends the result code and data that the finished screen set, as the framework would when
        // it returns to the screen that asked for them.
        shadowOf(to).receiveResult(asked.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Runs the main looper for a short while, so that work the receiving screen posts in its
        // result handler has happened before the caller checks it.
        idle(100);
    }

    /**
     * Both ConvenienceWebActivity and MainActivity's mall tab are read through news_webView, so
     * those layouts must keep that id.
     */
    private static String loaded(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.news_webView)).getLastLoadedUrl();
    }

    @Test
    public void convenienceMenuListsServicesAndSendsLoggedOutUserToLogin() throws Exception {
        ConvenienceActivity c = convenience(home(false));
        String s = screen(c);
        // The expected strings list neighbouring labels joined by " | ", the way screen returns
        // the visible text.
        assertTrue(s, s.contains("便民服务 | 便民资讯") && s.contains("政务服务 | 网上办事 | 民情民意"));
        clickRow(c.findViewById(R.id.convenience_rv), 7); // 民情民意 needs login
        // A logged-out tap must land on the login screen rather than on the appeal list.
        next(LoginActivity.class);
    }

    @Test
    public void convenienceArticlesFollowTheChosenSubArea() throws Exception {
        MainActivity main = home(false);
        click(main, R.id.ll_serve_top_left); // 便民资讯
        ConvenienceNewsActivity news = next(ConvenienceNewsActivity.class);
        View list = news.findViewById(R.id.convenience_news_rv);
        // Two articles show before any sub-area is chosen; choosing 西片区 narrows them to one.
        waitFor(() -> count(list) == 2);
        ViewGroup tags = news.findViewById(R.id.tag_flow_layout);
        // The four tags are the sub-areas; index 2 is clicked below.
        assertEquals(4, tags.getChildCount());
        click(tags.getChildAt(2)); // 西片区
        waitFor(() -> count(list) == 1);
        assertTrue(screen(news).contains("社区医院门诊时间"));
        clickRow(list, 0);
        NewsWebActivity web = next(NewsWebActivity.class);
        // The article's link and title travel to the web screen as the vcJumpLink and vcTitle
        // extras, not as a page it loads by itself.
        assertEquals(server.url() + "/page/art1.html", web.getIntent().getStringExtra("vcJumpLink"));
        assertEquals("详情", web.getIntent().getStringExtra("vcTitle"));
    }

    @Test
    public void webServiceOpensItsPageWithTheSession() throws Exception {
        MainActivity main = home(true);
        click(main, R.id.ll_serve_top_right1); // 网上办事
        ConvenienceWebActivity web = next(ConvenienceWebActivity.class);
        String url = server.url() + "/page/office.html";
        assertEquals(url, loaded(web));
        assertTrue(screen(web).contains("网上办事"));
        // The WebView's CookieManager must hold the app's JSESSIONID for this URL, so the page
        // opens with the same login session as the app.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("JSESSIONID="));
    }

    private PublicFeelingActivity appealForm(MainActivity main) throws Exception {
        click(main, R.id.ll_serve_top_right2); // 民情民意
        PublicFeelingActivity form = next(PublicFeelingActivity.class);
        // Until the appeal types have arrived, the picker opened next would have no rows to choose
        // from.
        quiet(); // the appeal types have come
        click(form, R.id.public_felling_appeal);
        // The form is returned without a phone number, so each caller sets its own and submits.
        pick(1);
        type(form, R.id.public_felling_theme, "路灯不亮");
        type(form, R.id.public_felling_address, "阳光路3号");
        type(form, R.id.public_felling_user, "王强");
        type(form, R.id.public_felling_detail, "晚上一片漆黑");
        return form;
    }

    @Test
    public void appealWithPhotoIsStoredForTheUser() throws Exception {
        MainActivity main = home(true);
        PublicFeelingActivity form = appealForm(main);
        // A real JPEG is written into the app's external pictures folder, so the photo picker has
        // an image to list.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "lamp.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.support.v7.widget.RecyclerView photos = form.findViewById(R.id.add_card_photo);
        // A RecyclerView creates no view holders until it is laid out, so
        // findViewHolderForAdapterPosition would give null without this layout pass.
        photos.layout(0, 0, 1080, 1000);
        click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo));
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        List<View> views = new ArrayList<>();
        all(picker.getWindow().getDecorView(), views);
        // Clicks the first row of each ListView in the picker, then presses each of its buttons to
        // confirm the choice.
        for (View v : views) if (v instanceof android.widget.ListView) clickRow(v, 0);
        for (View v : views) if (v instanceof Button) click(v);
        // The picker was started for a result by the form, so its chosen photo is handed back by
        // hand.
        returnResult(picker, form);
        // The photo list shows two rows once the one chosen photo is back.
        assertEquals(2, count(photos));
        type(form, R.id.public_felling_tel, "13912345678");
        click(form, R.id.public_felling_btn);
        // Submitting closes the form on success, which is the sign that the upload and save have
        // both completed.
        waitFor(() -> form.isFinishing());
        Rec a = server.store().find("actions", "vcTitle", "路灯不亮");
        // The stored type id is looked up in actionTypes, so the check covers the id the app sent,
        // not just a label.
        assertEquals("治安管理", server.store().find("actionTypes", "nId", a.get("nTypeId")).s("vcType"));
        // User id 1 belongs to the account that home logged in with, 13800000001.
        assertEquals(1, a.i("nUserId"));
        assertEquals("路灯不亮", a.s("vcTitle"));
        // The stored image URL keeps the uploaded file's name, lamp.jpg.
        assertTrue(a.s("vcImgUrl"), a.s("vcImgUrl").endsWith("/lamp.jpg"));
        assertEquals("提交成功", toast());
    }

    @Test
    public void appealNeedsALegalPhoneNumber() throws Exception {
        PublicFeelingActivity form = appealForm(home(true));
        // Seven digits are rejected before any request, so nothing reaches the store.
        type(form, R.id.public_felling_tel, "1391234");
        click(form, R.id.public_felling_btn);
        assertEquals("请填写电话号码", toast());
        assertEquals(null, server.store().find("actions", "vcTitle", "路灯不亮"));
    }

    @Test
    public void myAppealsShowHowTheyWereHandled() throws Exception {
        ConvenienceActivity c = convenience(home(true));
        clickRow(c.findViewById(R.id.convenience_rv), 7); // 民情民意
        MyPublicFeelingActivity mine = next(MyPublicFeelingActivity.class);
        View list = mine.findViewById(R.id.my_public_felling_rv);
        waitFor(() -> count(list) == 2); // only this user's two appeals, newest first
        assertTrue(screen(mine).contains("建议增设健身器材 | 垃圾桶满了没人清"));
        // Row 1 is the older appeal, already handled, so its detail shows a number, a handling
        // time and 已处理.
        clickRow(list, 1);
        String done = screen(next(MyPublicFeelDetailActivity.class));
        assertTrue(done, done.contains("MQ000001") && done.contains("2018-05-03 17:30:00") && done.contains("已处理"));
        clickRow(list, 0);
        // The newest appeal is not handled yet, so each of its three result fields reads 请等待.
        assertTrue(screen(next(MyPublicFeelDetailActivity.class)).contains("请等待 | 请等待 | 请等待"));
    }

    @Test
    public void guidesLeadToTheirArticle() throws Exception {
        click(home(false), R.id.ll_serve_top_right3); // 办事流程
        WorkProcessActivity kinds = next(WorkProcessActivity.class);
        waitFor(() -> count(kinds.findViewById(R.id.work_process_rv)) == 2);
        clickRow(kinds.findViewById(R.id.work_process_rv), 0); // 户籍办理
        WorkProcessDetailActivity guides = next(WorkProcessDetailActivity.class);
        View list = guides.findViewById(R.id.work_process_detail_rv);
        waitFor(() -> count(list) == 2);
        clickRow(list, 1);
        Intent web = next(NewsWebActivity.class).getIntent();
        assertEquals("身份证补办流程", web.getStringExtra("vcTitle"));
        assertEquals(server.url() + "/page/guide2.html", web.getStringExtra("vcJumpLink"));
        // The default given is true, so this assertion passes only if the app put isShared as
        // false explicitly.
        assertFalse(web.getBooleanExtra("isShared", true));
    }

    @Test
    public void guidePagesThatFailAreAskedForAgain() throws Exception {
        List<Integer> kindPages = pagesFailingTwice("appGuide/getGuideTypeInfo.do");
        List<Integer> guidePages = pagesFailingTwice("appGuide/getGuideDetailInfo.do");
        click(home(false), R.id.ll_serve_top_right3); // 办事流程
        WorkProcessActivity kinds = next(WorkProcessActivity.class);
        waitFor(() -> count(kinds.findViewById(R.id.work_process_rv)) == 2);
        loadMoreThrice(kinds.findViewById(R.id.work_process_rv), kindPages);
        // Page 1 is the first load; page 2 is asked for three times, showing that a failed page is
        // asked for again rather than skipped for page 3.
        assertEquals(java.util.Arrays.asList(1, 2, 2, 2), kindPages);
        clickRow(kinds.findViewById(R.id.work_process_rv), 0);
        WorkProcessDetailActivity guides = next(WorkProcessDetailActivity.class);
        waitFor(() -> count(guides.findViewById(R.id.work_process_detail_rv)) == 2);
        // The detail list follows the same rule, page 1 then page 2 three times.
        loadMoreThrice(guides.findViewById(R.id.work_process_detail_rv), guidePages);
        assertEquals(java.util.Arrays.asList(1, 2, 2, 2), guidePages);
    }

    @Test
    public void placeIntroductionOpensItsPage() throws Exception {
        click(home(false), R.id.ll_serve_top_right4); // 村情概况
        FarmProfilesActivity places = next(FarmProfilesActivity.class);
        waitFor(() -> count(places.findViewById(R.id.farm_profiles_rv)) == 2);
        clickRow(places.findViewById(R.id.farm_profiles_rv), 1);
        ConvenienceWebActivity web = next(ConvenienceWebActivity.class);
        assertTrue(screen(web).contains("社区历史"));
        // The introduction URL uses a fixed host and the chosen place's nId, 2 for row 1, rather
        // than the test server's URL.
        assertEquals("http://www.community.example/SinoCommunity/app_placeIntro/toIntroHtml.do?nId=2", loaded(web));
    }

    private LivingPaymentActivity livingPayment(boolean login) throws Exception {
        MainActivity main = home(login);
        View grid = main.findViewById(R.id.re_table);
        // More than one grid cell shows the service grid has loaded; row 0 is then 生活缴费.
        waitFor(() -> count(grid) > 1);
        clickRow(grid, 0); // 生活缴费
        LivingPaymentActivity pay = next(LivingPaymentActivity.class);
        // Waits for at least one payment category before callers click rows by index.
        waitFor(() -> count(pay.findViewById(R.id.living_payment_rv)) > 0);
        return pay;
    }

    @Test
    public void livingPaymentSearchesACategorysCompaniesForTheirPayPage() throws Exception {
        LivingPaymentActivity pay = livingPayment(true);
        assertTrue(screen(pay), screen(pay).contains("阳光社区") && screen(pay).contains("水费 | 电费 | 燃气费 | 有线电视"));
        click(pay, R.id.living_payment_banner);
        // The banner opens the general payment page, separately from the category rows.
        assertEquals(server.url() + "/page/lifepay.html", loaded(next(ConvenienceWebActivity.class)));
        clickRow(pay.findViewById(R.id.living_payment_rv), 1); // 电费: two companies
        // The search screen is started only after the company list comes back, so await catches
        // it.
        LivePaymentSpeciesSearchActivity search = await(LivePaymentSpeciesSearchActivity.class);
        View list = search.findViewById(R.id.super_recyclerview);
        waitFor(() -> count(list) == 2);
        type(search, R.id.edit_search, "燃气公司"); // matches no company: the rows give way to "not found"
        // With no match the list becomes INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, list.getVisibility());
        type(search, R.id.edit_search, "城西");
        // Typing filters the rows already loaded at once, with no wait; 城西 matches one of the two
        // electricity companies.
        assertEquals(1, count(list));
        clickRow(list, 0);
        ConvenienceWebActivity web = next(ConvenienceWebActivity.class);
        // The row opens that company's own pay page, power2.html.
        assertEquals(server.url() + "/page/power2.html", loaded(web));
        assertTrue(screen(web).contains("电费"));
    }

    @Test
    public void livingPaymentOpensTheOnlyCompanyOrSaysNotOpenYet() throws Exception {
        LivingPaymentActivity pay = livingPayment(true);
        View list = pay.findViewById(R.id.living_payment_rv);
        clickRow(list, 0); // 水费: one company, its web page
        assertEquals(server.url() + "/page/water.html", loaded(await(ConvenienceWebActivity.class)));
        clickRow(list, 2); // 燃气费: paid in Alipay
        Intent[] alipay = new Intent[1];
        // Each check takes the next started intent, and any intent that is not ACTION_VIEW is
        // dropped while the test waits for the Alipay link.
        waitFor(() -> (alipay[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(alipay[0].getAction()));
        // The gas category is paid outside the app, through an alipays: link opened by the system.
        assertTrue(alipay[0].getDataString().startsWith("alipays:"));
        clickRow(list, 3); // 有线电视: no company
        // A category with no company raises a toast and starts no screen.
        waitFor(() -> "暂未开通，敬请期待".equals(toast()));
    }

    @Test
    public void livingPaymentLoadsTheCategoriesOfAnotherArea() throws Exception {
        // A logged-out user can still browse payment categories and change the area.
        LivingPaymentActivity pay = livingPayment(false);
        click(pay, R.id.living_payment_select_area);
        LivePaymentPlaceSearchActivity areas = next(LivePaymentPlaceSearchActivity.class);
        View list = areas.findViewById(R.id.super_recyclerview);
        waitFor(() -> count(list) == 2);
        type(areas, R.id.edit_search, "幸福");
        clickRow(list, 0);
        // The chosen area goes back to the payment screen, which reloads its categories for that
        // area.
        returnResult(areas, pay);
        waitFor(() -> screen(pay).contains("暖气费"));
        // The new area's categories replace the old ones; 水费 is gone and 暖气费 appears.
        assertFalse(screen(pay).contains("水费"));
    }

    /**
     * Selecting the tab runs the TabLayout's selection listeners, just as a user's tap would.
     */
    private static void tab(View tabs, int i) {
        ((android.support.design.widget.TabLayout) tabs).getTabAt(i).select();
    }

    @Test
    public void filmListShowsTheFilmsOfEachFolder() throws Exception {
        click(home(true), R.id.ll_serve_top_right5); // 看电影
        FilmListActivity films = next(FilmListActivity.class);
        View grid = films.findViewById(R.id.rl_view);
        waitFor(() -> count(grid) == 1);
        // Both tab rows and the first film are shown before any tab changes.
        assertTrue(screen(films), screen(films).contains("电影 | 电视剧 | 动作 | 喜剧 | 城市英雄"));
        tab(films.findViewById(R.id.film_list_tab2), 1);
        // Index 1 of the second tab row swaps the grid to that folder's films.
        waitFor(() -> screen(films).contains("开心一家人"));
        // Changing the first tab row reloads the second row's tabs, so 喜剧 disappears and 都市
        // appears.
        tab(films.findViewById(R.id.film_list_tab1), 1);
        waitFor(() -> screen(films).contains("都市 | 邻居们"));
        assertFalse(screen(films).contains("喜剧"));
    }

    @Test
    public void filmTabPlaysTheChosenEpisode() throws Exception {
        MainActivity main = home(true);
        // The bottom_life_layout tab hosts the same film list inside MainActivity.
        click(main, R.id.bottom_life_layout);
        waitFor(() -> screen(main).contains("城市英雄"));
        tab(main.findViewById(R.id.film_list_tab1), 1); // 电视剧
        waitFor(() -> screen(main).contains("邻居们"));
        clickRow(main.findViewById(R.id.rl_view), 0);
        FilmActivity film = next(FilmActivity.class);
        cn.calvarex.mobile.smart.community.video.SampleControlVideo player = film.findViewById(R.id.player);
        // The player title shows the episode being played; the first episode starts without a
        // click.
        waitFor(() -> "第1集".contentEquals(player.getTitleTextView().getText()));
        assertTrue(screen(film), screen(film).contains("邻居们 | 演员：孙七,周八"));
        View episodes = film.findViewById(R.id.rl_episode);
        assertEquals(2, count(episodes));
        clickRow(episodes, 1);
        // Choosing row 1 in the episode list switches the player to episode 2.
        waitFor(() -> "第2集".contentEquals(player.getTitleTextView().getText()));
    }

    private BusLocationActivity busLocation() throws Exception {
        ConvenienceActivity c = convenience(home(true));
        clickRow(c.findViewById(R.id.convenience_rv), 3); // 实时公交
        BusLocationActivity bus = next(BusLocationActivity.class);
        // Waits for the bus lines to load, so the line picker has rows.
        quiet();
        return bus;
    }

    @Test
    public void busMapPollsTheLinesBusesWhileShown() throws Exception {
        BusLocationActivity bus = busLocation();
        click(bus, R.id.tv_bus_no);
        pick(0);
        // Row 0 of the line picker is 1路, shown with its terminals.
        assertEquals("1路(火车站—阳光社区)", ((android.widget.TextView) bus.findViewById(R.id.tv_bus_no)).getText().toString());
        quiet();
        click(bus, R.id.tv_bus_stop_board);
        pick(1);
        // The stop picker lists the chosen line's stops; row 1 is 人民广场.
        assertTrue(screen(bus).contains("人民广场"));
        click(bus, R.id.submit_button);
        // The map screen is built by hand from the started intent, so the test can drive its
        // lifecycle with the controller.
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<BusMapActivity> c = Robolectric.buildActivity(BusMapActivity.class, map).setup();
        Rec b = server.store().find("buses", "vcBusNo", "京A12345");
        waitFor(() -> b.i("pos") == 1); // each poll moves the bus a stop on
        // Moves the clock ten seconds on, which is when the next poll is due.
        idle(10000);
        waitFor(() -> b.i("pos") == 2);
        c.pause().stop();
        // After pause and stop, thirty seconds pass without another poll, so the bus stays at
        // position 2.
        idle(30000);
        assertEquals(2, b.i("pos"));
        c.restart().start().resume();
        // Coming back to the front starts polling again; the next position after 2 is 0.
        waitFor(() -> b.i("pos") == 0);
        assertEquals(1, server.store().find("buses", "vcBusNo", "京A23456").i("pos"));
    }

    @Test
    public void busStopNeedsALineFirst() throws Exception {
        BusLocationActivity bus = busLocation();
        click(bus, R.id.tv_bus_stop_board);
        // Both the stop picker and the submit button refuse to act until a line is chosen, each
        // with the same toast.
        assertEquals("请先选择公交线路", toast());
        click(bus, R.id.submit_button);
        assertEquals("请先选择公交线路", toast());
    }

    private BusSubmitActivity busSubmit() throws Exception {
        // Called only to log in; BusSubmitActivity is then built directly from an explicit intent,
        // not reached through the menus.
        home(true);
        BusSubmitActivity s = start(BusSubmitActivity.class, new Intent(RuntimeEnvironment.getApplication(), BusSubmitActivity.class));
        quiet();
        return s;
    }

    @Test
    public void busChoiceIsStoredForTheUser() throws Exception {
        BusSubmitActivity s = busSubmit();
        click(s, R.id.tv_bus_no);
        pick(0); // 1路
        quiet();
        click(s, R.id.tv_everty_busNO);
        // Row 1 of the bus picker for 1路 is the bus 京A23456, with its direction and starting
        // point.
        pick(1);
        click(s, R.id.submit_button);
        waitFor(() -> s.isFinishing());
        assertEquals("提交成功", toast());
        // The choice is stored under user 1, the account logged in by home.
        Rec c = server.store().find("busChoices", "nUserId", 1);
        assertEquals("京A23456", c.s("vcBusNo"));
        assertEquals("下行", c.s("vcLineDirec"));
        assertEquals("阳光社区", c.s("vcBeginPoint"));
    }

    @Test
    public void busChoiceNeedsALineWithABus() throws Exception {
        BusSubmitActivity s = busSubmit();
        click(s, R.id.tv_everty_busNO);
        assertEquals("请先选择公交线路", toast());
        click(s, R.id.tv_bus_no);
        pick(3); // 3路 has no bus yet
        quiet();
        click(s, R.id.tv_everty_busNO);
        assertEquals("暂无公交", toast());
        click(s, R.id.submit_button);
        // With no bus picked, submitting is refused and busChoices stays empty.
        assertEquals("请选择车辆牌照", toast());
        assertTrue(server.store().t("busChoices").isEmpty());
    }

    /**
     * The mall URL uses a fixed host, not the test server, so it compares as a plain string.
     */
    private static final String MALL = "http://shop.example/SinoCommunity/app_shop/loginToShop.do";

    @Test
    public void mallTabOpensTheShopWithTheSession() throws Exception {
        MainActivity main = home(true);
        // bottom_message_layout shows the mall page inside MainActivity's news_webView.
        click(main, R.id.bottom_message_layout);
        assertEquals(MALL, loaded(main));
        assertTrue(screen(main).contains("商城"));
        // the page gets the session cookie the app logged in with
        String session = "";
        // Reads the session id from the app's own persistent cookie store, the store its HTTP
        // client logs in with.
        for (okhttp3.Cookie c : new cn.calvarex.mobile.smart.community.net.client.PersistentCookieStore(main).getCookies()) {
            if (c.name().equals("JSESSIONID")) session = c.value();
        }
        // The WebView cookie must carry that same JSESSIONID value, not merely some session.
        assertTrue(CookieManager.getInstance().getCookie(MALL).contains("JSESSIONID=" + session));
    }

    @Test
    public void mallReloadsAfterALoginFromAWebPage() throws Exception {
        MainActivity main = home(true);
        click(main, R.id.bottom_message_layout);
        ((WebView) main.findViewById(R.id.news_webView)).loadUrl(server.url() + "/page/goods.html");
        Message m = Message.obtain();
        m.what = 100018;
        // Posting this Message on the default EventBus is what the test expects to send the
        // WebView back to MALL, in place of the goods page.
        de.greenrobot.event.EventBus.getDefault().post(m);
        assertEquals(MALL, loaded(main));
    }
}
