/*
 * Drives the second-hand market, shop applications and shop management, shop news posts, and group
 * and private chat under Robolectric against a test server. Each test reaches its screen by
 * tapping from MainActivity, often after logging in as user 1 or user 2 by phone number. It checks
 * screen texts, toasts, started intents and records in server.store(). Screens that return a
 * result get it passed back by hand through result(), so the calling screen only sees a picker's
 * or form's answer after that step. The helpers at the end build the logged-in starting points,
 * fill the item and shop forms, write pictures for the photo picker to find, and walk view trees
 * to find rows, holders and menu items.
 */
package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.AddMessageGroupActivity;
import cn.calvarex.mobile.smart.community.activity.ApplyShop;
import cn.calvarex.mobile.smart.community.activity.ApplyShopMapActivity;
import cn.calvarex.mobile.smart.community.activity.ApplyShopSelectArea;
import cn.calvarex.mobile.smart.community.activity.ApplyShopSelectClassify;
import cn.calvarex.mobile.smart.community.activity.FoodDetailActivity;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.MainActivity;
import cn.calvarex.mobile.smart.community.activity.MyApplyShopActivity;
import cn.calvarex.mobile.smart.community.activity.MessageSettingActivity;
import cn.calvarex.mobile.smart.community.activity.MySecondGoodsActivity;
import cn.calvarex.mobile.smart.community.activity.PublicationDynamics;
import cn.calvarex.mobile.smart.community.activity.PublishActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.SecondHandGoodsActivity;
import cn.calvarex.mobile.smart.community.activity.SecondHandGoodsActivity1;
import cn.calvarex.mobile.smart.community.activity.SelectSubAreaActivity;
import cn.calvarex.mobile.smart.community.activity.SelectionSortActivity;
import cn.calvarex.mobile.smart.community.activity.TableActivity;
import cn.calvarex.mobile.smart.community.activity.message.ConversationActivity;
import cn.calvarex.mobile.smart.community.activity.message.ConversationListActivity;
import cn.calvarex.mobile.smart.community.activity.message.MessageGroupMembersActivity;
import cn.calvarex.mobile.smart.community.activity.message.MessageUserInfoActivity;
import cn.calvarex.mobile.smart.community.activity.message.MyMessageGroupActivity;
import cn.calvarex.mobile.smart.community.fragment.HomeMessageFragment;
import cn.calvarex.mobile.smart.community.fragment.MessageFragment;
import me.iwf.photopicker.PhotoPickerActivity;
import server.Rec;

/** Second-hand market, merchant and chat jobs. */
public class MarketJobsTest extends AppTestBase {

    /** Home › 二手市场 (the second module cell). */
    private static TableActivity openMarket(MainActivity main) throws Exception {
        // Waits for the grid to hold more than one cell, because the market is cell 1 and tapping
        // before it exists would fail.
        View grid = main.findViewById(R.id.re_table);
        waitFor(() -> count(grid) > 1);
        clickRow(grid, 1);
        TableActivity table = next(TableActivity.class);
        // Returns only once the goods list has rows, so callers can tap them at once.
        waitFor(() -> count(table.findViewById(R.id.rv_table)) > 0);
        return table;
    }

    @Test
    public void browsesTheSecondHandGoodsOfTheArea() throws Exception {
        MainActivity main = startMain();
        TableActivity table = openMarket(main);
        // The two items of the area appear with the later date first, each with its seller, time,
        // price, text, address and like count.
        assertTrue(screen(table).endsWith("商品列表 | 宝贝发布 | 二手市场 | 东片区 | 智能排序 | 李阿姨 | 2018-05-03 15:00:00 | ￥900.0 | 用了一年，功能完好 | 阳光路20号 | 已有1人点赞"
                + " | 李阿姨 | 2018-05-02 15:00:00 | ￥300.0 | 实木书桌，搬家转让 | 阳光路20号 | 已有0人点赞"));
    }

