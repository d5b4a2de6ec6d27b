package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.calvarex.mobile.smart.community.activity.SplashActivity;
import cn.calvarex.mobile.smart.community.utils.preference.PreferencesUtil;
import server.StubServer;

/**
 * Runs the app as its start does: the stand-in server on 127.0.0.1, the app pointed at it through
 * the community.server setting, SplashActivity first; helpers tap views and follow the intents
 * that the screens start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** One server per test JVM: App keeps its first instance (and upload host) for the process. */
    protected static StubServer server;

    /** Runs before the first App is made: App keeps that instance and its Qiniu upload host. */
    @BeforeClass
    public static void startServerFirst() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("community.server", server.url());
        }
    }

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("community.server", server.url());
        }
        server.reset();
        // The app keeps these in statics, which outlive each test's activities.
        App.LoginState = false;
        App.userId = 0;
        App.totalTime = 60;
        // EventBus' default instance outlives each test's activities: start every test with a new one.
        Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The app's static PreferencesUtil fields were made for the first test's application.
        for (String c : new String[]{"activity.base.BaseActivity", "fragment.base.BaseFragment",
                "activity.ApplyShop", "utils.VillageInfo"}) {
            Field f = Class.forName("cn.calvarex.mobile.smart.community." + c).getDeclaredField("preferencesUtil");
            f.setAccessible(true);
            Field p = PreferencesUtil.class.getDeclaredField("preferences");
            p.setAccessible(true);
            p.set(f.get(null), PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        }
    }

    /** Lets the replies of calls still running reach this test's screens, not the next test's. */
    @After
    public void drain() throws Exception {
        quiet();
        routes().putAll(replaced);
        replaced.clear();
    }

    /** Server routes that this test answers otherwise, with their own handlers to put back. */
    private static final Map<String, StubServer.Handler> replaced = new HashMap<>();

    /** The stand-in server's handlers by path. */
    @SuppressWarnings("unchecked")
    protected static Map<String, StubServer.Handler> routes() throws Exception {
        Field f = StubServer.class.getDeclaredField("routes");
        f.setAccessible(true);
        return (Map<String, StubServer.Handler>) f.get(server);
    }

    /**
     * The pages that the app asks of the route from now on. Its second request gets a server error
     * and its third a reply that is no JSON object, as a cut connection leaves one; the rest are
     * answered as usual.
     */
    protected static List<Integer> pagesFailingTwice(String path) throws Exception {
        StubServer.Handler real = routes().get(path);
        List<Integer> pages = Collections.synchronizedList(new ArrayList<>());
        replaced.putIfAbsent(path, real);
        routes().put(path, r -> {
            pages.add(r.page("page"));
            if (pages.size() == 2) {
                throw new IllegalStateException("server error");
            }
            return pages.size() == 3 ? "cut" : real.handle(r);
        });
        return pages;
    }

    /** Scrolls the list to its end and pulls it up there, three times, each once the last page has been answered. */
    protected static void loadMoreThrice(View list, List<Integer> pages) throws Exception {
        for (int start = pages.size(), i = 1; i <= 3; i++) {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
            idle(100);
            pullUp((View) list.getParent());
            int asked = start + i;
            waitFor(() -> pages.size() == asked);
            quiet();
        }
    }

    /** A finger dragging the list up past its end. */
    protected static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 800}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, (int) e[0], 300, e[1], 0);
            v.dispatchTouchEvent(ev);
            ev.recycle();
        }
        idle(0);
    }

    /** Idles the main looper until no call to the server is running (chains of calls included). */
    protected static void quiet() throws Exception {
        Field api = cn.calvarex.mobile.smart.community.net.HttpUtils.class.getDeclaredField("responseApi");
        api.setAccessible(true);
        if (api.get(null) == null) {
            return;
        }
        Object handler = java.lang.reflect.Proxy.getInvocationHandler(api.get(null));
        Field retrofit = handler.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Idles the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        Throwable last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception | AssertionError e) { // the screen may not be there yet
                last = e;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out", last);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the app last asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            return next(type);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that a server reply opens (screens started before it are passed over). */
    protected static <T extends Activity> T replyOpens(Class<T> type) throws Exception {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> {
            Intent i = app.peekNextStartedActivity();
            if (i != null && !type.getName().equals(i.getComponent().getClassName())) app.getNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        return next(type);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1500);
        return splash;
    }

    /** Splash, the welcome page and the first-run area choice (the first area), as a new user does. */
    protected static cn.calvarex.mobile.smart.community.activity.MainActivity startMain() throws Exception {
        launch();
        Activity welcome = next(cn.calvarex.mobile.smart.community.activity.WelcomeActivity.class);
        click(welcome, cn.calvarex.mobile.smart.community.activity.R.id.welcome_start);
        cn.calvarex.mobile.smart.community.activity.MainActivity main = next(cn.calvarex.mobile.smart.community.activity.MainActivity.class);
        final Activity place = next(cn.calvarex.mobile.smart.community.activity.SelectPlaceActivity.class);
        final View list = place.findViewById(cn.calvarex.mobile.smart.community.activity.R.id.select_area_list);
        waitFor(() -> count(list) > 0);
        clickRow(list, 0);
        waitFor(() -> count(main.findViewById(cn.calvarex.mobile.smart.community.activity.R.id.main_framelayout)) >= 0);
        return main;
    }

    /** Logs in on the Mine tab's login form with a seeded account. */
    protected static void login(Activity main, String phone, String password) throws Exception {
        click(main, cn.calvarex.mobile.smart.community.activity.R.id.bottom_mine_layout);
        quiet(); // the tab's login-state check answers before the login (its late "no" would undo it)
        type(main, cn.calvarex.mobile.smart.community.activity.R.id.login_username, phone);
        type(main, cn.calvarex.mobile.smart.community.activity.R.id.login_password, password);
        click(main, cn.calvarex.mobile.smart.community.activity.R.id.login_button);
        waitFor(() -> App.LoginState && App.userId != 0);
        idle(200);
    }

    /** Rows of a RecyclerView or AdapterView (after a layout pass). */
    protected static int count(View list) {
        if (list instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView.Adapter<?> a = ((android.support.v7.widget.RecyclerView) list).getAdapter();
            return a == null ? 0 : a.getItemCount();
        }
        if (list instanceof android.widget.AdapterView) {
            android.widget.Adapter a = ((android.widget.AdapterView<?>) list).getAdapter();
            return a == null ? 0 : a.getCount();
        }
        return 0;
    }

    /** Taps a row as a finger would: the row's own view for a RecyclerView, the item click for an AdapterView. */
    protected static void clickRow(View list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        if (list instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list;
            android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            assertNotNull("row " + position, h);
            click(h.itemView);
        } else {
            android.widget.AdapterView<?> av = (android.widget.AdapterView<?>) list;
            View row = av.getChildAt(position - av.getFirstVisiblePosition());
            av.performItemClick(row, position, av.getItemIdAtPosition(position));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    protected static String screen(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }
}
