/*
 * Completes a login request started by LoginActivity and dismisses the loading dialog first on
 * every path. On an accepted login it stores the account and the already-encrypted password, then
 * opens the main screen and closes the login screen. A rejection shows the server's error message;
 * an HTTP error or transport failure shows a generic communication-failure toast.
 */
package com.mirerio.cspublic;

import android.content.Intent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.mirerio.cspublic.bean.YLResult;
import com.mirerio.cspublic.session.Credentials;
import com.mirerio.cspublic.session.SessionStore;
import com.mirerio.cspublic.util.ToastUtils;

class LoginCallback implements Callback<YLResult> {

    final LoginActivity activity;
    /**
     * Kept only so they can be saved after the server accepts them; nothing is written on any
     * failure path.
     */
    private final String username;
    private final String password;

    LoginCallback(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResponse(Call<YLResult> call, Response<YLResult> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body().isSuccessful()) {
                // 登录成功才保存用户名和密码
                Credentials credentials = new Credentials(username, password);
                SessionStore.saveCredentials(activity, credentials);
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                ToastUtils.show(activity.getApplicationContext(), response.body().getErrorMessage());
            }
        } else {
            ToastUtils.show(activity.getApplicationContext(), "与服务器通信失败");
        }
    }

    @Override
    public void onFailure(Call<YLResult> call, Throwable t) {
        activity.loadingDialog.dismiss();
        t.printStackTrace();
        ToastUtils.show(activity.getApplicationContext(), "与服务器通信失败");
    }

}