    @Test
    public void aSubAreaShowsOnlyItsGoods() throws Exception {
        TableActivity table = openMarket(startMain());
        View menu = table.findViewById(R.id.dropDownMenu);
        // Opens the 东片区 tab of the drop-down menu so its list becomes the first ListView in the
        // menu.
        for (TextView tab : all(menu, TextView.class)) {
            if ("东片区".contentEquals(tab.getText())) {
                click(tab);
                break;
            }
        }
        // Row 1 of that list is 西片区. The tab then shows 西片区, and only the desk remains.
        clickRow(all(menu, ListView.class).get(0), 1);
        waitFor(() -> count(table.findViewById(R.id.rv_table)) == 1);
        assertTrue(screen(table).contains("西片区 | 智能排序 | 李阿姨 | 2018-05-02 15:00:00 | ￥300.0 | 实木书桌，搬家转让"));
    }

    @Test
    public void viewsAnItemLikesItCommentsAndCallsTheSeller() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        click(main, R.id.bottom_main_layout);
        TableActivity table = openMarket(main);
        // Row 1 is the desk, which the server stores as goods nId 1. Row 0 is goods nId 2, as
        // likingNeedsALogin shows.
        clickRow(table.findViewById(R.id.rv_table), 1);
        SecondHandGoodsActivity item = next(SecondHandGoodsActivity.class);
        waitFor(() -> screen(item).contains("实木书桌，搬家转让"));
        System.out.println("ITEM: " + screen(item));
        click(item, R.id.ll_vote);
        waitFor(() -> screen(item).contains("点赞 1"));
        // The like adds user 1's id to the item's votes on the server.
        assertTrue(server.store().find("goods", "nId", 1).list("votes").contains(1));
        click(item, R.id.ll_comment);
        type(item, R.id.dynamicstate_comments_EditText, "可以便宜点吗");
        click(item, R.id.send);
        // Three rows after sending: the new comment sits at holder 1. The server now has two
        // replies for the item.
        waitFor(() -> count(item.findViewById(R.id.rv_second_hand)) == 3);
        assertEquals(Arrays.asList("社区小管家", "刚刚", "可以便宜点吗"), texts(holder(item.findViewById(R.id.rv_second_hand), 1)));
        assertEquals(2, server.store().where("goodsReplies", "nForsaleId", 1).size());
        click(item, R.id.tv_call);
        // Calling first asks for confirmation in a SweetAlert dialog; its confirm button goes on
        // to the dialler.
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        Intent dial = shadowOf(item).getNextStartedActivity();
        // ACTION_DIAL only opens the dialler with the seller's number filled in; it does not place
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void likingNeedsALogin() throws Exception {
        TableActivity table = openMarket(startMain());
        clickRow(table.findViewById(R.id.rv_table), 0);
        SecondHandGoodsActivity item = next(SecondHandGoodsActivity.class);
        // Item 0 already has one like, from user 1.
        waitFor(() -> screen(item).contains("点赞 1"));
        click(item, R.id.ll_vote);
        next(LoginActivity.class);
        // Logged out, the like opens login and leaves the votes list unchanged at [1].
        assertEquals(Arrays.asList(1), server.store().find("goods", "nId", 2).list("votes"));
    }

    @Test
    public void theItemScreensSecondCopyShowsAnItem() throws Exception {
        MainActivity main = startMain();
        // Started directly with the goods id as its extra, not from a list row.
        SecondHandGoodsActivity1 item = start(SecondHandGoodsActivity1.class, new Intent(main, SecondHandGoodsActivity1.class).putExtra("nGoodsId", 1));
        waitFor(() -> screen(item).contains("李阿姨 | 2018-05-02 15:00:00 | ￥300.0 | ￥800.0 | 阳光路20号 | 点赞 0 | 浏览 9"));
        waitFor(() -> screen(item).contains("还在吗？"));
    }

