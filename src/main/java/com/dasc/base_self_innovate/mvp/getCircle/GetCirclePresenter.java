/*
 * Asks /api/circle/list for one page of posts. The view gets that page parsed from the answer's
 * data as CircleListRespone items, or on failure the backend's answer and the message.
 */
package com.dasc.base_self_innovate.mvp.getCircle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.util.GsonUtil;
import com.tellerel.szywj.kdj_model.CircleListRespone;

/**
 * Pages of posts, newest first.
 */
public class GetCirclePresenter {
    private GetCircleView view;

    public GetCirclePresenter(GetCircleView view) {
        this.view = view;
    }

    /**
     * page counts from 1; type and circleType pick the kind of list.
     */
    public void getCircleV1List(int page, int size, int type, int circleType) {
        // All four numbers are sent as decimal text, and page and size pass through without any
        // check.
        NetWorkRequest.post("/api/circle/list", NetWorkRequest.params("page", page, "size", size, "type", type, "circleType", circleType), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // On success the data must be present: its JSON text is parsed again, here into a
                // list.
                view.getCircleV1Success(GsonUtil.GsonToList(result.getData().toString(), CircleListRespone.class));
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.getCircleV1Failed(result, message);
            }
        });
    }
}
