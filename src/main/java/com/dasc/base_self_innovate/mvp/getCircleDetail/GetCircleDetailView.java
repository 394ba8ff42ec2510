package com.dasc.base_self_innovate.mvp.getCircleDetail;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.mvp.BaseView;
import com.tellerel.szywj.kdj_model.CircleListRespone;

public interface GetCircleDetailView extends BaseView {
    void getCircleDetailSuccess(CircleListRespone respone);

    /**
     * netWordResult is null when the backend could not be reached.
     */
    void getCircleDetailFailed(NetWordResult netWordResult, String msg);
}