    @Test
    public void publishesAnItemWithAPhoto() throws Exception {
        PublishActivity pub = openPublish();
        fillItem(pub, "13900001111");
        View photos = pub.findViewById(R.id.rl_add);
        // Holder 0 of the photo strip is the add-photo cell.
        click(holder(photos, 0).findViewById(R.id.photo));
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        // The picker's first row is bike.jpg, which openPublish wrote to the pictures folder.
        clickRow(find(picker.getWindow().getDecorView(), ListView.class), 0);
        click(find(picker.getWindow().getDecorView(), Button.class));
        result(pub, picker);
        // Two cells after picking one photo.
        assertEquals(2, count(photos));
        click(pub, R.id.btn_publish);
        waitFor(() -> "发布成功".equals(toast()));
        assertTrue(pub.isFinishing());
        Rec g = server.store().find("goods", "vcTitle", "儿童自行车");
        // Category 4, sub-area 2, the selling price and the phone typed in fillItem reach the
        // server as given.
        assertEquals("4|2|150|13900001111", g.s("nTypeId") + "|" + g.s("nSubAreaId") + "|" + g.s("vcSellPrice") + "|" + g.s("vcLinkTel"));
        String url = (String) g.list("urlArray").get(0);
        // The upload is stored under an eight-digit folder and keeps its file name.
        assertTrue(url, url.matches(".*/ueditor/jsp/upload/image/\\d{8}/bike.jpg"));
        // The file key is the URL with the server's base URL cut off the front.
        assertTrue(server.store().files.containsKey(url.substring(server.url().length())));
    }

    @Test
    public void aBadPhoneNumberOrPriceKeepsTheItemUnpublished() throws Exception {
        PublishActivity pub = openPublish();
        fillItem(pub, "12345");
        click(pub, R.id.btn_publish);
        // A five-digit phone number is refused before anything is sent.
        assertEquals("请输入正确的手机号码", toast());
        type(pub, R.id.edt_tel, "13900001111");
        // A lone dot as the original price fails the price check, even with a valid phone.
        type(pub, R.id.edt_oldpri, ".");
        click(pub, R.id.btn_publish);
        assertEquals("请输入正确的商品原价", toast());
        assertTrue(pub.findViewById(R.id.btn_publish).isClickable());
        // The goods table still has only its two seeded items.
        assertEquals(2, server.store().t("goods").size());
    }

    @Test
    public void listsAndDeletesMyItems() throws Exception {
        MainActivity main = startMain();
        // User 2 is the seller of both seeded items.
        login(main, "13800000002", "123456");
        waitFor(() -> screen(main).contains("李阿姨"));
        click(main, R.id.my_second_goods);
        MySecondGoodsActivity mine = next(MySecondGoodsActivity.class);
        View list = mine.findViewById(R.id.recycler_view);
        waitFor(() -> count(list) == 2);
        assertTrue(texts(holder(list, 0)).contains("用了一年，功能完好"));
        menu(list, 0, "删除");
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(1, count(list));
        // Row 0 was goods nId 2, which deleting removes from the server.
        assertEquals(null, server.store().find("goods", "nId", 2));
    }

    @Test
    public void publishesFromMyItemsOnAFreshStart() throws Exception {
        App.getInstance().setClassifyDetailList(null); // the market screen has not been opened in this run
        App.getInstance().setSubAreas(null);
        MainActivity main = startMain();
        login(main, "13800000002", "123456");
        waitFor(() -> screen(main).contains("李阿姨"));
        click(main, R.id.my_second_goods);
        MySecondGoodsActivity mine = next(MySecondGoodsActivity.class);
        click(mine, R.id.topbar_right);
        PublishActivity pub = replyOpens(PublishActivity.class);
        fillItem(pub, "13900001111");
        click(pub, R.id.btn_publish);
        waitFor(() -> "发布成功".equals(toast()));
        // The new item belongs to user 2, the one logged in.
        assertEquals(2, server.store().find("goods", "vcTitle", "儿童自行车").i("nUserId"));
        // A new list screen loads afresh from the server. The new item comes first.
        View list = start(MySecondGoodsActivity.class, new Intent()).findViewById(R.id.recycler_view);
        waitFor(() -> count(list) == 3);
        assertTrue(texts(holder(list, 0)).contains("孩子长大了，骑不上了"));
    }

