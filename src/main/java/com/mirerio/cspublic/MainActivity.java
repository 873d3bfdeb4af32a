/*
 * Hosts the web page shown after login inside the shared header frame. onCreate sets the layout,
 * configures the web view with its chrome and page handlers and loads the home page. It also
 * re-checks any stored credentials through AutoLoginCallback, which can send the user back to the
 * login screen. Back presses walk the web history first, and a second press within two seconds is
 * needed to exit. Pause, resume and destroy are passed on to the web view.
 */
package com.mirerio.cspublic;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import retrofit2.Call;

import com.mirerio.cspublic.api.ApiClient;
import com.mirerio.cspublic.bean.YLResult;
import com.mirerio.cspublic.session.Credentials;
import com.mirerio.cspublic.session.SessionStore;
import com.mirerio.cspublic.util.ToastUtils;

/**
 * 主Acitvity
 * <p>
 * 主要用来显示网页
 */
public class MainActivity extends BaseActivity {

    /**
     * Webview主要用来显示页面
     */
    WebView webView;
    /*
     * 进度条
     */
    ProgressBar progressBar;

    /**
     * 上次点击返回
     */
    long lastBackPressTime = 0;

    // 初始化页面
    private void initViews() {
        getHeader().getLeftButton().setVisibility(View.INVISIBLE);
        // Replaces BaseActivity's close handler so the button walks the web history.
        // WebViewHandler makes the button visible only when there is history.
        getHeader().getLeftButton().setOnClickListener(new BackButtonListener(MainActivity.this));
        progressBar = findViewById(R.id.main_progress);
        webView = findViewById(R.id.main_webview);
        // webview 相关设置
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // webview 设置chrome监听事件
        webView.setWebChromeClient(new WebChromeHandler(this));
        // webview 设置页面监听事件
        webView.setWebViewClient(new WebViewHandler(this));
    }

    // 打开首页
    private void loadHomePage() {
        webView.loadUrl("http://service.example:8181/app/xygwd");
    }

    // 使用已保存的账号自动登录
    private void autoLogin() {
        Credentials credentials = SessionStore.getCredentials(MainActivity.this);
        if (credentials != null) {
            // The stored password is already encrypted, so it is sent as is, the same form
            // LoginActivity sends.
            Call<YLResult> login = ApiClient.getService().login(credentials.getUsername(), credentials.getPassword());
            login.enqueue(new AutoLoginCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Example: a press at t=5000 after one at t=4000 differs by 1000, which is not over
            // 2000, so the app exits. At t=6500 the gap is 2500, so the hint shows again and the
            // time resets.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                ToastUtils.show(this, "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
                super.onBackPressed();
            }
        }
    }

    /**
     * 初始化页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        loadHomePage();
        autoLogin();
    }

    /**
     * Activity 销毁时，销毁WebView
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.destroy();
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (webView != null) {
                webView.onResume();
            }
        } catch (Exception ex) {
            // ignored
        }
    }

}
