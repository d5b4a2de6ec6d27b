/*
 * Follows the app's whole first start (Splash, Welcome, MainActivity and the area screen), prints
 * each screen's visible texts, and checks that the main screen shows its home text.
 */
package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.calvarex.mobile.smart.community.activity.MainActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.SelectPlaceActivity;
import cn.calvarex.mobile.smart.community.activity.WelcomeActivity;

/** The README's start command: the app starts through Splash and Welcome to its main screen. */
public class AppStartTest extends AppTestBase {

    @Test
    public void startsToTheMainScreen() throws Exception {
        System.out.println("Splash: " + screen(launch()));
        WelcomeActivity welcome = next(WelcomeActivity.class);
        System.out.println("Welcome: " + screen(welcome));
        click(welcome, R.id.welcome_start);
        MainActivity main = next(MainActivity.class);
        SelectPlaceActivity place = next(SelectPlaceActivity.class);
        System.out.println("Area: " + screen(place));
        // No area is picked here; the idle lets the main screen draw its views behind the area
        // screen.
        idle(500);
        System.out.println("Main: " + screen(main));
        assertTrue(screen(main).contains("首页"));
    }
}
