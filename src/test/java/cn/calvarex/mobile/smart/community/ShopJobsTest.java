/*
 * Drives the app's shop, review, coupon and points-mall screens under Robolectric the way a user
 * would. It checks both what the screens show and what the test server's store holds afterwards.
 * Each test starts the main screen, logs in if it needs to, then walks through screens with the
 * helpers here (module, food, openShop, menu). Those helpers find views by id or by shown text and
 * feed them clicks or touches. The helpers keep no state of their own; they read only views and
 * the application's shadow, so a screen must be open before its views are searched.
 */
package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import cn.calvarex.mobile.smart.community.activity.CouponActivity;
import cn.calvarex.mobile.smart.community.activity.DStateCommentActivity;
import cn.calvarex.mobile.smart.community.activity.FoodDetailActivity;
import cn.calvarex.mobile.smart.community.activity.FoodDetailImageActivity;
import cn.calvarex.mobile.smart.community.activity.GoodsWebActivity;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.MainActivity;
import cn.calvarex.mobile.smart.community.activity.MyCouponActicity;
import cn.calvarex.mobile.smart.community.activity.MyShopCollectActivity;
import cn.calvarex.mobile.smart.community.activity.PublicshCommentActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.SearchGoodsActivity;
import cn.calvarex.mobile.smart.community.activity.ShopLocationActivity;
import cn.calvarex.mobile.smart.community.activity.TableActivity;
import cn.calvarex.mobile.smart.community.activity.UseCouponActicity;
import me.iwf.photopicker.PhotoPickerActivity;
import server.Rec;

/** Shops, reviews and coupons. */
public class ShopJobsTest extends AppTestBase {

    /** Home › the module cell at position (2 美食, 4 优惠券, 5 积分商城). */
    private static void module(MainActivity main, int position) throws Exception {
        // The wait needs more than position children, so the cell at that index exists before
        // clickRow uses it; position 4, for example, needs at least 5 cells.
        View grid = main.findViewById(R.id.re_table);
        waitFor(() -> count(grid) > position);
        clickRow(grid, position);
    }

    /**
     * Opens module 2 and waits until the table list has a row, so callers can read or click rows
     * at once.
     */
    private static TableActivity food(MainActivity main) throws Exception {
        module(main, 2);
        TableActivity table = next(TableActivity.class);
        waitFor(() -> count(table.findViewById(R.id.rv_table)) > 0);
        return table;
    }

    /** Home › 美食 › the shop at row (老王家常菜 at 0), with its coupons, posts and reviews loaded. */
    private static FoodDetailActivity openShop(MainActivity main, int row) throws Exception {
        TableActivity table = food(main);
        clickRow(table.findViewById(R.id.rv_table), row);
        FoodDetailActivity shop = next(FoodDetailActivity.class);
        // idle(600) lets the shop page's startup work run first. The wait then needs the coupon
        // drawer list and both inner lists to hold rows, because tests tap into any of them.
        idle(600);
        waitFor(() -> count(shop.findViewById(R.id.detail_draw_rv)) > 0 && count(lists(shop).get(0)) > 0 && count(lists(shop).get(1)) > 0);
        return shop;
    }

    /** The posts (0) and reviews (1) lists of a shop page. */
    private static List<View> lists(Activity shop) {
        // Both inner lists share one id, and findViewById returns only the first match, so the
        // whole tree is walked instead; the result is in depth-first order, which puts posts
        // before reviews.
        List<View> out = new java.util.ArrayList<>();
        find(shop.getWindow().getDecorView(), R.id.id_stickynavlayout_innerscrollview, out);
        return out;
    }

