/*
 * Shows the splash layout for three seconds, then routes to the main screen when credentials are
 * stored, or to the login screen otherwise. The timer is created once in onCreate, started in
 * onStart and cancelled in onStop. Leaving the screen early therefore prevents navigation, and
 * returning restarts the full count.
 */
package com.mirerio.cspublic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.mirerio.cspublic.session.SessionStore;

/**
 * 启动Activity
 * <p>
 * 用来做应用启动时加载的界面
 */
public class LauncherActivity extends Activity {

    private final String tag = getClass().getSimpleName();

    CountDownTimer timer;

    /*
     * 跳转到下一个Activity, 已经登录直接跳主页，否则跳登录页
     */
    final void navigateToNext() {
        final Intent intent = new Intent();
        // Only the presence of stored credentials is checked here; MainActivity's auto-login
        // checks later whether they are still accepted.
        if (SessionStore.getCredentials(LauncherActivity.this) != null) {
            intent.setClass(LauncherActivity.this, MainActivity.class);
        } else {
            intent.setClass(LauncherActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 初始化时候创建对象
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // The countdown lasts 3000 ms with 100 ms ticks; the ticks do nothing, so only the total
        // matters.
        timer = new LaunchTimer(LauncherActivity.this, 3000L, 100L);
    }

    /**
     * 页面显示时开始计时
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            timer.start();
        } catch (Exception ex) {
            Log.e(tag, ex.getMessage(), ex);
        }
    }

    /**
     * 在页面停止的时候取消计时器
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            timer.cancel();
        } catch (Exception ex) {
            Log.e(tag, ex.getMessage(), ex);
        }
    }

}
