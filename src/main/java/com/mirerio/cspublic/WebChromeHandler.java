/*
 * Mirrors page loading into the main screen: progress values go to the progress bar, and each
 * received page title becomes the header title.
 */
package com.mirerio.cspublic;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeHandler extends WebChromeClient {
    final MainActivity activity;

    WebChromeHandler(MainActivity activity) {
        this.activity = activity;
    }


    // 页面加载过程中的进度条设置
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Values run from 0 to 100, which matches the default maximum of a ProgressBar.
        activity.progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // 标题栏显示网页标题
        activity.getHeader().setTitle(title);
    }
}
