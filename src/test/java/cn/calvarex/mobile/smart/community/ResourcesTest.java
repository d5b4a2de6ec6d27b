/*
 * Runs under Robolectric with a plain Application and checks that the app_name string resource
 * keeps its fixed numeric id and resolves to the expected Chinese text through the application
 * context.
 */
package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.calvarex.mobile.smart.community.activity.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appResourcesAreReadBackThroughR() {
        // com.alrovo.library.R holds this id as a literal, so aapt must keep it there.
        assertEquals(0x7f090191, R.string.app_name);
        assertEquals("智慧社区", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
