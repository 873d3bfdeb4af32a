/*
 * Runs the app end to end under Robolectric against a local StubServer. It resolves the manifest's
 * launch intent, builds that activity and lets three seconds of main-looper time pass. It then
 * opens whatever activity the splash started and prints its class and header title. The server is
 * started first so that cspublic.server points at it before any request is built.
 */
package com.mirerio.cspublic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mirerio.cspublic.stub.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 启动: 连本机的替身服务器, 在 Robolectric 里从清单的启动页运行 App, 打印启动页之后的页面
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    static Activity open(Intent intent) throws ClassNotFoundException {
        // Resolves the target class by name, so any started activity can be built without its type
        // being known in advance.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        StubServer server = StubSupport.start();
        Activity splash = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mirerio.cspublic"));
        // The splash is expected to navigate at 3000 ms of looper time, so idling exactly 3
        // seconds is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        BaseActivity screen = (BaseActivity) open(shadowOf(splash).getNextStartedActivity());
        System.out.println("screen: " + screen.getClass().getSimpleName()
                + ", title: " + screen.getHeader().getTitleView().getText());
        server.stop();
    }

}
