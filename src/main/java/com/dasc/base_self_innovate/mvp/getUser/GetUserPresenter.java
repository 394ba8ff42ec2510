/*
 * Looks up a user through /api/user/get and gives the view the answer's data parsed as
 * UserDetailResponse, which wraps the UserVo. A failure passes only the message, because the
 * view's failure method takes no answer.
 */
package com.dasc.base_self_innovate.mvp.getUser;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dasc.base_self_innovate.util.GsonUtil;

/**
 * One user by id.
 */
public class GetUserPresenter {
    private GetUserView view;

    public GetUserPresenter(GetUserView view) {
        this.view = view;
    }

    /**
     * userId is the asking user, toUserId the one looked up.
     */
    public void getUser(long userId, long toUserId) {
        // Both ids are posted as decimal text, and the caller supplies userId instead of this code
        // reading it from the cached login.
        NetWorkRequest.post("/api/user/get", NetWorkRequest.params("userId", userId, "toUserId", toUserId), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.getUserSuccess(GsonUtil.GsonToBean(result.getData().toString(), UserDetailResponse.class));
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.getUserFailed(message);
            }
        });
    }
}
