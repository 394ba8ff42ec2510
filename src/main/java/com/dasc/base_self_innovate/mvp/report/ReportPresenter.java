package com.dasc.base_self_innovate.mvp.report;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.util.AppUtil;

/**
 * Reports a user on behalf of the logged-in user.
 */
public class ReportPresenter {
    private ReportView view;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }

    /**
     * type is the position of the reason picked; content the text that goes with it.
     */
    public void report(long toUserId, int type, String content) {
        NetWorkRequest.post("/api/report", NetWorkRequest.params("userId", AppUtil.getLoginResponse().getUserVo().getUserId(),
                "toUserId", toUserId, "type", type, "content", content), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.reportSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.reportFail(result, message);
            }
        });
    }
}