    @Test
    public void appliesToOpenAShopWithItsPhotos() throws Exception {
        ApplyShop apply = openApplyShop();
        fillShop(apply);
        click(apply, R.id.shop_user_address);
        ApplyShopMapActivity map = next(ApplyShopMapActivity.class);
        idle(1000);
        // The map screen shows the location fix as latitude,longitude text before it can be
        // confirmed.
        waitFor(() -> texts(map.findViewById(R.id.applyShop_address)).contains("39.908720,116.397500"));
        idle(1500); // the map's camera settles on the fix
        click(map, R.id.in_right_title);
        // The confirmed place goes back to the form as a result, which fills the address.
        result(apply, map);
        click(apply, R.id.shop_pic);
        choosePhoto(apply, "shop.jpg");
        // Holder 0 of the card-photo strip is its add cell.
        click(holder(apply.findViewById(R.id.add_card_photo), 0).findViewById(R.id.photo));
        choosePhoto(apply, "card.jpg");
        click(apply, R.id.in_right_title);
        waitFor(() -> "申请已提交，请等待审核".equals(toast()));
        assertTrue(apply.isFinishing());
        Rec x = server.store().find("stores", "vcName", "张记面馆");
        // A new application is saved with status 0, owner user 1, module 3 美食, type 1 中餐, sub-area
        // 1 and the opening hours in the form's own "09: 00 -- 21: 30" spacing.
        assertEquals("0|1|3|美食|1|中餐|1|09: 00 -- 21: 30", x.s("nStatus") + "|" + x.s("nUserId") + "|" + x.s("nModuleId") + "|"
                + x.s("vcModuleType") + "|" + x.s("vcTypeStr") + "|" + x.s("vcTypeName") + "|" + x.s("vcSubAreaStr") + "|" + x.s("vcOpeningTime"));
        assertEquals(39.90872, Double.parseDouble(x.s("vcMapLat")), 1e-9); // the location fix
        assertEquals(116.3975, Double.parseDouble(x.s("vcMapLon")), 1e-9);
        // The shop photo becomes the icon, and the card photo becomes the image URL.
        assertTrue(x.s("vcIcon").endsWith("/shop.jpg") && x.s("vcImageUrls").endsWith("/card.jpg"));
        assertTrue(server.store().files.containsKey(x.s("vcImageUrls").substring(server.url().length())));
    }

    @Test
    public void aShopWithoutAChosenPlaceIsNotSent() throws Exception {
        ApplyShop apply = openApplyShop();
        fillShop(apply);
        click(apply, R.id.in_right_title);
        // Without a place picked on the map, the form stops at the address check.
        assertEquals("请输入店铺详细地址", toast());
        // The stores table still has its three seeded shops.
        assertEquals(3, server.store().t("stores").size());
    }

    @Test
    public void restsReopensAndDeletesMyShops() throws Exception {
        MyApplyShopActivity shops = openMyShops("13800000002");
        View list = shops.findViewById(R.id.my_apply_shop);
        // Row 0 is store nId 3, 邻里便利店; row 1 is store nId 2.
        assertEquals(Arrays.asList("邻里便利店", "便利店"), texts(holder(list, 0)).subList(0, 2));
        menu(list, 0, "休息");
        waitFor(() -> "店铺已休息".equals(toast()));
        // 休息 sets the status to 3, and 营业 sets it back to 1.
        assertEquals(3, server.store().find("stores", "nId", 3).i("nStatus"));
        menu(list, 0, "营业");
        waitFor(() -> "店铺已开始营业".equals(toast()));
        assertEquals(1, server.store().find("stores", "nId", 3).i("nStatus"));
        // Once open again, the row's menu offers 休息 once more.
        assertTrue(texts(holder(list, 0)).contains("休息"));
        menu(list, 1, "删除");
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(1, count(list));
        // Deleting row 1 removes store nId 2 from the server.
        assertEquals(null, server.store().find("stores", "nId", 2));
    }

