/*
 * Fetches one post from /api/circle/detail by its id. The view gets the answer's data parsed as a
 * single CircleListRespone, or on failure the backend's answer, null when none came, and the
 * message.
 */
package com.dasc.base_self_innovate.mvp.getCircleDetail;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.util.GsonUtil;
import com.tellerel.szywj.kdj_model.CircleListRespone;

/**
 * One post by its id, with its author and resources.
 */
public class GetCircleDetailPresenter {
    private GetCircleDetailView view;

    public GetCircleDetailPresenter(GetCircleDetailView view) {
        this.view = view;
    }

    public void getCircleDetail(long circleId) {
        NetWorkRequest.post("/api/circle/detail", NetWorkRequest.params("circleId", circleId), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // The data is turned back into JSON text and parsed as one object, not as a list
                // as the list presenter does.
                view.getCircleDetailSuccess(GsonUtil.GsonToBean(result.getData().toString(), CircleListRespone.class));
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.getCircleDetailFailed(result, message);
            }
        });
    }
}
