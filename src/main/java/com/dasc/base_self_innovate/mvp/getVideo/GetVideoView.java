package com.dasc.base_self_innovate.mvp.getVideo;

import com.dasc.base_self_innovate.model.VideoListResponse;
import com.dasc.base_self_innovate.mvp.BaseView;

import java.util.List;

public interface GetVideoView extends BaseView {
    /**
     * One page of videos; empty past the last page.
     */
    void getVideoSuccess(List<VideoListResponse> videoListResponses);

    void getVideoFailed(String msg);
}