    @Test
    public void editsAnOpenShopButNotItsName() throws Exception {
        MyApplyShopActivity shops = openMyShops("13800000002");
        // Row 1, store nId 2, is an open shop, so its menu offers 修改.
        menu(shops.findViewById(R.id.my_apply_shop), 1, "修改");
        idle(100);
        ApplyShop apply = next(ApplyShop.class);
        waitFor(() -> screen(apply).contains("西片区"));
        assertTrue(screen(apply).contains("味多美快餐 | 李梅 | 01088880002 | 110101197003150022"));
        click(apply, R.id.shop_name);
        // The name field refuses edits and shows a toast instead.
        assertEquals("不支持修改", toast());
        type(apply, R.id.shop_user_phone, "01088889999");
        click(apply, R.id.in_right_title);
        waitFor(() -> "修改成功".equals(toast()));
        // Passes the edit result back so the shop list screen can handle it.
        result(shops, apply);
        Rec x = server.store().find("stores", "nId", 2);
        // Only the phone changed; the name, hours, sub-area and open status 1 are kept.
        assertEquals("味多美快餐|01088889999|10:00 -- 20:00|2|1", x.s("vcName") + "|" + x.s("vcLinkTel") + "|" + x.s("vcOpeningTime") + "|" + x.s("vcSubAreaStr") + "|" + x.s("nStatus"));
    }

    @Test
    public void aPendingApplicationCanOnlyBeDeleted() throws Exception {
        // A shop of user 2 with status 0 is added, and it lists first.
        server.store().add("stores", "nId", new Rec().with("nUserId", 2, "vcName", "新开小店", "vcTypeName", "快餐", "vcIcon", "", "nStatus", 0));
        MyApplyShopActivity shops = openMyShops("13800000002");
        View list = shops.findViewById(R.id.my_apply_shop);
        clickRow(list, 0);
        assertEquals("审核中...", toast());
        // A pending row only offers 删除.
        assertEquals(Arrays.asList("新开小店", "快餐", "删除"), texts(holder(list, 0)));
    }

    @Test
    public void postsNewsForMyShopWithAPhoto() throws Exception {
        FoodDetailActivity shop = openMyShop();
        PublicationDynamics post = publishNews(shop);
        type(post, R.id.publicsh_dynamics_edit, "周末全场八折");
        click(holder(post.findViewById(R.id.rl_add), 0).findViewById(R.id.photo));
        choosePhoto(post, "dish.jpg");
        click(post, R.id.in_right_title);
        waitFor(() -> "发表成功".equals(toast()));
        assertTrue(post.isFinishing());
        Rec d = server.store().find("dynamics", "tContent", "周末全场八折");
        // The post is tied to store 1, user 1's shop.
        assertEquals(1, d.i("nStoreId"));
        assertTrue(((String) d.list("urlArray").get(0)).endsWith("/dish.jpg"));
        // The shop page shows the new post after returning.
        waitFor(() -> screen(shop).contains("周末全场八折"));
    }

    @Test
    public void emptyNewsIsNotPosted() throws Exception {
        PublicationDynamics post = publishNews(openMyShop());
        click(post, R.id.in_right_title);
        // An empty post is refused with a toast.
        assertEquals("亲 多打点字", toast());
        // The dynamics table keeps its one seeded post.
        assertEquals(1, server.store().t("dynamics").size());
    }

    @Test
    public void chatsInAGroupAndPrivately() throws Exception {
        MainActivity main = messagesTab("13800000001");
        click(main, R.id.ll_group);
        View groups = main.findViewById(R.id.vp_message_pager).findViewById(R.id.rv_view);
        waitFor(() -> count(groups) == 1);
        clickRow(groups, 0);
        ConversationActivity group = conversation();
        // The group conversation's top bar shows back, the group name and a member-list button.
        assertEquals(Arrays.asList("返回", "阳光社区业主群", "群员列表"), texts(group.getWindow().getDecorView()));
        click(group, R.id.topbar_right_text);
        MessageGroupMembersActivity members = next(MessageGroupMembersActivity.class);
        View list = members.findViewById(R.id.rv_group_members);
        waitFor(() -> count(list) == 2 && screen(members).contains("阳光社区业主交流群"));
        // Row 1 of the members list is 李梅.
        clickRow(list, 1);
        MessageUserInfoActivity user = next(MessageUserInfoActivity.class);
        waitFor(() -> screen(user).contains("李梅 | 李阿姨 | 女 | 北京 | 1970-03-15 00:00:00 | 成员"));
        click(user, R.id.tv_send_message);
        // Sending a message from the user page opens a private conversation titled with that
        // user's name.
        assertEquals("李梅", texts(conversation().findViewById(R.id.topbar_title)).get(0));
        click(main, R.id.ll_message);
        click(main.findViewById(R.id.rl_groupmessage));
        ConversationListActivity chats = next(ConversationListActivity.class);
        // Both the private chat and the group chat are now in the conversation list.
        waitFor(() -> screen(chats).endsWith("会话 | 李阿姨 | 阳光社区业主群"));
    }

