/*
 * Drives the app's Mine tab end to end under Robolectric against the in-process test server,
 * checking both what the screens show and what the server store holds afterwards. Most tests start
 * from mine(), which logs in as user 1 and waits for the dashboard. They then click a view and
 * pick up the activity the app started with next(...), or read the URL a WebView was asked to
 * load. Coupon tests go through scan(), which optionally stores a card for user 2 and then hands a
 * scan result back to MainActivity. Store records added before mine() are what the dashboard
 * counts reflect.
 */
package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import cn.calvarex.mobile.smart.community.activity.CustomScanActivity;
import cn.calvarex.mobile.smart.community.activity.IntegralActivity;
import cn.calvarex.mobile.smart.community.activity.JuPushNoticeActivity;
import cn.calvarex.mobile.smart.community.activity.MainActivity;
import cn.calvarex.mobile.smart.community.activity.MyMessageWebActivity;
import cn.calvarex.mobile.smart.community.activity.ORCodeActicity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.SplashActivity;
import cn.calvarex.mobile.smart.community.activity.WebActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.ConvenienceWebActivity;
import cn.calvarex.mobile.smart.community.activity.message.MyMessageActivity;
import cn.calvarex.mobile.smart.community.fragment.WebFragment;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.Rec;

/** The Mine tab's jobs. */
public class MineJobsTest extends AppTestBase {

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // A missing view reads as "" instead of throwing, so polling conditions built on this
        // simply stay false until the view exists.
        return v == null ? "" : v.getText().toString();
    }

    /** Logs in as the seeded user 1 and waits until the dashboard chain has shown the points. */
    private static MainActivity mine() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        // The points text is the condition to wait on; tests start from 10 here, so a sign-in is
        // checked as the move from "10" to "15".
        waitFor(() -> text(main, R.id.mine_total_integral).equals("10"));
        return main;
    }

    private static String loaded(View web) {
        // Robolectric's WebView shadow records the URL handed to loadUrl without fetching it, so
        // this is the address the activity chose; the cast fails if the id names another view
        // type.
        return shadowOf((WebView) web).getLastLoadedUrl();
    }

    @Test
    public void dashboardShowsUserBalanceCountsAndPoints() throws Exception {
        // One follow and one favourite for user 1 are added before logging in, so the attention
        // and collection counts below read 1 each.
        server.store().add("follows", "nId", new Rec().with("nUserId", 1, "followingType", 0, "followingId", 2, "dtReg", "2018-06-01 10:00:00"));
        server.store().add("favourites", "nId", new Rec().with("nUserId", 1, "dataType", 1, "dataId", "1", "dtReg", "2018-06-01 10:00:00"));
        MainActivity main = mine();
        assertEquals("社区小管家", text(main, R.id.mine_nick_name));
        assertEquals("100.5元", text(main, R.id.mine_remaining_sum));
        assertEquals("2", text(main, R.id.nPushNoRead));
        assertEquals("2", text(main, R.id.no_read_count));
        assertEquals("1", text(main, R.id.mine_post_num));
        assertEquals("1", text(main, R.id.mine_collection_txt));
        assertEquals("1", text(main, R.id.mine_attention_count));
    }

    @Test
    public void signInAddsFivePoints() throws Exception {
        MainActivity main = mine();
        click(main, R.id.sign_in_tv);
        waitFor(() -> text(main, R.id.mine_total_integral).equals("15"));
        assertEquals("签到成功，积分+5", toast());
        // User 1's integral rows grow from one to two, so sign-in writes one record worth the 5
        // points.
        assertEquals(2, server.store().where("integral", "nUserId", 1).size());
    }

    @Test
    public void secondSignInOnADayIsRefused() throws Exception {
        MainActivity main = mine();
        click(main, R.id.sign_in_tv);
        waitFor(() -> text(main, R.id.mine_total_integral).equals("15"));
        click(main, R.id.sign_in_tv);
        // The refused sign-in is seen only through its toast; the unchanged row count below shows
        // no second record was written.
        waitFor(() -> "已签到".equals(toast()));
        assertEquals(2, server.store().where("integral", "nUserId", 1).size());
    }

    @Test
    public void pointsHistoryListsEntries() throws Exception {
        MainActivity main = mine();
        click(main, R.id.mine_integral);
        IntegralActivity in = next(IntegralActivity.class);
        waitFor(() -> screen(in).contains("注册奖励"));
        assertTrue(screen(in), screen(in).contains("积分详情"));
        quiet();
        // Pulling up asks for the next page of the points history; the end-of-data toast shows the
        // list holds just the first page.
        pullUp(in.findViewById(R.id.custom_view));
        waitFor(() -> "暂无更多数据".equals(toast()));
    }

    @Test
    public void messagesOpenTheirPage() throws Exception {
        MainActivity main = mine();
        click(main, R.id.My_Notice);
        MyMessageActivity list = next(MyMessageActivity.class);
        // Opening the message list hides the unread badge on MainActivity at once.
        assertEquals(View.GONE, main.findViewById(R.id.no_read_count).getVisibility());
        View rv = list.findViewById(R.id.my_message_rv);
        waitFor(() -> count(rv) == 2);
        assertTrue(screen(list), screen(list).contains("东片区垃圾分类宣传"));
        // Loading the list also marks message 2 as read by user 1 on the server side.
        assertTrue(server.store().find("pushMessages", "nId", 2).list("readBy").contains(1));
        clickRow(rv, 0);
        MyMessageWebActivity page = next(MyMessageWebActivity.class);
        assertEquals("http://www.portal.example/PortalApp/app_push/getPushPage.do?nMsgId=2", loaded(page.findViewById(R.id.jupush_webView)));
    }

    @Test
    public void aMessagePageThatFailsIsAskedForAgain() throws Exception {
        MainActivity main = mine();
        // pages collects the page number of each request to this endpoint, in order.
        List<Integer> pages = pagesFailingTwice("app_push/getMyMsg.do");
        click(main, R.id.My_Notice);
        MyMessageActivity list = next(MyMessageActivity.class);
        waitFor(() -> count(list.findViewById(R.id.my_message_rv)) == 2);
        loadMoreThrice(list.findViewById(R.id.my_message_rv), pages);
        // Page 1 loads, then page 2 is requested three times: a failed page is asked for again
        // under the same number rather than skipped.
        assertEquals(Arrays.asList(1, 2, 2, 2), pages);
    }

    @Test
    public void pushNoticeLoadsItsPageAndStartsTheAppOnClose() throws Exception {
        App.isStart = false; // the push is opened while the app is not running (no MainActivity)
        ActivityController<JuPushNoticeActivity> c = Robolectric.buildActivity(JuPushNoticeActivity.class,
                new Intent().putExtra("nMsgId", "1")).setup();
        JuPushNoticeActivity notice = c.get();
        assertEquals("通知", text(notice, R.id.in_center_title));
        assertEquals("http://push.example/SinoCommunity/app_push/getPushPage.do?nMsgId=1", loaded(notice.findViewById(R.id.jupush_webView)));
        click(notice, R.id.in_back);
        assertTrue(notice.isFinishing());
        // Tearing the notice down while App.isStart is false must lead to SplashActivity, which
        // next(...) then expects.
        c.pause().stop().destroy();
        next(SplashActivity.class);
    }

    @Test
    public void consumptionRecordsOpenTheirPage() throws Exception {
        MainActivity main = mine();
        click(main, R.id.mine_consumption);
        ConvenienceWebActivity web = next(ConvenienceWebActivity.class);
        assertTrue(screen(web), screen(web).contains("消费记录"));
        assertEquals("http://www.community.example/app/appPayHistory/payHistoryH5.do", loaded(web.findViewById(R.id.news_webView)));
    }

    @Test
    public void feedbackOpensItsPage() throws Exception {
        MainActivity main = mine();
        click(main, R.id.mine_complaints);
        ConvenienceWebActivity web = next(ConvenienceWebActivity.class);
        assertTrue(screen(web), screen(web).contains("问题反馈"));
        assertEquals("http://www.community.example/app/appFeedBack/feedBackHtml.do", loaded(web.findViewById(R.id.news_webView)));
    }

    @Test
    public void aboutUsSharesItsPage() throws Exception {
        MainActivity main = mine();
        click(main, R.id.mine_aboutus);
        WebActivity web = next(WebActivity.class);
        assertEquals("关于我们", text(web, R.id.web_title));
        WebFragment page = (WebFragment) web.getSupportFragmentManager().findFragmentById(R.id.web_webfragment);
        assertEquals("http://www.community.example/app/views/aboutUS.jsp", loaded(page.getWebView()));
        click(web, R.id.web_shred);
        // The share button starts a chooser that wraps the send intent; the text must end with the
        // page's own address.
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.community.example/app/views/aboutUS.jsp"));
    }

    /** The merchant (user 1, shop 1's owner) scans a coupon of user 2's; the scanner hands back the text as zxing does. */
    private static MainActivity scan(String template, String cardNo) throws Exception {
        // With a null template no card is stored, so the scanned text matches no coupon; the
        // web-address test relies on this.
        if (template != null) server.store().add("personalCards", "nId", new Rec().with("nUserId", 2, "vcCardNo", cardNo, "vcTemplate", template,
                "nStatus", 0, "dtGetCard", "2018-06-01 10:00:00"));
        MainActivity main = mine();
        click(main, R.id.ll_scan);
        // The scan request is only peeked, so the same started intent is still there for
        // next(CustomScanActivity.class) to pick up.
        Intent scanner = shadowOf(main).peekNextStartedActivityForResult().intent;
        CustomScanActivity camera = next(CustomScanActivity.class);
        assertEquals("扫一扫", text(camera, R.id.topbar_title));
        // Delivers the scan back to MainActivity as an OK result carrying the text under
        // "SCAN_RESULT", the way the scanner returns it.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", cardNo));
        return main;
    }

    @Test
    public void merchantScanUsesTheCoupon() throws Exception {
        scan("A1QAOK75", "C0001");
        waitFor(() -> "验证成功，优惠券已使用".equals(toast()));
        // The card's status moves from 0, as stored in scan(), to 1 once the merchant's scan
        // accepts it.
        assertEquals(1, server.store().find("personalCards", "vcCardNo", "C0001").i("nStatus"));
    }

    /** Waits for the "not this merchant's" dialog and taps 查看. */
    private static void view() throws Exception {
        // The dialog appears only after an asynchronous check, so the wait needs both a
        // SweetAlertDialog and a showing one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("此优惠券不属于该商家"));
        click(dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    @Test
    public void scanOfAWebAddressOpensThePage() throws Exception {
        scan(null, "http://www.community.example/app/views/aboutUS.jsp");
        view();
        WebActivity web = next(WebActivity.class);
        WebFragment page = (WebFragment) web.getSupportFragmentManager().findFragmentById(R.id.web_webfragment);
        assertEquals("http://www.community.example/app/views/aboutUS.jsp", loaded(page.getWebView()));
        // A scanned address opens the page with the share button hidden, unlike the about-us
        // entry, where it starts a chooser.
        assertEquals(View.GONE, web.findViewById(R.id.web_shred).getVisibility());
    }

    @Test
    public void scanOfAnotherShopsCouponShowsItsText() throws Exception {
        scan("B2XKQ903", "C0002");
        view();
        ORCodeActicity code = next(ORCodeActicity.class);
        assertEquals("C0002", text(code, R.id.tv_orcode));
        // This card's template is not accepted for this merchant, so the dialog leads to the text
        // screen and the card stays at status 0.
        assertEquals(0, server.store().find("personalCards", "vcCardNo", "C0002").i("nStatus"));
    }
}
