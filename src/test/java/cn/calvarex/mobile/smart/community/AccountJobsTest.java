/*
 * Drives the app's start, area choice and account screens end to end under Robolectric against the
 * StubServer from AppTestBase. Each test checks toasts, visible texts, the static App fields and
 * the server's store of users, SMS codes and files. Screens are built by startMain, launch or
 * next, which replay the intents the app started. Views are then typed into and clicked, while
 * waitFor and quiet idle the main looper until network replies land. The private helpers at the
 * end chain these steps: openSettings logs in first, openModifyPassword goes through settings and
 * account management, and pickSubArea hands a picked row back through result.
 */
package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.calvarex.mobile.smart.community.activity.AccountManagerActivity;
import cn.calvarex.mobile.smart.community.activity.ForgetActivity;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.MainActivity;
import cn.calvarex.mobile.smart.community.activity.MineInfoActivity;
import cn.calvarex.mobile.smart.community.activity.MineInfoEditActivity;
import cn.calvarex.mobile.smart.community.activity.ModifyPswActivity;
import cn.calvarex.mobile.smart.community.activity.NotificationActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.RegisterActivity;
import cn.calvarex.mobile.smart.community.activity.SelectPlaceActivity;
import cn.calvarex.mobile.smart.community.activity.SelectSubareaEditActivity;
import cn.calvarex.mobile.smart.community.activity.SettingActivity;
import cn.calvarex.mobile.smart.community.activity.SplashActivity;
import cn.calvarex.mobile.smart.community.activity.WelcomeActivity;
import cn.calvarex.mobile.smart.community.fragment.LoginFragment;
import cn.jpush.android.api.JPushInterface;
import me.iwf.photopicker.PhotoPickerActivity;
import server.Rec;
import server.StubServer;

