/*
 * Shows video entries in a paged list. Each row gets the entry's title and a center-cropped cover
 * image loaded by Glide. Implementing LoadMoreModule gives the adapter the library's load-more
 * support. The list passed in may be null, as the video fragment does, and is later filled through
 * setList or addData.
 */
package com.tellerel.szywj.kdj_adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.tellerel.szywj.R;

import java.util.List;

public class BB_VideoAdapter extends BaseQuickAdapter<VideoListResponse, BaseViewHolder> implements LoadMoreModule {

    public BB_VideoAdapter(List<VideoListResponse> data){
        super(R.layout.bb_recyclerview_video_item,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoListResponse videoListResponse) {
        baseViewHolder.setText(R.id.title,videoListResponse.getVideoVo().getTitle());
        // Uses the application context, so the image request is not tied to any screen's
        // lifecycle.
        Glide.with(BaseApplication.getINSTANCE()).load(videoListResponse.getVideoVo().getImageUrl()).centerCrop().into((ImageView) baseViewHolder.getView(R.id.videoImg));
    }
}
