/*
 * Handles the reply to a background login made with stored credentials. When the server answers
 * but rejects them, it clears the stored credentials and swaps the main screen for the login
 * screen. Transport failures are only printed, so the main screen stays open.
 */
package com.mirerio.cspublic;

import android.content.Intent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.mirerio.cspublic.bean.YLResult;
import com.mirerio.cspublic.session.SessionStore;

class AutoLoginCallback implements Callback<YLResult> {

    final MainActivity activity;

    AutoLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<YLResult> call, Response<YLResult> response) {
        if (response.isSuccessful()) {
            // Only an HTTP success whose body reports failure counts as an expired login; HTTP
            // error codes are ignored here.
            if (!response.body().isSuccessful()) {
                // 自动登录失效了
                SessionStore.clearCredentials(activity);
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(Call<YLResult> call, Throwable t) {
        t.printStackTrace();
    }

}
