/*
 * Fetches one page of users from /api/user/list, filtered by sex. The view gets the data parsed as
 * UserVo items, or on failure only the message.
 */
package com.dasc.base_self_innovate.mvp.getUserList;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.util.GsonUtil;
import com.tellerel.szywj.kdj_model.UserVo;

/**
 * Pages of users, of one sex or all.
 */
public class GetUserListPresenter {
    private GetUserListView view;

    public GetUserListPresenter(GetUserListView view) {
        this.view = view;
    }

    /**
     * userId is the asking user; sex 1 male, 2 female, 0 all; page counts from 1.
     */
    public void getUserList(long userId, int size, int sex, int page) {
        // The caller passes the asking user's id, and it is sent with size, sex and page as
        // decimal text.
        NetWorkRequest.post("/api/user/list", NetWorkRequest.params("userId", userId, "size", size, "sex", sex, "page", page), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // The data must be a JSON array of users; its text is parsed into the list.
                view.GetUserListSuccess(GsonUtil.GsonToList(result.getData().toString(), UserVo.class));
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.GetUserListFailed(message);
            }
        });
    }
}
