/*
 * Receives LoginPresenter's results: the saved login answer on success, or a message.
 */
package com.dasc.base_self_innovate.mvp.login;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.mvp.BaseView;

public interface LoginView extends BaseView {
    void loginSuccess(LoginResponse loginResponse);

    void loginFailed(String msg);
}
