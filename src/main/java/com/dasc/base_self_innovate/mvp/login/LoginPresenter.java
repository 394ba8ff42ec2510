package com.dasc.base_self_innovate.mvp.login;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.model.ConfigResponse;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.util.AppUtil;
import com.dasc.base_self_innovate.util.GsonUtil;

/**
 * The app's start: loads the config, then logs in by this device's id. Both answers are kept
 * in AppUtil before the view hears of the login. The view sees onBegin and onFinish for each of
 * the two requests.
 */
public class LoginPresenter {
    private LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void login() {
        NetWorkRequest.post("/api/config", NetWorkRequest.params(), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                AppUtil.saveConfig(GsonUtil.GsonToBean(result.getData().toString(), ConfigResponse.class));
                loginByDevice();
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.loginFailed(message);
            }
        });
    }

    private void loginByDevice() {
        NetWorkRequest.post("/api/user/login", NetWorkRequest.params("deviceId", AppUtil.getDeviceId()), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                LoginResponse loginResponse = GsonUtil.GsonToBean(result.getData().toString(), LoginResponse.class);
                AppUtil.saveLoginResponse(loginResponse);
                view.loginSuccess(loginResponse);
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.loginFailed(message);
            }
        });
    }
}
