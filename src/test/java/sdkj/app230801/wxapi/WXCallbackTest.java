/*
 * Checks that each WeChat callback screen the manifest declares can be started from outside the
 * app and closes at once with RESULT_CANCELED. Both tests share one helper: it resolves the class
 * by component name through the package manager, checks it is exported, builds and sets it up with
 * Robolectric, then reads back its finishing state and result code.
 */
package sdkj.app230801.wxapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkj.app230801.BuildConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {

    /** Opens the screen as WeChat does: an Intent naming it, resolved through the package manager. */
    private static void assertOpensAndClosesCancelled(String className) throws Exception {
        Intent intent = new Intent().setComponent(new ComponentName(BuildConfig.APPLICATION_ID, className));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The screen must be exported, or WeChat's app could not start it.
        assertTrue(info.activityInfo.exported);
        // The resolved name, not the argument, is loaded, so a class missing from the manifest
        // fails at resolution.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void loginCallback() throws Exception {
        assertOpensAndClosesCancelled("sdkj.app230801.wxapi.WXEntryActivity");
    }

    @Test
    public void payCallback() throws Exception {
        assertOpensAndClosesCancelled("sdkj.app230801.wxapi.WXPayEntryActivity");
    }
}
