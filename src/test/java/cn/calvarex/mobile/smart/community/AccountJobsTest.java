package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.calvarex.mobile.smart.community.activity.MainActivity;

/** Start, area and account jobs (J01-J12). */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void firstStartPicksAnAreaAndShowsItsHome() throws Exception {
        MainActivity main = startMain();
        waitFor(() -> screen(main).contains("阳光社区"));
        assertEquals(1, App.mNareaId);
    }

    @Test
    public void logsInWithAccountAndPassword() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        assertEquals(1, App.userId);
        waitFor(() -> screen(main).contains("签到"));
    }
}
