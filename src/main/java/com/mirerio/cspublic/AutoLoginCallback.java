package com.mirerio.cspublic;

import android.content.Intent;

import c.ax;
import c.h;
import c.k;

import com.mirerio.cspublic.bean.YLResult;
import com.mirerio.cspublic.session.SessionStore;

class AutoLoginCallback implements k<YLResult> {

    final MainActivity activity;

    AutoLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h<YLResult> call, ax<YLResult> response) {
        if (response.a()) {
            if (!response.b().isSuccessful()) {
                // 自动登录失效了
                SessionStore.clearCredentials(activity);
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void a(h<YLResult> call, Throwable t) {
        t.printStackTrace();
    }

}
