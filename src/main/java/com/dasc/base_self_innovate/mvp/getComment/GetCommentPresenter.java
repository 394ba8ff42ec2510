/*
 * Fetches one page of a post's comments from /api/comment/list. The view gets the data parsed as
 * CircleCommentsVo items, each with its writer, or on failure the backend's answer and the
 * message.
 */
package com.dasc.base_self_innovate.mvp.getComment;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.dasc.base_self_innovate.util.GsonUtil;

/**
 * Pages of one post's comments, newest first.
 */
public class GetCommentPresenter {
    private GetCommentView view;

    public GetCommentPresenter(GetCommentView view) {
        this.view = view;
    }

    public void getCommentList(int page, int size, long circleId) {
        // page, size and circleId are sent as decimal-text form fields.
        NetWorkRequest.post("/api/comment/list", NetWorkRequest.params("page", page, "size", size, "circleId", circleId), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // The data must be a JSON array; its text is parsed into the list.
                view.getCommentSuccess(GsonUtil.GsonToList(result.getData().toString(), CircleCommentsVo.class));
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.getCommentFailed(result, message);
            }
        });
    }
}
