package com.dasc.base_self_innovate.mvp.add_comment;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.mvp.BaseView;

public interface AddCommentView extends BaseView {
    void addCommentSuccess();

    /**
     * netWordResult is null when the backend could not be reached.
     */
    void addCommentFailed(NetWordResult netWordResult, String msg);
}
