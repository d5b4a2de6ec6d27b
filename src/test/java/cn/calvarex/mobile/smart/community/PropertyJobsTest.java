/*
 * Exercises the property-service screens end to end under Robolectric: village choice, repairs,
 * notices, complaints, contacts, fee history and payment, and house binding. Most tests reach
 * PropertyActivity through property() or village(), which keep its controller in propertyCtl. They
 * then open a module by its row label and check the screen texts and the records the test server
 * stored. Because pause().resume() is called on that controller, a test must go through property()
 * before using village() or module(). The helpers below find rows and texts by laying out views by
 * hand, since nothing is drawn on a screen. They also turn NumberPicker wheels through a private
 * method, and hand activity results back by hand.
 */
package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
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
import java.util.ArrayList;
import java.util.List;

import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.MainActivity;
import cn.calvarex.mobile.smart.community.activity.PropertyActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.convenience.ConvenienceActivity;
import cn.calvarex.mobile.smart.community.activity.property.AnnouncementActivity;
import cn.calvarex.mobile.smart.community.activity.property.AreasBindActivity;
import cn.calvarex.mobile.smart.community.activity.property.AreasManagementActivity;
import cn.calvarex.mobile.smart.community.activity.property.ContactPropertyActivity;
import cn.calvarex.mobile.smart.community.activity.property.HistoryChargedActivity;
import cn.calvarex.mobile.smart.community.activity.property.MaintenanceActivity;
import cn.calvarex.mobile.smart.community.activity.property.MePropertyActivity;
import cn.calvarex.mobile.smart.community.activity.property.MineSuggestionActivity;
import cn.calvarex.mobile.smart.community.activity.property.MyAlertsActivity;
import cn.calvarex.mobile.smart.community.activity.property.MyAlertsDetailsActivity;
import cn.calvarex.mobile.smart.community.activity.property.MyMaintenanceActivity;
import cn.calvarex.mobile.smart.community.activity.property.MyMaintenanceDetailsActivity;
import cn.calvarex.mobile.smart.community.activity.property.MySuggestionDetailsActivity;
import cn.calvarex.mobile.smart.community.activity.property.PropertyPaymentActivity;
import cn.calvarex.mobile.smart.community.activity.property.SelectAreasManagementActivity;
import cn.calvarex.mobile.smart.community.activity.property.SuggestionsActivity;
import cn.calvarex.mobile.smart.community.activity.property.VillageDetailsActivity;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import me.iwf.photopicker.PhotoPickerActivity;
import server.Rec;

/** Property services: village, repairs, messages, complaints, notices, fees and houses. */
public class PropertyJobsTest extends AppTestBase {

    /**
     * Set by property(). pause().resume() on it makes the page refresh after a picker or login
     * activity finishes, because the test host does not resume it by itself.
     */
    private ActivityController<PropertyActivity> propertyCtl;

    /** Home › 更多 › 物业服务, logged in as user 1 (or logged out). */
    private PropertyActivity property(boolean login) throws Exception {
        MainActivity main = startMain();
        if (login) login(main, "13800000001", "123456");
        // The bottom tab is switched first because the 更多 entry is only inflated once that tab is
        // shown, hence the wait for its view.
        click(main, R.id.bottom_main_layout);
        waitFor(() -> main.findViewById(R.id.ll_tv_serve_top_more) != null);
        click(main, R.id.ll_tv_serve_top_more);
        ConvenienceActivity c = next(ConvenienceActivity.class);
        View rv = c.findViewById(R.id.convenience_rv);
        waitFor(() -> count(rv) > 0);
        clickRow(rv, row(rv, "物业服务"));
        // open() is used instead of next() so the controller can be kept for the later
        // pause/resume.
        propertyCtl = open(PropertyActivity.class);
        PropertyActivity p = propertyCtl.get();
        // The module list filling in marks the page as loaded.
        waitFor(() -> count(p.findViewById(R.id.property_news)) > 0);
        return p;
    }