    /**
     * Depth-first walk that adds a view before its children; unlike textView it also visits hidden
     * views.
     */
    private static void find(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** Taps a shown text as a finger would: the nearest clickable view that holds it. */
    private static void tap(View root, String text) {
        // A RecyclerView is measured and laid out first so that its rows exist as children before
        // the text is searched.
        if (root instanceof android.support.v7.widget.RecyclerView) layout(root);
        View v = textView(root, text);
        assertNotNull(text + " not in " + texts(root), v);
        // Climbs from the text to the first clickable ancestor, but stops below an AdapterView,
        // because list rows are clicked through the list rather than through a listener of their
        // own.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView))
            v = (View) v.getParent();
        // A row of an AdapterView gets an item click at its position, which is the path a real
        // touch takes to the list's OnItemClickListener.
        if (v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
            idle(0);
        } else {
            click(v);
        }
    }

    /**
     * Returns the first exact match in depth-first order among visible views only. A view that is
     * not VISIBLE hides its whole subtree, so text inside a closed dropdown is not found.
     */
    private static View textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = textView(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The shop page's top-right menu › item. */
    private static void menu(Activity shop, String item) {
        // The menu opens as a PopupWindow, which is outside the activity's view tree, so its
        // content is taken from the application shadow's latest popup.
        click(shop, R.id.in_right_title);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView(), item);
    }

    /**
     * Lays the list out, then joins what texts() returns with " | ". Checks can then use
     * startsWith for the first row, or contains for adjacent texts such as "1 | 1".
     */
    private static String rows(View list) {
        layout(list);
        return String.join(" | ", texts(list));
    }

    /**
     * Measures at exactly 1080 px wide and at most 4000 px high, then lays out at the measured
     * size, so a RecyclerView binds as many rows as fit.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** The next intent the app started with the action (other screens started meanwhile are passed over). */
    private static Intent started(String action) {
        // Pops started intents until one has the action. Each skipped intent is consumed and is
        // gone for later calls; if none matches, i is null and the assertion fails naming the
        // action.
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && !action.equals(i.getAction()));
        assertNotNull(action, i);
        return i;
    }

