/*
 * Publishes a post to /api/circle/add as the logged-in user and reports to its view either
 * success, with no data, or failure, with the backend's answer and a message. NetWorkRequest calls
 * the view's onBegin and onFinish around the request.
 */
package com.dasc.base_self_innovate.mvp.addCircle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.util.AppUtil;

/**
 * Publishes a post by the logged-in user.
 */
public class AddCirclePresenter {
    private AddCircleView view;

    public AddCirclePresenter(AddCircleView view) {
        this.view = view;
    }

    /**
     * resources is a JSON list of AddCircleResourceVo; resourceType 1 is images.
     */
    public void addCircle(String content, byte resourceType, String resources) {
        // The user id comes from the cached login, so a login must have been saved first;
        // resourceType is sent as decimal text, so 1 goes as "1".
        NetWorkRequest.post("/api/circle/add", NetWorkRequest.params("userId", AppUtil.getLoginResponse().getUserVo().getUserId(),
                "content", content, "resourceType", resourceType, "resources", resources), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.addCircleSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.addCircleFailed(result, message);
            }
        });
    }
}
