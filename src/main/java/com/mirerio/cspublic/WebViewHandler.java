/*
 * Controls navigation inside the main screen's web view. It shows the progress bar when a page
 * starts and hides it when the page finishes, and sets the header back button to match the web
 * history. It also sends telephone links to the dialer and replaces failed loads with a bundled
 * error page.
 */
package com.mirerio.cspublic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewHandler extends WebViewClient {
    final MainActivity activity;

    WebViewHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean callIntercepted = false;
        // Any URL starting with "tel" goes to the dialer, and returning true stops the web view
        // from loading it; every other URL loads normally.
        if (url.startsWith("tel")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            view.getContext().startActivity(intent);
            callIntercepted = true;
        }
        return callIntercepted;
    }

    // 页面加载完成时隐藏进度条
    // 如果页面没有历史，则隐藏左边的按钮
    @Override
    public void onPageFinished(WebView view, String url) {
        // 隐藏进度条
        activity.progressBar.setVisibility(View.GONE);
        if (view.canGoBack()) {
            activity.getHeader().getLeftButton().setVisibility(View.VISIBLE);
        } else {
            activity.getHeader().getLeftButton().setVisibility(View.INVISIBLE);
        }
    }

    // 页面开始加载
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // 显示进度条
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    // 网络异常时
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // 加载本地错误页
        view.loadUrl("file:///android_asset/404.html");
    }

}