    @Test
    public void theMessagePageNamesAGroupThroughItsProvider() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        MessageFragment messages = new MessageFragment();
        // commitNow attaches the fragment at once, so its view exists for the click on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_framelayout, messages).commitNow();
        click(messages.getView().findViewById(R.id.topbar_right_text));
        MyMessageGroupActivity groups = next(MyMessageGroupActivity.class);
        waitFor(() -> count(groups.findViewById(R.id.rv_view)) == 1);
        clickRow(groups.findViewById(R.id.rv_view), 0);
        conversation();
        // After the group conversation opens, the fragment's conversation list shows the group by
        // its name.
        waitFor(() -> texts(messages.getView().findViewById(R.id.rong_content)).contains("阳光社区业主群"));
    }

    @Test
    public void leavesAGroupAndItsConversation() throws Exception {
        MainActivity main = messagesTab("13800000002");
        click(main, R.id.ll_group);
        View groups = main.findViewById(R.id.vp_message_pager).findViewById(R.id.rv_view);
        // User 2 is in two groups, and row 0 is group g1.
        waitFor(() -> count(groups) == 2);
        clickRow(groups, 0);
        ConversationActivity group = conversation();
        click(group, R.id.topbar_right_text);
        MessageGroupMembersActivity members = next(MessageGroupMembersActivity.class);
        click(members, R.id.topbar_right);
        // The no-disturb switch is turned on in one settings screen. Reopening settings shows it
        // still checked.
        click(next(MessageSettingActivity.class), R.id.switch_nodisturb);
        click(members, R.id.topbar_right);
        assertTrue(((Switch) next(MessageSettingActivity.class).findViewById(R.id.switch_nodisturb)).isChecked());
        quiet();
        click(members, R.id.tv_outofGroup);
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // After confirming in the SweetAlert dialog, the members screen closes.
        waitFor(members::isFinishing);
        assertEquals("已退出该群", toast());
        // Leaving also closes the group's conversation screen.
        assertTrue(group.isFinishing());
        // Only user 1 is left in g1 on the server.
        assertEquals(Arrays.asList(1), server.store().find("discussions", "vcId", "g1").list("members"));
    }

    @Test
    public void joinsAGroupOfTheArea() throws Exception {
        MainActivity main = messagesTab("13800000001");
        click(main.findViewById(R.id.rl_newgroup));
        AddMessageGroupActivity add = next(AddMessageGroupActivity.class);
        View list = add.findViewById(R.id.rv_view);
        waitFor(() -> count(list) == 1);
        // The list shows only groups of the area that user 1 is not in: one, 宠物交流群.
        assertTrue(texts(holder(list, 0)).contains("宠物交流群"));
        clickRow(list, 0);
        waitFor(() -> "加入成功".equals(toast()));
        // Once joined, the group leaves the list.
        assertEquals(0, count(list));
        // The joining user is appended to g2's members.
        assertEquals(Arrays.asList(2, 1), server.store().find("discussions", "vcId", "g2").list("members"));
    }

    // ---- helpers of this area ----


    /** Logged in, with the message page that no tab shows put where the tabs go. */
    private static MainActivity messagesTab(String phone) throws Exception {
        MainActivity main = startMain();
        login(main, phone, "123456");
        // commitNow attaches the fragment at once, so its views can be found as soon as this
        // returns.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_framelayout, new HomeMessageFragment()).commitNow();
        idle(100);
        return main;
    }

    /** The conversation screen that the IM's rong:// intent, last asked for, resolves to. */
    private static ConversationActivity conversation() {
        // Takes the intent the app last started without launching it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving the intent through the package manager checks that the app's manifest sends it
        // to ConversationActivity.
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The activity is then started with that same intent, so it gets the intent's data.
        return start(ConversationActivity.class, intent);
    }

    /** User 1's open shop, from Mine › 我的店铺. */
    private static FoodDetailActivity openMyShop() throws Exception {
        // Row 0 of user 1's shops is the open shop whose news page is used.
        clickRow(openMyShops("13800000001").findViewById(R.id.my_apply_shop), 0);
        FoodDetailActivity shop = next(FoodDetailActivity.class);
        idle(600);
        waitFor(() -> screen(shop).contains("本周新推出招牌红烧肉"));
        return shop;
    }

    /** The shop page's top-right menu › 发表动态. */
    private static PublicationDynamics publishNews(FoodDetailActivity shop) throws Exception {
        click(shop, R.id.in_right_title);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicks every popup item whose text is 发表动态.
        for (TextView item : all(popup.getContentView(), TextView.class)) {
            if ("发表动态".contentEquals(item.getText())) {
                click(item);
            }
        }
        return next(PublicationDynamics.class);
    }

    /** Logged in, Mine › 我的店铺, once the shops have loaded. */
    private static MyApplyShopActivity openMyShops(String phone) throws Exception {
        MainActivity main = startMain();
        login(main, phone, "123456");
        // Waits for the Mine page's 我的店铺 entry before tapping it.
        waitFor(() -> screen(main).contains("我的店铺"));
        click(main, R.id.mine_my_shop);
        MyApplyShopActivity shops = next(MyApplyShopActivity.class);
        waitFor(() -> count(shops.findViewById(R.id.my_apply_shop)) > 0);
        return shops;
    }

    /** Logged in as user 1, Mine › 申请开店. */
    private static ApplyShop openApplyShop() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        // The name 社区小管家 on screen shows that user 1's profile has loaded.
        waitFor(() -> screen(main).contains("社区小管家"));
        click(main, R.id.applyShop);
        return next(ApplyShop.class);
    }

    /** Fills the texts, the opening hours 09: 00 to 21: 30, the category 美食 › 中餐 and the area 东片区. */
    private static void fillShop(ApplyShop apply) throws Exception {
        type(apply, R.id.shop_name, "张记面馆");
        type(apply, R.id.shop_user_name, "张三");
        type(apply, R.id.shop_user_phone, "13900002222");
        type(apply, R.id.shop_user_card, "110101199001011234");
        type(apply, R.id.shop_percapita, "25");
        type(apply, R.id.shop_detail, "手工拉面，现煮现卖");
        click(apply, R.id.shop_open);
        // Index counts half hours from midnight: 18 is 09:00 and 43 is 21:30.
        time(18);
        click(apply, R.id.shop_close);
        time(43);
        click(apply, R.id.shop_select_classify);
        ApplyShopSelectClassify classify = next(ApplyShopSelectClassify.class);
        waitFor(() -> count(classify.findViewById(R.id.shop_select_classify_one)) > 2);
        // Row 2 of the first level is 美食, and the first second-level choice is 中餐.
        clickRow(classify.findViewById(R.id.shop_select_classify_one), 2);
        click(holder(classify.findViewById(R.id.shop_select_classify_two), 0).findViewById(R.id.item_shop_select_classify_rb));
        click(classify, R.id.in_right_title);
        result(apply, classify);
        click(apply, R.id.shop_select_area);
        ApplyShopSelectArea area = next(ApplyShopSelectArea.class);
        waitFor(() -> count(area.findViewById(R.id.shop_area_recyclerView)) > 0);
        // Row 0 of the area list is 东片区.
        clickRow(area.findViewById(R.id.shop_area_recyclerView), 0);
        click(area, R.id.in_right_title);
        result(apply, area);
        // The form ends with the chosen hours, category, the per-person price and the area.
        assertTrue(screen(apply).endsWith("09: 00 | 营业结束时间： | 21: 30 | 店铺分类： | 中餐 | 25 | 所在区域： | 东片区"));
    }

    /** Turns the open time picker's wheel to the half hour at index and confirms. */
    private static void time(int index) {
        // Works on the most recent dialog, which is the time picker the last click opened.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class).setValue(index);
        // Button 1 of the dialog is the one that confirms.
        click(all(picker, Button.class).get(1));
    }

    /** Stores a picture and picks it in the photo picker the screen opened. */
    private static void choosePhoto(Activity caller, String name) throws Exception {
        File pictures = caller.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Emptying the folder first makes the new picture the picker's only row, so row 0 is
        // always this file.
        for (File f : pictures.listFiles()) {
            f.delete();
        }
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            // A 64 by 64 blank bitmap saved as a JPEG is enough for the picker to list it.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The caller must already have opened the photo picker before this is called.
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        clickRow(find(picker.getWindow().getDecorView(), ListView.class), 0);
        click(find(picker.getWindow().getDecorView(), Button.class));
        result(caller, picker);
    }

    /** Taps the swipe menu item named item of a list row. */
    private static void menu(View list, int position, String item) {
        // The row is found through its holder, so the list gets a layout pass first.
        View row = holder(list, position);
        for (TextView v : all(row, TextView.class)) {
            if (item.contentEquals(v.getText())) {
                click(v);
                return;
            }
        }
        // Reached when no text in the row matches, which makes the test fail with the item and
        // position.
        throw new AssertionError(item + " not in row " + position);
    }

    /** Logged in, Home › 二手市场 › 宝贝发布. */
    private static PublishActivity openPublish() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        // Tapped after login and before the module grid is used.
        click(main, R.id.bottom_main_layout);
        TableActivity table = openMarket(main);
        click(table, R.id.topbar_right);
        PublishActivity pub = next(PublishActivity.class);
        idle(100);
        File pictures = pub.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The folder is not emptied here, so bike.jpg is added next to any files already there.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "bike.jpg"))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return pub;
    }

    /** Fills the form, picking the first category (数码) and the second sub-area (西片区). */
    private static void fillItem(PublishActivity pub, String tel) throws Exception {
        type(pub, R.id.goods_name, "儿童自行车");
        type(pub, R.id.goods_comment, "孩子长大了，骑不上了");
        type(pub, R.id.edt_oldpri, "500");
        type(pub, R.id.edt_goodprice, "150");
        type(pub, R.id.edt_adress, "阳光路1号");
        type(pub, R.id.edt_tel, tel);
        click(pub, R.id.choiceclass);
        // Row 0 of the category picker is 数码.
        pick(pub, next(SelectionSortActivity.class), 0);
        click(pub, R.id.choice_area);
        // Row 1 of the sub-area picker is 西片区.
        pick(pub, next(SelectSubAreaActivity.class), 1);
        assertTrue(screen(pub).contains("分类 | 数码") && screen(pub).contains("区域 | 西片区"));
    }

    /** Taps a row of a picker screen and hands its result back. */
    private static void pick(Activity caller, Activity picker, int row) {
        // Each picker screen shows its choices in a list with the id rv_view.
        clickRow(picker.findViewById(R.id.rv_view), row);
        result(caller, picker);
    }

    /** Hands a finished screen's result to the screen that started it for that result. */
    private static void result(Activity caller, Activity callee) {
        // The picker must have finished itself; otherwise it has no result to pass on.
        assertTrue(callee.isFinishing());
        // Robolectric matches the callee's starting intent to the request the caller made, so the
        // caller gets the result with the request code it used.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle(100);
    }

    private static View holder(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // Measures at 1080 by up to 8000 pixels so the RecyclerView creates holders. A position
        // that is not laid out has no holder, and asking for its itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // The first match in tree order; this throws when the tree holds none.
        return all(v, type).get(0);
    }

    /**
     * Pre-order walk that includes the view itself, so parents come before their children in the
     * result.
     */
    private static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }
}
