/*
 * Test helpers. start binds a StubServer to a free port and points cspublic.server at it.
 * idleUntil polls a condition while running main-looper tasks. next returns the class of the next
 * queued activity start and removes it from Robolectric's queue.
 */
package com.mirerio.cspublic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mirerio.cspublic.stub.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * 测试用: 启动替身服务器并把 cspublic.server 指向它, 等主线程的回调
 */
final class StubSupport {

    static StubServer start() throws IOException {
        // Port 0 lets the system choose a free port, which getPort reads back for the URL.
        StubServer server = new StubServer(0);
        System.setProperty("cspublic.server", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    // 处理主线程消息直到条件成立, 最多约5秒
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // The sleep gives background network work time to post its callback, which idle then
            // runs on the main thread.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    // 下一个打开的页面的类名
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

}