/** Start, area and account jobs. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void firstStartPicksAnAreaAndShowsItsHome() throws Exception {
        MainActivity main = startMain();
        // startMain clicks the first area row, and the title only appears after the area reply is
        // handled, so this polls instead of asserting at once.
        waitFor(() -> screen(main).contains("阳光社区"));
        // The first row's area has id 1; the area switch test below picks the second row and
        // expects 2.
        assertEquals(1, App.mNareaId);
    }

    @Test
    public void restartWithTheSavedSessionIsLoggedIn() throws Exception {
        login(startMain(), "13800000001", "123456");
        // Removing the stored push id lets the wait below prove that the relaunch sent it to the
        // server again from the saved session, not from this login.
        server.store().find("users", "userId", 1).remove("vcPushId");
        // Clearing the static flag means the assertion below passes only if the restart restored
        // the login itself.
        App.LoginState = false;
        launch();
        // next skips any other screens started on the way until it reaches MainActivity.
        MainActivity main = next(MainActivity.class);
        waitFor(() -> server.store().find("users", "userId", 1).get("vcPushId") != null);
        assertTrue(App.LoginState);
        click(main, R.id.bottom_mine_layout);
        // The Mine tab shows user 1's nickname only in the logged-in state.
        waitFor(() -> screen(main).contains("社区小管家"));
    }

    @Test
    public void firstRunAreaChoiceCannotBeLeftWithBack() throws Exception {
        launch();
        click(next(WelcomeActivity.class), R.id.welcome_start);
        next(MainActivity.class);
        SelectPlaceActivity place = next(SelectPlaceActivity.class);
        // On first run the place screen hides its back button, so the back key is the only way
        // left to try to leave.
        assertEquals(View.INVISIBLE, place.findViewById(R.id.topbar_left).getVisibility());
        place.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The idle lets the warning dialog appear before its texts are read; the screen must still
        // be open afterwards.
        idle(100);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择区域,否则应用将无法正常运行"));
        assertFalse(place.isFinishing());
    }

    @Test
    public void offersTheNewVersionAndInstallsTheDownloadedApk() throws Exception {
        // Setting the server's version to 2.0 makes Splash offer an update.
        server.store().t("appVersion").get(0).put("version", "2.0");
        // Four bytes are served as the APK; the last assertion checks exactly this length on disk.
        server.store().files.put("/app/community.apk", new byte[]{'P', 'K', 3, 4});
        // Storage permissions are granted up front so the download is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // With the welcome flag already set, the run skips the first-run welcome path.
        RuntimeEnvironment.getApplication().getSharedPreferences("welcome", Context.MODE_PRIVATE).edit().putBoolean("isWelcome", true).commit();
        // buildActivity is used instead of launch so that no fixed 1500 ms idle runs before the
        // dialog is watched for.
        SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The offer must show the notes text exactly, newline included.
        assertTrue(texts(offer.getWindow().getDecorView()).contains("1. 修复已知问题\n2. 优化用户体验"));
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        // The install intent only starts once the download has finished, so this polls the
        // splash's started intents for the APK MIME type.
        waitFor(() -> {
            Intent i = shadowOf(splash).peekNextStartedActivity();
            return i != null && "application/vnd.android.package-archive".equals(i.getType());
        });
        // update.apk in the app's external files dir must hold the 4 bytes put on the server at
        // the start.
        assertEquals(4, new File(splash.getExternalFilesDir(null), "update.apk").length());
    }

    @Test
    public void decliningTheUpdateGoesOnToTheMainScreen() throws Exception {
        server.store().t("appVersion").get(0).put("version", "2.0");
        RuntimeEnvironment.getApplication().getSharedPreferences("welcome", Context.MODE_PRIVATE).edit().putBoolean("isWelcome", true).commit();
        org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // The idle lets any delayed navigation of Splash run before MainActivity is looked for.
        idle(2500);
        assertNotNull(next(MainActivity.class));
    }

    @Test
    public void switchingTheAreaRetitlesHome() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.main_select_area);
        SelectPlaceActivity place = next(SelectPlaceActivity.class);
        View list = place.findViewById(R.id.select_area_list);
        // The server returns two areas; row 1 is the second one, whose id 2 becomes App.mNareaId
        // and whose name retitles home.
        waitFor(() -> count(list) == 2);
        clickRow(list, 1);
        waitFor(() -> screen(main).contains("幸福社区"));
        assertEquals(2, App.mNareaId);
    }

    @Test
    public void registersWithAnSmsCodeAndSubArea() throws Exception {
        RegisterActivity reg = openRegister(startMain());
        type(reg, R.id.register_tel_number, "13900000009");
        // The sent code is kept in server.store().sms under the phone number and typed back in
        // below.
        click(reg, R.id.register_getsms);
        waitFor(() -> "验证码已发送".equals(toast()));
        click(reg, R.id.ll_subarea);
        // Row 2 of the sub-area list is saved as nSubAreaId 3; the profile edit below picks row 1
        // and gets 2.
        pickSubArea(reg, 2);
        assertEquals("南片区", texts(reg.findViewById(R.id.tv_subarea)).get(0));
        type(reg, R.id.register_sms_code, server.store().sms.get("13900000009"));
        type(reg, R.id.register_password, "secret1");
        click(reg, R.id.user_register);
        waitFor(() -> "注册成功".equals(toast()));
        // A successful registration closes the register screen.
        assertTrue(reg.isFinishing());
        Rec u = server.store().find("users", "vcMobile", "13900000009");
        assertEquals("secret1", u.s("password"));
        assertEquals(3, u.i("nSubAreaId"));
    }

    @Test
    public void registerRefusesABadPhoneNumberForTheCode() throws Exception {
        RegisterActivity reg = openRegister(startMain());
        // Seven digits are too short for a phone number, so the request is refused on the device
        // and the sms map stays empty; no waitFor is needed.
        type(reg, R.id.register_tel_number, "1380000");
        click(reg, R.id.register_getsms);
        assertEquals("手机号码格式不正确", toast());
        assertTrue(server.store().sms.isEmpty());
    }

    @Test
    public void registerChecksTheCodeBeforeThePassword() throws Exception {
        RegisterActivity reg = openRegister(startMain());
        // Both refusals are local checks, with the code checked first; once a code is present, a
        // three-character password fails the length check.
        type(reg, R.id.register_password, "123");
        click(reg, R.id.user_register);
        assertEquals("验证码不能为空", toast());
        type(reg, R.id.register_sms_code, "111111");
        click(reg, R.id.user_register);
        assertEquals("设置6-16位密码", toast());
    }

    @Test
    public void logsInWithAccountAndPassword() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        assertEquals(1, App.userId);
        // This home text appears only after the login.
        waitFor(() -> screen(main).contains("签到"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStaysLoggedOut() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.bottom_mine_layout);
        type(main, R.id.login_username, "13800000001");
        // The server's refusal message is shown as a toast, and the login button must be clickable
        // again for a retry.
        type(main, R.id.login_password, "654321");
        click(main, R.id.login_button);
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(App.LoginState);
        assertTrue(main.findViewById(R.id.login_button).isClickable());
    }

    @Test
    public void loginRefusesAnEmptyPassword() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.bottom_mine_layout);
        type(main, R.id.login_username, "13800000001");
        // A lone space is refused as an empty password.
        type(main, R.id.login_password, " ");
        click(main, R.id.login_button);
        assertEquals("密码不能为空", toast());
    }

    @Test
    public void logsInWithAnSmsCode() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.bottom_mine_layout);
        // The Mine tab's form lives in LoginFragment, so its views are looked up inside that
        // fragment's view.
        View login = view(main, LoginFragment.class);
        // tv_login_type switches the form to code login, which uses tv_get_code and login_code.
        click(login.findViewById(R.id.tv_login_type));
        type(main, R.id.login_username, "13800000002");
        click(login.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码已发送".equals(toast()));
        type(main, R.id.login_code, server.store().sms.get("13800000002"));
        click(login.findViewById(R.id.login_button));
        // Phone 13800000002 belongs to user 2, whose nickname shows once the profile has loaded.
        waitFor(() -> App.userId == 2);
        waitFor(() -> screen(main).contains("李阿姨"));
    }

    @Test
    public void smsLoginRefusesABadPhoneNumber() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.bottom_mine_layout);
        // Looking the ids up on the activity works too, since the fragment's views are in its
        // hierarchy.
        click(main, R.id.tv_login_type);
        type(main, R.id.login_username, "12345");
        click(main, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", toast());
    }

    @Test
    public void loginScreenOfAGatedActionClosesOnceLoggedIn() throws Exception {
        LoginActivity login = openLoginScreen();
        type(login, R.id.login_username, "13800000002");
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_button);
        // After a successful login the gated login screen finishes itself instead of switching
        // tabs.
        waitFor(login::isFinishing);
        assertEquals(2, App.userId);
        // The login records the platform on the user's record.
        assertEquals("android", server.store().find("users", "userId", 2).s("vcPlatForm"));
    }

    @Test
    public void failedCodeRequestResetsTheCountdownOnTheLoginScreen() throws Exception {
        LoginActivity login = openLoginScreen();
        click(login, R.id.tv_login_type);
        // 13900000009 is not a seeded user, so the server refuses to send a code; after 1000 ms of
        // countdown the button's label must be back to its starting text.
        type(login, R.id.login_username, "13900000009");
        click(login, R.id.tv_get_code);
        idle(1000);
        waitFor(() -> "该手机号未注册".equals(toast()));
        assertEquals("获取验证码", texts(login.findViewById(R.id.tv_get_code)).get(0));
    }

    @Test
    public void signsInWithQqOnTheLoginScreen() throws Exception {
        click(openLoginScreen(), R.id.login_qq);
        // The state is asserted straight after the click, with no waitFor.
        assertTrue(App.LoginState);
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.bottom_mine_layout);
        click(main, R.id.login_forgetpassword);
        ForgetActivity forget = next(ForgetActivity.class);
        type(forget, R.id.forget_telnum, "13800000002");
        click(forget, R.id.forget_getsmsverify);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(forget, R.id.forget_smsverify, server.store().sms.get("13800000002"));
        type(forget, R.id.forget_newpassword, "newpass8");
        click(forget, R.id.forget_confrim);
        waitFor(() -> "密码重置成功".equals(toast()));
        assertTrue(forget.isFinishing());
        // Logging in with the new password proves that the stored password changed.
        login(main, "13800000002", "newpass8");
    }

    @Test
    public void resetRefusesAMissingCode() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.bottom_mine_layout);
        click(main, R.id.login_forgetpassword);
        ForgetActivity forget = next(ForgetActivity.class);
        type(forget, R.id.forget_telnum, "13800000002");
        // With no code typed, the reset is refused locally before any request, and the screen
        // stays open.
        type(forget, R.id.forget_newpassword, "newpass8");
        click(forget, R.id.forget_confrim);
        assertEquals("验证码不能为空", toast());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void changesThePassword() throws Exception {
        ModifyPswActivity modify = openModifyPassword();
        type(modify, R.id.change_password_old_password, "123456");
        type(modify, R.id.change_password_new_password, "abcdef");
        type(modify, R.id.change_password_new_password_confirm, "abcdef");
        // The top bar's right button submits the change.
        click(modify, R.id.topbar_right);
        waitFor(() -> "修改成功".equals(toast()));
        assertTrue(modify.isFinishing());
        assertEquals("abcdef", server.store().find("users", "userId", 1).s("password"));
    }

    @Test
    public void passwordChangeRefusesAMismatchedConfirmation() throws Exception {
        ModifyPswActivity modify = openModifyPassword();
        type(modify, R.id.change_password_old_password, "123456");
        type(modify, R.id.change_password_new_password, "abcdef");
        // The confirmation differs only in its last character; this is a local check with no
        // request.
        type(modify, R.id.change_password_new_password_confirm, "abcdeg");
        click(modify, R.id.topbar_right);
        assertEquals("两次输入密码不一致", toast());
    }

    @Test
    public void wrongOldPasswordKeepsThePasswordAndTheScreen() throws Exception {
        ModifyPswActivity modify = openModifyPassword();
        type(modify, R.id.change_password_old_password, "000000");
        type(modify, R.id.change_password_new_password, "abcdef");
        type(modify, R.id.change_password_new_password_confirm, "abcdef");
        click(modify, R.id.topbar_right);
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(modify.isFinishing());
        // The stored password keeps its seeded value, 123456.
        assertEquals("123456", server.store().find("users", "userId", 1).s("password"));
    }

    @Test
    public void logsOutToTheLoginForm() throws Exception {
        MainActivity main = startMain();
        SettingActivity setting = openSettings(main);
        click(setting, R.id.setting_logout);
        waitFor(() -> "退出成功".equals(toast()));
        assertFalse(App.LoginState);
        assertTrue(setting.isFinishing());
        // After logout the Mine tab shows the login form again.
        assertEquals(View.VISIBLE, view(main, LoginFragment.class).getVisibility());
    }

    @Test
    public void editsTheProfile() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        waitFor(() -> screen(main).contains("社区小管家"));
        click(main, R.id.mine_face);
        MineInfoActivity info = next(MineInfoActivity.class);
        waitFor(() -> screen(info).contains("社区小管家"));
        assertTrue(screen(info).contains("1985-06-01"));
        click(info, R.id.mine_info_nick_name_layout);
        MineInfoEditActivity edit = next(MineInfoEditActivity.class);
        // The spaces around the nickname are trimmed: the stored nickname has none.
        type(edit, R.id.mine_info_edit_text, " 老王 ");
        click(edit, R.id.topbar_right);
        // The edit screen was started for a result, and result hands that result back to
        // MineInfoActivity.
        result(info, edit);
        click(info, R.id.mine_info_sex_layout);
        // Item 2 of the sex dialog is the one stored as the value checked at the end.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        click(info, R.id.mine_info_birthday_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 is January, giving 1990-01-09.
        date.updateDate(1990, 0, 9);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(info, R.id.mine_info_address_ll);
        // Row 1 of the sub-area list is saved as nSubAreaId 2.
        pickSubArea(info, 1);
        // All three picks show on the screen before anything is saved.
        assertTrue(screen(info).contains("1990-01-09 | 地址 | 西片区"));
        click(info, R.id.topbar_right);
        waitFor(() -> "修改成功".equals(toast()));
        Rec u = server.store().find("users", "userId", 1);
        // The birthday is stored with a midnight time, and vcMemo keeps its seeded value because
        // it was not edited.
        assertEquals("老王|女|1990-01-09 00:00:00|2|为邻里服务", u.s("nickname") + "|" + u.s("vcSex") + "|" + u.s("dtBirthday")
                + "|" + u.s("nSubAreaId") + "|" + u.s("vcMemo"));
    }

    @Test
    public void uploadsANewAvatar() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        // MineInfoActivity is started directly from an intent instead of through the Mine tab.
        MineInfoActivity info = start(MineInfoActivity.class, new Intent(main, MineInfoActivity.class));
        waitFor(() -> screen(info).contains("社区小管家"));
        // A 64x64 JPEG is written as face.jpg for the picker to offer; the upload later keeps that
        // file name.
        File pictures = info.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "face.jpg"))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(info, R.id.mine_info_face);
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        android.widget.ListView rows = find(picker.getWindow().getDecorView(), android.widget.ListView.class);
        clickRow(rows, 0);
        // The picker's first Button confirms the chosen photo.
        click(find(picker.getWindow().getDecorView(), android.widget.Button.class));
        result(info, picker);
        click(info, R.id.topbar_right);
        waitFor(() -> "修改成功".equals(toast()));
        String head = server.store().find("users", "userId", 1).s("headUrl");
        // The stored URL ends in an eight-digit folder followed by the file name.
        assertTrue(head, head.matches(".*/ueditor/jsp/upload/image/\\d{8}/face.jpg"));
        // Cutting the server URL off the head URL leaves a path that must be a key in the server's
        // files, which shows the upload reached the server.
        assertTrue(server.store().files.containsKey(head.substring(server.url().length())));
    }

    @Test
    public void clearsTheCacheAndOpensNotificationSettings() throws Exception {
        MainActivity main = startMain();
        File junk = new File(main.getExternalCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // A 2048-byte file shows as 2.00KB: 2048 / 1024 = 2, printed with two decimals.
            out.write(new byte[2048]);
        }
        SettingActivity setting = openSettings(main);
        assertEquals("2.00KB", texts(setting.findViewById(R.id.setting_cache)).get(0));
        click(setting, R.id.setting_cache_clean);
        // Cleaning empties the cache: the label reads 0B and the file is gone.
        assertEquals("0B", texts(setting.findViewById(R.id.setting_cache)).get(0));
        assertFalse(junk.exists());
        click(setting, R.id.setting_notification);
        NotificationActivity notice = next(NotificationActivity.class);
        Switch push = (Switch) notice.findViewById(R.id.switch_nodisturb);
        // Push starts on; one click stops JPush, and a second click toggles the switch back.
        assertTrue(push.isChecked());
        click(push);
        assertTrue(JPushInterface.isPushStopped(notice));
        click(push);
    }

    // ---- helpers of this area ----

    @Test
    public void subAreaListThatTheServerFailsShowsAServerErrorAndNoRows() throws Exception {
        // The sub-area route is removed so that the request fails; finally puts the same handler
        // back, because the server is shared by later tests in this JVM.
        StubServer.Handler handler = routes().remove("app_subArea/getSubArea.do");
        try {
            RegisterActivity reg = openRegister(startMain());
            click(reg, R.id.ll_subarea);
            SelectSubareaEditActivity pick = next(SelectSubareaEditActivity.class);
            waitFor(() -> "服务器异常".equals(toast()));
            // After the failure the list has no rows.
            assertEquals(0, count(pick.findViewById(R.id.rv_view)));
        } finally {
            routes().put("app_subArea/getSubArea.do", handler);
        }
    }

    /**
     * Opens registration from the top-bar right button of the Mine tab's login form.
     */
    private static RegisterActivity openRegister(MainActivity main) throws Exception {
        click(main, R.id.bottom_mine_layout);
        click(view(main, LoginFragment.class).findViewById(R.id.topbar_right));
        return next(RegisterActivity.class);
    }

    /** The login screen that a gated action opens: Home's film slot while logged out. */
    private static LoginActivity openLoginScreen() throws Exception {
        // While logged out, home's film slot opens LoginActivity; waiting for its text ensures the
        // service slots are shown before the click.
        MainActivity main = startMain();
        waitFor(() -> screen(main).contains("看电影"));
        click(main, R.id.ll_serve_top_right5);
        return next(LoginActivity.class);
    }

    /** Picks a row of the sub-area screen that the caller opened for a result. */
    private static void pickSubArea(Activity caller, int row) throws Exception {
        SelectSubareaEditActivity pick = next(SelectSubareaEditActivity.class);
        View list = pick.findViewById(R.id.rv_view);
        // count > row waits until the row to click exists; for example, row 2 needs at least 3
        // rows.
        waitFor(() -> count(list) > row);
        clickRow(list, row);
        result(caller, pick);
    }

    /** Hands a finished screen's result to the screen that started it for that result. */
    private static void result(Activity caller, Activity callee) {
        // The callee must have finished; its result code and intent then reach the caller's
        // onActivityResult, and the 100 ms idle lets the caller update its views.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle(100);
    }

    /**
     * Logs in as user 1 and waits for the Mine tab's nickname before opening settings.
     */
    private static SettingActivity openSettings(MainActivity main) throws Exception {
        login(main, "13800000001", "123456");
        waitFor(() -> screen(main).contains("社区小管家"));
        quiet(); // the dashboard's chain of calls has ended
        click(main, R.id.mine_setting);
        return next(SettingActivity.class);
    }

    private ModifyPswActivity openModifyPassword() throws Exception {
        click(openSettings(startMain()), R.id.setting_account_manager);
        click(next(AccountManagerActivity.class), R.id.accout_manager_change_password);
        return next(ModifyPswActivity.class);
    }

    private static View view(MainActivity main, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type, and fails the test when none
        // is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth-first search for the first view of the type, the root included; returns null when
     * there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
