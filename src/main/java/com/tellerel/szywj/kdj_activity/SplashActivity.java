/*
 * Starts a backend login as soon as the screen is created, with no layout of its own. Success
 * moves on to the login screen, and failure shows a toast and stays here.
 */
package com.tellerel.szywj.kdj_activity;

import android.os.Bundle;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.mvp.login.LoginPresenter;
import com.dasc.base_self_innovate.mvp.login.LoginView;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;

/**
 * The launcher: loads the config and logs in to the backend, then hands on to the login screen.
 */
public class SplashActivity extends KDJBaseActivity implements LoginView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LoginPresenter(this).login();
    }

    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        KDJLoginActivity.jump(this);
        // Finishing keeps the splash out of the back stack.
        finish();
    }

    @Override
    public void loginFailed(String msg) {
        // No retry follows, so the screen stays until the user leaves it.
        showCustomToast(msg);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {

    }
}
