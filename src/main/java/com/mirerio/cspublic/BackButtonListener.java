/*
 * Header left-button handler for the main screen that steps the web view back one page, and does
 * nothing when there is no history.
 */
package com.mirerio.cspublic;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final MainActivity activity;

    BackButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }
}
