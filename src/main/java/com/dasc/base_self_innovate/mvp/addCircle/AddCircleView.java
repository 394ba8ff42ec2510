package com.dasc.base_self_innovate.mvp.addCircle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.mvp.BaseView;

public interface AddCircleView extends BaseView {
    void addCircleSuccess();

    /**
     * netWordResult is null when the backend could not be reached.
     */
    void addCircleFailed(NetWordResult netWordResult, String msg);
}
