package com.dasc.base_self_innovate.mvp.report;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.mvp.BaseView;

public interface ReportView extends BaseView {
    void reportSuccess();

    /**
     * netWordResult is null when the backend could not be reached.
     */
    void reportFail(NetWordResult netWordResult, String msg);
}
