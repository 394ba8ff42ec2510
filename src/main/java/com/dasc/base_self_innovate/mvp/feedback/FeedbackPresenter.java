/*
 * Sends the logged-in user's feedback text and phone to /api/feedback. Success calls onFeedBakc; a
 * failure, whether the backend was unreachable or answered another code, shows its message through
 * onMessageShow.
 */
package com.dasc.base_self_innovate.mvp.feedback;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.util.AppUtil;

/**
 * Sends the logged-in user's feedback with a contact phone.
 */
public class FeedbackPresenter {
    private FeedbackView view;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
    }

    public void feedBack(String phone, String content) {
        // The user id is read from the cached login, so a saved login is needed.
        NetWorkRequest.post("/api/feedback", NetWorkRequest.params("userId", AppUtil.getLoginResponse().getUserVo().getUserId(),
                "phone", phone, "content", content), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.onFeedBakc();
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                // The backend's answer is dropped here; only the message reaches the view.
                view.onMessageShow(message);
            }
        });
    }
}
