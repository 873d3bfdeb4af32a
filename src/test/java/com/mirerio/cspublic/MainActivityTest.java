/*
 * Exercises MainActivity's WebView through Robolectric's ShadowWebView. Instead of loading real
 * pages, the test calls the WebViewClient and WebChromeClient callbacks directly and pushes
 * history entries. It then checks the progress bar, header title, back button, dial links and
 * error page. The autoLogin test starts a StubServer and opens two activities with different saved
 * hashes. Only the activity the server refuses should finish, clear the stored credentials and
 * open LoginActivity.
 */
package com.mirerio.cspublic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirerio.cspublic.crypto.PasswordEncryptor;
import com.mirerio.cspublic.session.Credentials;
import com.mirerio.cspublic.session.SessionStore;
import com.mirerio.cspublic.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * showsWebPages expects this exact URL to be the first one loaded.
     */
    static final String HOME = "http://service.example:8181/app/xygwd";

    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // 首页, 进度条, 标题, 返回按钮, 电话链接, 错误页
    @Test
    public void showsWebPages() {
        MainActivity activity = start();
        WebView webView = activity.webView;
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(HOME, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());

        WebViewClient client = shadow.getWebViewClient();
        // When the first page finishes there is nothing to go back to, so the bar must be hidden
        // and the left button left invisible.
        client.onPageFinished(webView, HOME);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.getHeader().getLeftButton().getVisibility());
        // onPageStarted shows the bar again, and onProgressChanged copies the percentage, 60 here,
        // straight into it.
        client.onPageStarted(webView, HOME, null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(60, activity.progressBar.getProgress());
        shadow.getWebChromeClient().onReceivedTitle(webView, "首页");
        assertEquals("首页", activity.getHeader().getTitleView().getText().toString());

        // Two history entries let the WebView go back, so finishing the second page shows the left
        // button, and clicking it calls goBack once.
        shadow.pushEntryToHistory(HOME);
        shadow.pushEntryToHistory(HOME + "/next");
        client.onPageFinished(webView, HOME + "/next");
        assertEquals(View.VISIBLE, activity.getHeader().getLeftButton().getVisibility());
        activity.getHeader().getLeftButton().performClick();
        assertEquals(1, shadow.getGoBackInvocations());

        // Returning true keeps the WebView from loading the tel: link and starts an ACTION_DIAL
        // intent with the same URI instead; an http URL returns false and loads normally.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        assertFalse(client.shouldOverrideUrlLoading(webView, HOME));

        // A load error, here a failed host lookup, replaces the page with 404.html from the app's
        // assets.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "", HOME);
        assertEquals("file:///android_asset/404.html", shadow.getLastLoadedUrl());
    }

    // 返回键: 能后退就后退, 否则提示再按一次
    @Test
    public void backKeyGoesBackThenWarns() {
        MainActivity activity = start();
        shadowOf(activity.webView).pushEntryToHistory(HOME);
        shadowOf(activity.webView).pushEntryToHistory(HOME + "/next");
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());
        // By the second press the WebView is expected to be unable to go back, so the warning
        // appears while the activity keeps running.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    // 自动登录: 服务器接受时留在主页, 拒绝时清除账号并跳登录页
    @Test
    public void autoLogin() throws Exception {
        StubServer server = StubSupport.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Stored in MD5 form, as LoginActivity saves it, so the server can compare it
            // directly.
            SessionStore.saveCredentials(app, new Credentials("demo", PasswordEncryptor.encrypt("123456")));
            MainActivity accepted = start();
            // Overwritten right after the first activity is built; each activity is expected to
            // use the credentials saved when it was created.
            SessionStore.saveCredentials(app, new Credentials("demo", PasswordEncryptor.encrypt("654321")));
            MainActivity refused = start();
            StubSupport.idleUntil(refused::isFinishing);
            assertFalse(accepted.isFinishing());
            // A refusal clears the whole session store, so nothing can be read back.
            assertNull(SessionStore.getCredentials(app));
            assertEquals(LoginActivity.class.getName(), StubSupport.next(refused));
        } finally {
            server.stop();
        }
    }

}
