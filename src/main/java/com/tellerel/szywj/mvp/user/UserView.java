/*
 * Receives UserPresenter's results: one parsed page of users, or the failure message.
 */
package com.tellerel.szywj.mvp.user;

import com.dasc.base_self_innovate.mvp.BaseView;
import com.tellerel.szywj.kdj_model.UserVo;

import java.util.List;

public interface UserView extends BaseView {
    void getListSuccess(List<UserVo> list);

    void getListFailed(String message);
}
