/*
 * Drives LoginActivity against a StubServer that is started before each test and stopped after it.
 * Each test fills the two fields and clicks submit through login. Because the reply comes back
 * asynchronously, tests wait with StubSupport.idleUntil, which runs the main looper until the
 * expected state appears.
 */
package com.mirerio.cspublic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mirerio.cspublic.session.Credentials;
import com.mirerio.cspublic.session.SessionStore;
import com.mirerio.cspublic.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    StubServer server;
    LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubSupport.start();
        // Building the activity after the server starts means the property is already set whenever
        // LoginActivity reads it.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void login(String account, String password) {
        activity.accountInput.setText(account);
        activity.passwordInput.setText(password);
        activity.submitButton.performClick();
    }

    // 空账号, 空密码: 提示, 不发请求
    @Test
    public void emptyFieldsShowHints() {
        assertEquals("登录", activity.getHeader().getTitleView().getText().toString());
        assertEquals(View.INVISIBLE, activity.getHeader().getLeftButton().getVisibility());
        login("", "123456");
        assertEquals(activity.getString(R.string.hint_account), ShadowToast.getTextOfLatestToast());
        // A password of a single space is expected to count as empty.
        login("demo", " ");
        assertEquals(activity.getString(R.string.hint_password), ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, meaning neither invalid input started a request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // 登录成功: 保存账号和密码的MD5, 跳主页
    @Test
    public void rightPasswordOpensMain() throws Exception {
        login("demo", "123456");
        // The loading dialog appears at once on click, before any reply.
        assertTrue(activity.loadingDialog.isShowing());
        StubSupport.idleUntil(activity::isFinishing);
        assertFalse(activity.loadingDialog.isShowing());
        Credentials saved = SessionStore.getCredentials(activity);
        assertEquals("demo", saved.getUsername());
        // The saved password is the 32-character lowercase hex MD5 of what was typed, not the
        // plain text.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", saved.getPassword());
        assertEquals(MainActivity.class.getName(), StubSupport.next(activity));
    }

    // 密码错误: 提示服务器的错误信息, 不保存
    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        login("demo", "654321");
        // The dialog closing marks that the reply has been handled.
        StubSupport.idleUntil(() -> !activity.loadingDialog.isShowing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(SessionStore.getCredentials(activity));
        assertFalse(activity.isFinishing());
    }

    // 服务器连不上
    @Test
    public void unreachableServerShowsFailure() throws Exception {
        // With the server stopped, the connection itself fails, which must give the generic
        // failure toast rather than a server message.
        server.stop();
        login("demo", "123456");
        StubSupport.idleUntil(() -> !activity.loadingDialog.isShowing());
        assertEquals("与服务器通信失败", ShadowToast.getTextOfLatestToast());
    }

}
