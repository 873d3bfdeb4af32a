/*
 * A ProgressDialog whose message is set to the loading text in the constructor.
 */
package com.mirerio.cspublic.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载框
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage("加载中...");
    }

}