    private static String qr(Activity coupon) throws Exception {
        // Reads the shown bitmap's ARGB pixels, turns them into luminance, binarizes them and
        // decodes a QR code with ZXing. decode throws when no code is found, which fails the test.
        Bitmap b = ((BitmapDrawable) ((ImageView) coupon.findViewById(R.id.iv_or_code)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        com.google.zxing.BinaryBitmap bits = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        return new com.google.zxing.qrcode.QRCodeReader().decode(bits).getText();
    }

    /** The Mine tab once its dashboard has loaded (its last call fills the points). */
    private static void mine(MainActivity main) throws Exception {
        // The points total reading 10 is the value these tests expect for the logged-in user, and
        // it is used as the sign that the dashboard is done.
        waitFor(() -> main.findViewById(R.id.mine_total_integral) != null
                && "10".equals(((TextView) main.findViewById(R.id.mine_total_integral)).getText().toString()));
    }

    /** Runs the frames that the last replies asked for, so none is left for the next test's start. */
    @After
    public void settleFrames() throws Exception {
        quiet();
        idle(100);
    }

    @Test
    public void browsesAModulesShopsByOrderSubAreaAndCategory() throws Exception {
        MainActivity main = startMain();
        TableActivity table = food(main);
        assertTrue(rows(table.findViewById(R.id.rv_table)).startsWith("老王家常菜"));
        // Each filter takes two taps: the first opens a dropdown tab by its label, the second
        // picks an entry in it. The list reloads afterwards, so the result is waited for rather
        // than asserted at once.
        tap(table.findViewById(R.id.dropDownMenu), "智能排序");
        tap(table.findViewById(R.id.dropDownMenu), "价格最低");
        waitFor(() -> rows(table.findViewById(R.id.rv_table)).startsWith("味多美快餐"));
        tap(table.findViewById(R.id.dropDownMenu), "东片区");
        tap(table.findViewById(R.id.dropDownMenu), "西片区");
        // Waiting until the first shop leaves, then asserting that the other shop stays, checks
        // that the sub-area filter both removes rows and keeps rows.
        waitFor(() -> !rows(table.findViewById(R.id.rv_table)).contains("老王家常菜"));
        assertTrue(rows(table.findViewById(R.id.rv_table)).contains("味多美快餐"));
        tap(table.findViewById(R.id.dropDownMenu), "美食");
        tap(table.findViewById(R.id.dropDownMenu), "中餐");
        // For category 中餐 the test expects the list's empty placeholder.
        waitFor(() -> rows(table.findViewById(R.id.rv_table)).contains("暂无数据"));
    }

    @Test
    public void searchesShopsByNameAndKeepsTheKey() throws Exception {
        MainActivity main = startMain();
        TableActivity table = food(main);
        click(table, R.id.topbar_right);
        SearchGoodsActivity search = next(SearchGoodsActivity.class);
        type(search, R.id.edit_search, "快餐");
        click(search, R.id.btn_search);
        // Exactly one shop must match the key.
        waitFor(() -> count(search.findViewById(R.id.rl_search_goods)) == 1);
        // Focusing the field shows the history list, whose first entry must be the key just
        // searched; focus is cleared again before a result is clicked.
        search.findViewById(R.id.edit_search).requestFocus();
        assertEquals("快餐", rows(search.findViewById(R.id.rl_search_history)).split(" \\| ")[0]);
        search.findViewById(R.id.edit_search).clearFocus();
        clickRow(search.findViewById(R.id.rl_search_goods), 0);
        FoodDetailActivity shop = next(FoodDetailActivity.class);
        assertTrue(screen(shop).contains("味多美快餐"));
    }

    @Test
    public void searchingWithAnEmptyKeySendsNothing() throws Exception {
        MainActivity main = startMain();
        click(food(main), R.id.topbar_right);
        SearchGoodsActivity search = next(SearchGoodsActivity.class);
        // A key of only spaces must neither search nor be saved. idle(500) gives any request time
        // to arrive before both lists are checked to be empty.
        type(search, R.id.edit_search, "  ");
        click(search, R.id.btn_search);
        idle(500);
        assertEquals(0, count(search.findViewById(R.id.rl_search_goods)));
        assertEquals(0, count(search.findViewById(R.id.rl_search_history)));
    }

    // ---- the shop page ----

    @Test
    public void showsAShopWithPostsReviewsMapAndPhone() throws Exception {
        MainActivity main = startMain();
        FoodDetailActivity shop = openShop(main, 0);
        waitFor(() -> rows(lists(shop).get(0)).contains("本周新推出招牌红烧肉，欢迎品尝"));
        waitFor(() -> rows(lists(shop).get(1)).contains("红烧肉很好吃，下次还来"));
        assertTrue(screen(shop).contains("综合评分：4.5"));
        // The image area of the first post row opens the image viewer, whose counter reads 1 for
        // the first picture.
        click(((android.support.v7.widget.RecyclerView) lists(shop).get(0)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.dynamicstate_gridview_ll));
        FoodDetailImageActivity images = next(FoodDetailImageActivity.class);
        assertEquals("1", ((TextView) images.findViewById(R.id.img_count)).getText().toString());
        click(shop, R.id.shop_address_ll);
        ShopLocationActivity map = next(ShopLocationActivity.class);
        assertTrue(screen(map).contains("阳光路12号"));
        // The phone number first asks for confirmation in a SweetAlert dialog. Only its confirm
        // button starts the dial intent, which is found by action because other screens may have
        // started meanwhile.
        click(shop, R.id.contact_number);
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        Intent dial = started(Intent.ACTION_DIAL);
        assertEquals("tel:01088880001", dial.getDataString());
    }

    @Test
    public void claimsACouponOnAShopPageOnce() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        FoodDetailActivity shop = openShop(main, 0);
        // The drawer row reads 领取 until the coupon is claimed. The second tap finds 已领取 and only
        // gets a toast, after the store already holds exactly one card.
        tap(shop.findViewById(R.id.detail_draw_rv), "领取");
        waitFor(() -> "领取成功".equals(toast()));
        // where() matches field/value pairs, here user 2's card made from template A1QAOK75.
        assertEquals(1, server.store().where("personalCards", "nUserId", 2, "vcTemplate", "A1QAOK75").size());
        tap(shop.findViewById(R.id.detail_draw_rv), "已领取");
        assertEquals("优惠卷已领取", toast());
    }

    @Test
    public void claimingACouponLoggedOutAsksToLogIn() throws Exception {
        MainActivity main = startMain();
        FoodDetailActivity shop = openShop(main, 0);
        tap(shop.findViewById(R.id.detail_draw_rv), "领取");
        next(LoginActivity.class);
        // The card table still holds its single row, so nothing was claimed without a session.
        assertTrue(server.store().t("personalCards").size() == 1);
    }

    @Test
    public void favouritesAndUnfavouritesAShop() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        FoodDetailActivity shop = openShop(main, 0);
        menu(shop, "收藏");
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(1, server.store().where("favourites", "nUserId", 2, "dataId", 1).size());
        // The same menu item toggles: once the shop is favoured, it reads 取消收藏.
        menu(shop, "取消收藏");
        waitFor(() -> "已取消收藏".equals(toast()));
        assertEquals(0, server.store().where("favourites", "nUserId", 2).size());
    }

