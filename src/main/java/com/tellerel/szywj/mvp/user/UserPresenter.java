package com.tellerel.szywj.mvp.user;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.util.AppUtil;
import com.dasc.base_self_innovate.util.GsonUtil;
import com.tellerel.szywj.kdj_model.UserVo;

/**
 * Users for matching and for the chat-room grid.
 */
public class UserPresenter {
    private static final int SIZE = 10;
    private UserView view;

    public UserPresenter(UserView view) {
        this.view = view;
    }

    /**
     * Users to match with, other than the logged-in one. The backend starts over past its last
     * page, so every page has users.
     */
    public void getMatchList(int page) {
        request("/api/user/match", page);
    }

    /**
     * The users whose chat rooms are open, a page of ten.
     */
    public void getChatroomList(int page) {
        request("/api/user/list", page);
    }

    private void request(String path, int page) {
        NetWorkRequest.post(path, NetWorkRequest.params("userId", AppUtil.getLoginResponse().getUserVo().getUserId(),
                "page", page, "size", SIZE, "sex", 0), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.getListSuccess(GsonUtil.GsonToList(result.getData().toString(), UserVo.class));
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.getListFailed(message);
            }
        });
    }
}
