/*
 * Sends a comment by the logged-in user to /api/comment/add and reports success or failure to its
 * view. On failure the view gets the backend's answer, null when none came, and the message;
 * NetWorkRequest calls onBegin and onFinish.
 */
package com.dasc.base_self_innovate.mvp.add_comment;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.util.AppUtil;

/**
 * Adds a comment by the logged-in user to a post.
 */
public class AddCommentPresenter {
    private AddCommentView view;

    public AddCommentPresenter(AddCommentView view) {
        this.view = view;
    }

    /**
     * parentId is the comment answered, 0 for none; toUserId the post's author.
     */
    public void addComment(long circleId, int type, long parentId, long toUserId, String content) {
        // Every argument is sent through String.valueOf, so parentId 0 goes as "0". The user id is
        // read from the cached login, which must exist.
        NetWorkRequest.post("/api/comment/add", NetWorkRequest.params("userId", AppUtil.getLoginResponse().getUserVo().getUserId(),
                "circleId", circleId, "type", type, "parentId", parentId, "toUserId", toUserId, "content", content), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.addCommentSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.addCommentFailed(result, message);
            }
        });
    }
}
