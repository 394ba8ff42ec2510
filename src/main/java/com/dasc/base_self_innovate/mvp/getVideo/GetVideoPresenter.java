/*
 * Fetches one page of videos from /api/video/list. The view gets the data parsed as
 * VideoListResponse entries, each wrapping a VideoVo, or on failure only the message.
 */
package com.dasc.base_self_innovate.mvp.getVideo;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.dasc.base_self_innovate.util.GsonUtil;

/**
 * Pages of videos.
 */
public class GetVideoPresenter {
    private GetVideoView view;

    public GetVideoPresenter(GetVideoView view) {
        this.view = view;
    }

    /**
     * The parameters come in the order size then page, the reverse of GetCirclePresenter and
     * GetCommentPresenter, which take page first.
     */
    public void getVideo(int size, int page) {
        NetWorkRequest.post("/api/video/list", NetWorkRequest.params("size", size, "page", page), view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.getVideoSuccess(GsonUtil.GsonToList(result.getData().toString(), VideoListResponse.class));
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.getVideoFailed(message);
            }
        });
    }
}