    @Test
    public void sharesAShopLink() throws Exception {
        MainActivity main = startMain();
        FoodDetailActivity shop = openShop(main, 0);
        menu(shop, "分享");
        // The share is wrapped in a chooser. Its inner ACTION_SEND intent carries text ending with
        // the link for storeId 1, and the shop name as subject.
        Intent send = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("share.do?storeId=1"));
        assertEquals("老王家常菜", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void reviewsAShopWithStarsAndAPhoto() throws Exception {
        // A 16×16 JPEG is written to the app's external pictures folder so that the photo picker
        // has one image to offer.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "dish.jpg"));
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        FoodDetailActivity shop = openShop(main, 0);
        menu(shop, "发表评论");
        PublicshCommentActivity review = next(PublicshCommentActivity.class);
        View stars = review.findViewById(R.id.publicsh_comment);
        // A down and up at x=130 on the rating bar set the stars, and the saved review is later
        // checked for 4.0.
        long t = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 130, 10, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 130, 10, 0));
        type(review, R.id.publicsh_comment_edit, "味道不错");
        View photos = review.findViewById(R.id.rl_add);
        // The photo grid is laid out so that its first cell exists before it is clicked.
        layout(photos);
        click(((android.support.v7.widget.RecyclerView) photos).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo));
        // The request intent is kept because the picker's result is handed back to the review
        // screen by receiveResult below, not delivered by the framework.
        Intent ask = shadowOf(review).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        // In the picker's content root, child 1 is the grid whose row 0 is the written dish.jpg,
        // and child 2 is clicked to finish the choice.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        clickRow(sheet.getChildAt(1), 0);
        click(sheet.getChildAt(2));
        shadowOf(review).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // One picked photo gives two cells in the grid.
        assertEquals(2, count(photos));
        click(review, R.id.in_right_title);
        waitFor(() -> "评论成功".equals(toast()));
        Rec c = server.store().find("comments", "tContent", "味道不错");
        assertEquals(4.0, c.d("fStar"), 0);
        // The stored URL must sit in a folder named by eight digits, so the check does not depend
        // on the day the test runs.
        assertTrue(c.list("urlArray").get(0).toString().matches(".*/ueditor/jsp/upload/image/\\d{8}/dish.jpg"));
        // Sending finishes the review screen, and the shop's review list then shows the new text.
        assertTrue(review.isFinishing());
        waitFor(() -> rows(lists(shop).get(1)).contains("味道不错"));
    }

    @Test
    public void aReviewWithoutTextAsksForMore() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        menu(openShop(main, 0), "发表评论");
        PublicshCommentActivity review = next(PublicshCommentActivity.class);
        click(review, R.id.in_right_title);
        // An empty review is refused by the app with a toast, and the comment table keeps its
        // single row.
        assertEquals("亲 多打点字", toast());
        assertEquals(1, server.store().t("comments").size());
    }

    @Test
    public void likesAShopReview() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        FoodDetailActivity shop = openShop(main, 0);
        View reviews = lists(shop).get(1);
        waitFor(() -> count(reviews) == 1);
        // The like control shows its count as text, so tapping "1" hits it. The count becomes 2
        // and user 2 joins the review's votes.
        tap(reviews, "1");
        waitFor(() -> rows(reviews).contains("2"));
        assertTrue(server.store().find("comments", "nId", 1).list("votes").contains(2));
    }

    @Test
    public void likesAShopPost() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        FoodDetailActivity shop = openShop(main, 0);
        View posts = lists(shop).get(0);
        waitFor(() -> count(posts) == 1);
        tap(posts, "赞");
        // After the like, the row is expected to show two adjacent texts that both read 1.
        waitFor(() -> rows(posts).contains("1 | 1"));
        assertTrue(server.store().find("dynamics", "nId", 1).list("votes").contains(2));
    }

    @Test
    public void aLikeGivenOnThePostPageShowsInTheShopsListOnReturn() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        FoodDetailActivity shop = openShop(main, 0);
        View posts = lists(shop).get(0);
        waitFor(() -> count(posts) == 1);
        clickRow(posts, 0);
        DStateCommentActivity post = next(DStateCommentActivity.class);
        click(post, R.id.dynamicstate_love_ll);
        waitFor(() -> "1".equals(((TextView) post.findViewById(R.id.dynamicstate_love)).getText().toString()));
        click(post, R.id.in_back);
        assertTrue(post.isFinishing());
        // This is checked right away, with no wait: the posts list must already show the like when
        // the post page closes.
        assertTrue(rows(posts).contains("1 | 1"));
        assertTrue(server.store().find("dynamics", "nId", 1).list("votes").contains(2));
    }

    @Test
    public void commentsRepliesAndDeletesOnAShopPost() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        FoodDetailActivity shop = openShop(main, 0);
        View posts = lists(shop).get(0);
        waitFor(() -> count(posts) == 1);
        clickRow(posts, 0);
        DStateCommentActivity post = next(DStateCommentActivity.class);
        View comments = post.findViewById(R.id.dynamicstate_comments_RecyclerView);
        waitFor(() -> count(comments) == 1);
        // Clicking an existing comment makes the next send a reply to its author. The stored text
        // therefore starts with 回复, and the field's hint is reset afterwards.
        clickRow(comments, 0);
        type(post, R.id.dynamicstate_comments_EditText, "谢谢支持");
        click(post, R.id.send);
        waitFor(() -> count(comments) == 2);
        assertEquals("回复  李阿姨：谢谢支持", server.store().find("dynComments", "nUserId", 1).get("vcContent"));
        assertEquals("请输入内容", ((EditText) post.findViewById(R.id.dynamicstate_comments_EditText)).getHint().toString());
        assertTrue(rows(comments).startsWith("社区小管家"));
        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) comments).smoothOpenRightMenu(1);
        // The new comment is first, so the old one at position 1 is swiped open and its 删除 tapped,
        // which removes 看着不错 from the store.
        tap(((android.support.v7.widget.RecyclerView) comments).findViewHolderForAdapterPosition(1).itemView, "删除");
        waitFor(() -> count(comments) == 1);
        assertNull(server.store().find("dynComments", "vcContent", "看着不错"));
    }

    @Test
    public void deletingSomeoneElsesPostCommentFails() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        // The only post comment is reassigned to user 1 before the page loads, so user 2 tries to
        // delete a comment that is not theirs.
        server.store().t("dynComments").get(0).put("nUserId", 1);
        FoodDetailActivity shop = openShop(main, 0);
        View posts = lists(shop).get(0);
        waitFor(() -> count(posts) == 1);
        clickRow(posts, 0);
        DStateCommentActivity post = next(DStateCommentActivity.class);
        View comments = post.findViewById(R.id.dynamicstate_comments_RecyclerView);
        waitFor(() -> count(comments) == 1);
        // Laid out first so that row 0 exists for smoothOpenRightMenu.
        layout(comments);
        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) comments).smoothOpenRightMenu(0);
        tap(comments, "删除");
        waitFor(() -> "删除失败".equals(toast()));
        assertEquals(1, count(comments));
    }

    @Test
    public void claimsACouponInTheCouponCentreAndShowsItsCode() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        click(main, R.id.bottom_main_layout);
        module(main, 4);
        CouponActivity centre = next(CouponActivity.class);
        waitFor(() -> count(centre.findViewById(R.id.rv_coupon)) == 1);
        // Both tab titles must show, while only the first tab's list is counted.
        assertTrue(screen(centre).contains("折扣券") && screen(centre).contains("代金券"));
        tap(centre.findViewById(R.id.rv_coupon), "立即领取");
        waitFor(() -> "领取成功".equals(toast()));
        Rec mine = server.store().find("personalCards", "nUserId", 2);
        assertEquals("A1QAOK75", mine.get("vcTemplate"));
        // After the claim, the same row reads 立即使用 and opens the coupon page. Its QR code must
        // encode the card number stored for the claim.
        tap(centre.findViewById(R.id.rv_coupon), "立即使用");
        UseCouponActicity use = next(UseCouponActicity.class);
        assertTrue(screen(use).contains("全场菜品8.8折"));
        assertEquals(mine.get("vcCardNo"), qr(use));
    }

    @Test
    public void aSoldOutCouponLeadsIntoItsShop() throws Exception {
        MainActivity main = startMain();
        module(main, 4);
        CouponActivity centre = next(CouponActivity.class);
        waitFor(() -> count(centre.findViewById(R.id.rv_coupon)) == 1);
        tap(centre.findViewById(R.id.tab_layout), "代金券");
        // 进店看看 is searched in the whole window, not in rv_coupon, and the shop screen is then
        // taken with replyOpens rather than next.
        waitFor(() -> textView(centre.getWindow().getDecorView(), "进店看看") != null);
        tap(centre.getWindow().getDecorView(), "进店看看");
        FoodDetailActivity shop = replyOpens(FoodDetailActivity.class);
        assertTrue(screen(shop).contains("味多美快餐"));
    }

    @Test
    public void showsMyCouponsAndTheCodeOfOne() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        mine(main);
        click(main, R.id.cv_coupon);
        MyCouponActicity mine = next(MyCouponActicity.class);
        View unused = mine.findViewById(R.id.rl_mycoupon);
        waitFor(() -> count(unused) == 1);
        // The unused tab must show one row whose texts include 10 followed by 代金券.
        assertTrue(rows(unused).contains("10 代金券"));
        ((android.support.design.widget.TabLayout) mine.findViewById(R.id.tab_layout)).getTabAt(1).select(); // 已使用: none
        // The 已使用 tab's fragment is index 1 in the fragment manager, and its view must show the
        // empty placeholder before switching back.
        waitFor(() -> texts(mine.getSupportFragmentManager().getFragments().get(1).getView()).contains("暂无数据"));
        ((android.support.design.widget.TabLayout) mine.findViewById(R.id.tab_layout)).getTabAt(0).select();
        clickRow(unused, 0);
        UseCouponActicity use = next(UseCouponActicity.class);
        assertEquals("P8K2M5Q1", qr(use));
        click(use, R.id.rl_shop);
        assertTrue(screen(replyOpens(FoodDetailActivity.class)).contains("邻里便利店"));
    }

    @Test
    public void listsMyFavouriteShops() throws Exception {
        // Adds user 1's favourite of shop 3 before the app starts, so that the list has exactly
        // one row.
        server.store().add("favourites", "nId", new Rec().with("nUserId", 1, "dataType", 0, "dataId", "3", "dtReg", "2018-05-01 10:00:00"));
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        mine(main);
        click(main, R.id.mine_my_shop_collect);
        MyShopCollectActivity fav = next(MyShopCollectActivity.class);
        waitFor(() -> count(fav.findViewById(R.id.myShopCollectRV)) == 1);
        clickRow(fav.findViewById(R.id.myShopCollectRV), 0);
        FoodDetailActivity shop = next(FoodDetailActivity.class);
        assertTrue(screen(shop).contains("邻里便利店"));
        waitFor(() -> count(shop.findViewById(R.id.detail_draw_rv)) == 1);
        // The shop is already a favourite, so its menu offers 取消收藏 right away.
        click(shop, R.id.in_right_title);
        assertTrue(texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("取消收藏"));
    }

    @Test
    public void opensThePointsMallWithTheSession() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        click(main, R.id.bottom_main_layout);
        module(main, 5);
        GoodsWebActivity mall = next(GoodsWebActivity.class);
        // The mall page must load the server's integral.html, and the WebView cookies for that URL
        // must carry the session id from the app's login.
        String url = server.url() + "/shop/integral.html";
        assertEquals(url, shadowOf((android.webkit.WebView) mall.findViewById(R.id.news_webView)).getLastLoadedUrl());
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(url).contains("JSESSIONID"));
        assertTrue(screen(mall).contains("积分商城"));
    }

    @Test
    public void thePointsMallAsksToLogIn() throws Exception {
        MainActivity main = startMain();
        // When logged out, module 5 leads to the login screen instead of the mall.
        module(main, 5);
        next(LoginActivity.class);
    }
}