    /** The property page of user 1 after choosing 阳光花园 through its title. */
    private PropertyActivity village() throws Exception {
        PropertyActivity p = property(true);
        click(p, R.id.property_title);
        SelectAreasManagementActivity s = next(SelectAreasManagementActivity.class);
        View rv = s.findViewById(R.id.select_areas_manage_rv);
        waitFor(() -> count(rv) == 2);
        clickRow(rv, row(rv, "阳光花园"));
        // Choosing a row finishes the picker, so the selection must be stored before returning.
        assertTrue(s.isFinishing());
        // Replays a return to the property page, which reloads its notice for the newly chosen
        // village; the wait below checks that village's notice text.
        propertyCtl.pause().resume();
        waitFor(() -> screen(p).contains("阳光花园5月10日上午停水检修。"));
        return p;
    }

    private static void module(PropertyActivity p, String name) {
        View rv = p.findViewById(R.id.property_news);
        clickRow(rv, row(rv, name));
    }

    /** Mine › 切换小区 › the row named. */
    private static void areasManagement(String entry) throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        // The Mine view with the village entry exists only after login has rebuilt the tab, so it
        // is polled for.
        waitFor(() -> main.findViewById(R.id.mine_village) != null);
        click(main, R.id.mine_village);
        AreasManagementActivity a = next(AreasManagementActivity.class);
        View rv = a.findViewById(R.id.areas_manage_rv);
        clickRow(rv, row(rv, entry));
    }

    /** Starts the activity the app last asked for and keeps its controller, for pause/resume. */
    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent i;
        do {
            // Takes started intents off the application's queue until one names the wanted class,
            // so any earlier unmatched intents are dropped. An empty queue fails the assertion
            // with the class name.
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no " + type.getSimpleName(), i);
        } while (!type.getName().equals(i.getComponent().getClassName()));
        // setup() runs create, start and resume with the very intent the app sent, so extras reach
        // the activity.
        return Robolectric.buildActivity(type, i).setup();
    }

    /** Position of the first row of a RecyclerView that shows the text. */
    private static int row(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        // With no real screen the RecyclerView has no size and binds no rows. Laying it out 1080
        // wide and up to 8000 tall binds enough rows for the search.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        for (int i = 0; i < count(list); i++) {
            // Rows still unbound after layout give a null holder and are skipped, so a row beyond
            // the laid-out height is reported as missing.
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // All texts of a row are joined with "|" and searched as one string, so the wanted
            // text may be a part of a single label.
            if (h != null && String.join("|", texts(h.itemView)).contains(text)) return i;
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static void shows(Activity a, String... want) {
        // Matches whole labels only: each wanted string must equal one text in the window, not
        // merely appear inside one.
        List<String> have = texts(a.getWindow().getDecorView());
        for (String w : want) assertTrue(w + " not in " + have, have.contains(w));
    }

    /**
     * Collects the view and all its descendants depth first, each parent before its children. The
     * same list is returned for chaining.
     */
    private static List<View> views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static void clickText(View root, String text) {
        // The first TextView in tree order whose text equals the label exactly is clicked. Buttons
        // count, since they are TextViews; contentEquals compares any CharSequence, styled or not.
        for (View v : views(root, new ArrayList<>())) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            click(v);
            return;
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /** The house picker dialog, once it shows. */
    private static Dialog bindPicker() {
        // Returns null until a showing dialog contains 绑定, so waitFor can poll this method.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("绑定")) return d;
        }
        return null;
    }

    /** Turns the wheels of the dialog to the rows, first to last, as a finger does (each turn tells the wheel's listener), and confirms it. */
    private static void pick(Dialog d, int... rows) throws Exception {
        // setValueInternal with notify true fires the wheel's value-change listener, which the
        // public setValue does not. Later wheels may depend on the earlier choice, so they are
        // turned in tree order.
        java.lang.reflect.Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        int w = 0;
        List<Button> buttons = new ArrayList<>();
        for (View v : views(d.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof NumberPicker && w < rows.length) {
                // Wheels beyond the number of given rows are left as they are.
                turn.invoke(v, rows[w++], true);
            }
            if (v instanceof Button) buttons.add((Button) v);
        }
        // The second Button met in tree order is clicked; fewer than two buttons throws.
        click(buttons.get(1));
    }

    /** Adds one picture through the picker (a JPEG in the app's Pictures folder) to the form. */
    private static void addPhoto(Activity form, View photos, String name) throws Exception {
        // The picker lists pictures from the app's external Pictures folder, so the file is
        // written there under the given name.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // A blank 40x30 ARGB bitmap compressed as JPEG at quality 90 gives a small but real
            // image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Lays out the photo grid so that its first cell is bound and has a clickable photo view.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, photos.getMeasuredWidth(), photos.getMeasuredHeight());
        click(((RecyclerView) photos).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo));
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        // The first row of each ListView in the picker is selected; with one new file that is the
        // picture just written.
        for (View v : views(picker.getWindow().getDecorView(), new ArrayList<>())) if (v instanceof ListView) clickRow(v, 0);
        for (View v : views(picker.getWindow().getDecorView(), new ArrayList<>())) if (v instanceof Button) click(v);
        // Robolectric does not pass the picker's result back on its own. The form's pending
        // request is taken and answered with the picker's own result code and intent.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(100);
    }

    @Test
    public void propertyPageShowsModulesAndTheAreaNotice() throws Exception {
        PropertyActivity p = property(true);
        String s = screen(p);
        // screen() joins the page's texts with " | ", so this checks the order from the title
        // through the first modules, with the notice right after the title.
        assertTrue(s, s.startsWith("选择小区 | 本周六社区广场举办邻里文化节，欢迎参加。 | 物业服务 | 小区介绍 | 报事报修"));
        assertTrue(s, s.endsWith("生活服务 | 缴费大厅"));
    }

    @Test
    public void moduleNeedsLoginAndThenAVillage() throws Exception {
        PropertyActivity p = property(false);
        module(p, "小区介绍");
        LoginActivity l = next(LoginActivity.class);
        type(l, R.id.login_username, "13800000001");
        type(l, R.id.login_password, "123456");
        click(l, R.id.login_button);
        // Both conditions are needed: the login must have succeeded and the login screen must have
        // closed before the page is resumed.
        waitFor(() -> App.LoginState && l.isFinishing());
        propertyCtl.pause().resume();
        module(p, "小区介绍");
        // Logged in but with no village chosen, the same module click now asks for a village
        // instead of opening.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("是否选择小区"));
        click(d.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        next(SelectAreasManagementActivity.class);
    }

    @Test
    public void choosingAVillageRetitlesThePropertyPage() throws Exception {
        PropertyActivity p = village();
        assertEquals("阳光花园", ((TextView) p.findViewById(R.id.property_title)).getText().toString());
        // The chosen village is also kept app-wide in VillageInfo, under id 1.
        assertEquals(1, VillageInfo.getVillageId().nId);
    }

    @Test
    public void villageIntroductionShowsNameAddressAndText() throws Exception {
        module(village(), "小区介绍");
        VillageDetailsActivity d = next(VillageDetailsActivity.class);
        waitFor(() -> screen(d).contains("阳光路10号"));
        shows(d, "阳光花园", "阳光路10号", "阳光物业管理有限公司");
        assertTrue(screen(d), screen(d).contains("阳光花园建于2010年，共有住宅6栋。"));
    }

    private MaintenanceActivity repairForm() throws Exception {
        module(village(), "报事报修");
        MaintenanceActivity m = next(MaintenanceActivity.class);
        // The address is filled from the user's bound house, so the wait ensures the form is
        // complete before the test types into it.
        waitFor(() -> "1栋1单元101".contentEquals(((TextView) m.findViewById(R.id.maintenance_public_address)).getText()));
        type(m, R.id.maintenance_user, "王强");
        type(m, R.id.maintenance_tel, "13800000001");
        return m;
    }

    @Test
    public void repairRequestWithPhotoIsStoredForTheUser() throws Exception {
        MaintenanceActivity m = repairForm();
        click(m, R.id.maintenance_radio_btn_two);
        type(m, R.id.maintenance_detail, "楼道灯坏了");
        addPhoto(m, m.findViewById(R.id.maintenance_rv), "lamp.jpg");
        click(m, R.id.maintenance_btn);
        waitFor(m::isFinishing);
        assertEquals("报修提交成功", toast());
        Rec r = server.store().find("repairs", "vcDetail", "楼道灯坏了");
        assertEquals(1, r.i("nUserId"));
        // With the second radio button selected, the stored class is 0.
        assertEquals(0, r.i("nclass"));
        assertEquals("1栋1单元101", r.s("vcAdress"));
        assertEquals("阳光花园", r.s("vcVillageName"));
        assertTrue(r.s("vcIcnoUrl"), r.s("vcIcnoUrl").endsWith("/lamp.jpg"));
    }

    @Test
    public void repairRequestNeedsADescription() throws Exception {
        MaintenanceActivity m = repairForm();
        click(m, R.id.maintenance_btn);
        assertEquals("请填写报修详情", toast());
        // Only the one pre-existing repair record remains; an empty description is refused before
        // anything is sent.
        assertEquals(1, server.store().t("repairs").size());
    }

    @Test
    public void myRepairRequestsListAndOpenTheirDetails() throws Exception {
        areasManagement("维保维修记录");
        MyMaintenanceActivity l = next(MyMaintenanceActivity.class);
        View rv = l.findViewById(R.id.my_maintenance_rv);
        waitFor(() -> count(rv) == 1);
        // The list row joins the village name with the area type as 阳光花园(个人区域).
        shows(l, "阳光花园(个人区域)", "2018-05-03 16:00:00", "1栋1单元101", "厨房水管漏水", "已完成");
        clickRow(rv, 0);
        MyMaintenanceDetailsActivity d = next(MyMaintenanceDetailsActivity.class);
        shows(d, "阳光花园", "1栋1单元101", "个人区域", "已完成", "王强", "13800000001", "厨房水管漏水", "2018-05-03 16:00:00");
    }

    @Test
    public void myVillageMessagesOpenTheirDetails() throws Exception {
        module(village(), "小区通知");
        MyAlertsActivity a = next(MyAlertsActivity.class);
        View rv = a.findViewById(R.id.my_alerts_rv);
        waitFor(() -> count(rv) == 1);
        assertTrue(screen(a), screen(a).contains("请1栋业主周三前清理楼道杂物。"));
        clickRow(rv, 0);
        MyAlertsDetailsActivity d = next(MyAlertsDetailsActivity.class);
        shows(d, "我的通知", "详情", "物业通知（阳光花园)", "2018-05-06 09:00:00", "请1栋业主周三前清理楼道杂物。");
    }

    @Test
    public void propertyOfficeIsDialledAfterConfirming() throws Exception {
        module(village(), "联系物业");
        ContactPropertyActivity c = next(ContactPropertyActivity.class);
        View rv = c.findViewById(R.id.Tel_RV);
        waitFor(() -> count(rv) == 2);
        // The dial dialog is asked for from the 维修班 row; the number in the intent below must be
        // that row's.
        clickRow(rv, row(rv, "维修班"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("拨打电话吗？"));
        click(d.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        Intent dial = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01066660002", dial.getDataString());
    }

    /** 投诉建议 › the tab's form with contact and phone filled in, after its address came from the bound house. */
    private View suggestionForm(SuggestionsActivity s, int tab) throws Exception {
        ((TabLayout) s.findViewById(R.id.suggestions_tablayout)).getTabAt(tab).select();
        // Gives the tab change time to attach its page before fragments are read.
        idle(100);
        // Assumes the fragment manager lists the tab pages in tab order, so index tab is the page
        // just selected.
        Fragment page = s.getSupportFragmentManager().getFragments().get(tab);
        View f = page.getView();
        // The address field is filled from the bound house as village name plus house. Contact and
        // phone are then set straight on the fields rather than typed.
        waitFor(() -> "阳光花园1栋1单元101".contentEquals(((TextView) f.findViewById(R.id.suggestions_address)).getText()));
        ((TextView) f.findViewById(R.id.suggestions_user)).setText("王强");
        ((TextView) f.findViewById(R.id.suggestions_tel)).setText("13800000001");
        return f;
    }

    private SuggestionsActivity suggestions() throws Exception {
        module(village(), "投诉建议");
        return next(SuggestionsActivity.class);
    }

    @Test
    public void complaintWithPhotoIsStoredAndClosesTheForm() throws Exception {
        SuggestionsActivity s = suggestions();
        View f = suggestionForm(s, 0);
        ((TextView) f.findViewById(R.id.suggestions_detail)).setText("楼下夜里施工太吵");
        addPhoto(s, f.findViewById(R.id.suggestions_rv), "noise.jpg");
        click(f.findViewById(R.id.suggestions_btn));
        waitFor(s::isFinishing);
        assertEquals("提交成功", toast());
        Rec r = server.store().find("suggestions", "suggestions", "楼下夜里施工太吵");
        // Tab 0 is stored with vcClass 0, for village 1.
        assertEquals(0, r.i("vcClass"));
        assertEquals(1, r.i("nvillage"));
        assertEquals("阳光花园1栋1单元101", r.s("vcAddress"));
        assertTrue(r.s("vcUrl"), r.s("vcUrl").endsWith("/noise.jpg"));
    }

    @Test
    public void suggestionTabSendsASuggestion() throws Exception {
        SuggestionsActivity s = suggestions();
        View f = suggestionForm(s, 1);
        ((TextView) f.findViewById(R.id.suggestions_detail)).setText("希望增设快递柜");
        click(f.findViewById(R.id.suggestions_btn));
        waitFor(s::isFinishing);
        // Tab 1 sends the same form with its type set to 建议.
        assertEquals("建议", server.store().find("suggestions", "suggestions", "希望增设快递柜").s("type"));
    }

    @Test
    public void complaintOfOneCharacterAsksForMoreText() throws Exception {
        View f = suggestionForm(suggestions(), 0);
        ((TextView) f.findViewById(R.id.suggestions_detail)).setText("吵");
        click(f.findViewById(R.id.suggestions_btn));
        assertEquals("亲,多打点字", toast());
        // A one-character text is refused with a toast before any request, so the store keeps its
        // single record.
        assertEquals(1, server.store().t("suggestions").size());
    }

    @Test
    public void myComplaintsAndSuggestionsListAndOpenTheirDetails() throws Exception {
        click(suggestions(), R.id.in_right_title);
        MineSuggestionActivity l = next(MineSuggestionActivity.class);
        View rv = l.findViewById(R.id.my_suggestion_rv);
        waitFor(() -> count(rv) == 1);
        shows(l, "阳光花园", "2018-05-04 20:00:00", "阳光花园1栋1单元101", "建议", "小区路灯晚上太暗");
        clickRow(rv, 0);
        MySuggestionDetailsActivity d = next(MySuggestionDetailsActivity.class);
        shows(d, "阳光花园", "阳光花园1栋1单元101", "建议", "王强", "13800000001", "小区路灯晚上太暗", "2018-05-04 20:00:00");
    }

    @Test
    public void announcementsOfTheVillageOpenFromTheNoticeBar() throws Exception {
        PropertyActivity p = village();
        click(p, R.id.life_notice_txt_rl);
        AnnouncementActivity a = next(AnnouncementActivity.class);
        View rv = a.findViewById(R.id.my_alerts_rv);
        waitFor(() -> count(rv) == 2);
        clickRow(rv, row(rv, "阳光花园5月10日上午停水检修。"));
        MyAlertsDetailsActivity d = next(MyAlertsDetailsActivity.class);
        shows(d, "详情", "物业公告", "2018-05-05 09:00:00", "阳光花园5月10日上午停水检修。");
    }

    @Test
    public void feeHistoryListsThePaidChargesWithTheirPayer() throws Exception {
        server.store().find("charges", "nid", 3).with("nUserId", 2); // paid by 李阿姨 of the same house
        areasManagement("缴费记录");
        HistoryChargedActivity h = next(HistoryChargedActivity.class);
        waitFor(() -> count(h.findViewById(R.id.History_Charged_RV)) == 1);
        shows(h, "物业费", "2017-01-10 10:00:00", "李阿姨");
        assertTrue(screen(h), screen(h).contains("1200"));
    }

    @Test
    public void payingAFeeMovesOnToTheNextDueCharge() throws Exception {
        // A small fee of 0.15 is set on charge 1 so the payment screen shows an amount that can be
        // waited for.
        server.store().find("charges", "nid", 1).with("mFee", 0.15);
        login(startMain(), "13800000001", "123456");
        PropertyPaymentActivity p = start(PropertyPaymentActivity.class, new Intent());
        waitFor(() -> screen(p).contains("物业费") && screen(p).contains("0.15"));
        assertTrue(screen(p), screen(p).contains("阳光花园1栋1单元101"));
        click(p, R.id.property_payment_btn);
        // After paying, the page moves on to the next due charge (停车费, 600) while charge 1 is
        // stored with status 1.
        waitFor(() -> screen(p).contains("停车费"));
        assertEquals("缴费成功", toast());
        assertEquals(1, server.store().find("charges", "nid", 1).i("nstatus"));
        assertTrue(screen(p), screen(p).contains("600"));
    }

    @Test
    public void payingWithoutADueChargeSaysThereIsNone() throws Exception {
        login(startMain(), "13800000002", "123456");
        PropertyPaymentActivity p = start(PropertyPaymentActivity.class, new Intent());
        // Nothing appears for user 2 to wait on, so a fixed idle lets the due-charge request
        // finish before the click.
        idle(500);
        click(p, R.id.property_payment_btn);
        assertEquals("暂无可缴的费用", toast());
    }

    @Test
    public void bindingAHouseThroughThePickers() throws Exception {
        login(startMain(), "13800000001", "123456");
        MePropertyActivity me = start(MePropertyActivity.class, new Intent());
        waitFor(() -> screen(me).contains("阳光花园  1栋1单元101"));
        click(me, R.id.me_bind_property_btn);
        AreasBindActivity b = next(AreasBindActivity.class);
        View rv = b.findViewById(R.id.select_areas_manage_rv);
        waitFor(() -> count(rv) == 2);
        clickRow(rv, row(rv, "阳光花园"));
        waitFor(() -> bindPicker() != null);
        // Rows 0, 1 and 0 of the three wheels pick 1栋, 2单元 and 201, the house looked up below.
        pick(bindPicker(), 0, 1, 0);
        waitFor(() -> "绑定成功".equals(toast()));
        Rec h = server.store().find("houses", "vcflag1", "1栋", "vcflag2", "2单元", "vcflag3", "201");
        // Binding adds a bindings record linking user 1 to that house's nId.
        assertNotNull(server.store().find("bindings", "nUserId", 1, "houseId", h.get("nId")));
    }

    @Test
    public void unbindingAHouseRemovesItsRow() throws Exception {
        login(startMain(), "13800000001", "123456");
        MePropertyActivity me = start(MePropertyActivity.class, new Intent());
        View rv = me.findViewById(R.id.me_property_rv);
        waitFor(() -> count(rv) == 1);
        // The right title button switches the list into edit mode, which shows a 删除 label on each
        // row.
        click(me, R.id.in_right_title);
        clickText(rv, "删除");
        waitFor(() -> "解绑成功".equals(toast()));
        assertEquals(0, count(rv));
        // After unbinding, both the row and user 1's only bindings record are gone.
        assertNull(server.store().find("bindings", "nUserId", 1));
    }
}
