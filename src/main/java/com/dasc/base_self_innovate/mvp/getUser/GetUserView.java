/*
 * Receives GetUserPresenter's results: the parsed user on success, only a message on failure.
 */
package com.dasc.base_self_innovate.mvp.getUser;

import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dasc.base_self_innovate.mvp.BaseView;

public interface GetUserView extends BaseView {
    void getUserSuccess(UserDetailResponse userDetailResponse);

    void getUserFailed(String errMsg);
}
