package com.dasc.base_self_innovate.mvp.getUserList;

import com.dasc.base_self_innovate.mvp.BaseView;
import com.tellerel.szywj.kdj_model.UserVo;

import java.util.List;

public interface GetUserListView extends BaseView {
    /**
     * One page of users; empty past the last page.
     */
    void GetUserListSuccess(List<UserVo> result);

    void GetUserListFailed(String errorMsg);
}
