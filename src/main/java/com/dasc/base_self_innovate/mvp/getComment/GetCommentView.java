package com.dasc.base_self_innovate.mvp.getComment;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.mvp.BaseView;
import com.dasc.base_self_innovate.model.CircleCommentsVo;

import java.util.List;

public interface GetCommentView extends BaseView {
    /**
     * One page of a post's comments; empty past the last page.
     */
    void getCommentSuccess(List<CircleCommentsVo> respone);

    /**
     * netWordResult is null when the backend could not be reached.
     */
    void getCommentFailed(NetWordResult netWordResult, String msg);
}
