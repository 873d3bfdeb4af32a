/*
 * Checks the splash activity: it shows the app name and stays up until 3000 ms of main-looper time
 * have passed. It then finishes and starts LoginActivity or MainActivity, depending on whether
 * SessionStore holds credentials.
 */
package com.mirerio.cspublic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.mirerio.cspublic.session.Credentials;
import com.mirerio.cspublic.session.SessionStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    // 显示启动页, 3秒后跳转并结束
    String launch() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The splash view is expected to be a TextView and the first child of the content frame.
        TextView splash = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), splash.getText().toString());
        // Idling 2900 ms and then 100 ms more fixes the delay: the activity must still be running
        // at 2900 ms and finishing by 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
        return StubSupport.next(activity);
    }

    @Test
    public void opensLoginWithoutCredentials() {
        // Robolectric gives each test a fresh application, so no credentials are saved here.
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @Test
    public void opensMainWithCredentials() {
        // Any saved credentials lead to MainActivity, even a password that is not an MD5 hash.
        SessionStore.saveCredentials(RuntimeEnvironment.getApplication(), new Credentials("demo", "x"));
        assertEquals(MainActivity.class.getName(), launch());
    }

}
