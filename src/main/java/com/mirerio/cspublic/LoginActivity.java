/*
 * Collects an account and password and rejects either one when blank. It then encrypts the
 * password and sends a login request whose reply LoginCallback handles. The loading dialog is
 * shown before the request, and that callback dismisses it on every outcome.
 */
package com.mirerio.cspublic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import retrofit2.Call;

import com.mirerio.cspublic.api.ApiClient;
import com.mirerio.cspublic.bean.YLResult;
import com.mirerio.cspublic.crypto.PasswordEncryptor;
import com.mirerio.cspublic.util.LoadingDialog;
import com.mirerio.cspublic.util.ToastUtils;

/**
 * 登录Activity
 */
public class LoginActivity extends BaseActivity {

    /**
     * 加载框
     */
    LoadingDialog loadingDialog;
    /**
     * 账号输入框
     */
    EditText accountInput;
    /**
     * 密码输入框
     */
    EditText passwordInput;
    /**
     * 登录按钮
     */
    Button submitButton;

    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        // Hiding the button keeps its space in the layout. Removing the listener drops
        // BaseActivity's close-on-click handler, so the login screen cannot be closed from the
        // header.
        getHeader().getLeftButton().setVisibility(View.INVISIBLE);
        getHeader().getLeftButton().setOnClickListener(null);
        accountInput = findViewById(R.id.login_account);
        passwordInput = findViewById(R.id.login_password);
        submitButton = findViewById(R.id.login_submit);
        submitButton.setOnClickListener(new LoginClickListener(this));
    }

    // package private
    final void attemptLogin() {
        // Input is trimmed first, so a value of only spaces counts as empty and shows the prompt
        // toast without sending any request.
        String account = accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(getApplicationContext(), R.string.hint_account);
            return;
        }
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getApplicationContext(), R.string.hint_password);
            return;
        }
        loadingDialog.show();
        String encryptPwd = PasswordEncryptor.encrypt(password);
        Call<YLResult> login = ApiClient.getService().login(account, encryptPwd);
        // The callback receives the encrypted form, not the typed password, so the encrypted form
        // is what gets stored after a successful login.
        login.enqueue(new LoginCallback(this, account, encryptPwd));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getHeader().setTitle("登录");
        initViews();
    }

}
