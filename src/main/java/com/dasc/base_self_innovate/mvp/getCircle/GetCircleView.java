package com.dasc.base_self_innovate.mvp.getCircle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.mvp.BaseView;
import com.tellerel.szywj.kdj_model.CircleListRespone;

import java.util.List;

public interface GetCircleView extends BaseView {
    /**
     * One page of posts; empty past the last page.
     */
    void getCircleV1Success(List<CircleListRespone> circleListResponeList);

    /**
     * netWordResult is null when the backend could not be reached.
     */
    void getCircleV1Failed(NetWordResult netWordResult, String message);
}
