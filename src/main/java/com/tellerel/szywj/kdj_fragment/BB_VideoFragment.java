/*
 * Shows a two-column grid of videos fetched page by page through GetVideoPresenter, with
 * pull-to-refresh and load-more from a BGARefreshLayout. On creation the fragment binds its views,
 * sends the first request, sets up the refresh delegate and builds the grid. Results come back to
 * getVideoSuccess or getVideoFailed. Three flags carry state between requests: isRefresh marks a
 * pull-down, isAddData a load-more in flight, and notData an empty page. Tapping a cell opens the
 * player with that video's title, video address and cover address.
 */
package com.tellerel.szywj.kdj_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.dasc.base_self_innovate.mvp.getVideo.GetVideoPresenter;
import com.dasc.base_self_innovate.mvp.getVideo.GetVideoView;
import com.dasc.base_self_innovate.util.LogUtil;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_activity.BB_PlayVideoActivity;
import com.tellerel.szywj.kdj_adapter.BB_VideoAdapter;
import com.tellerel.szywj.video.BB_RecyclerViewItemDecoration;

import java.util.List;
import java.util.Random;

public class BB_VideoFragment extends Fragment implements GetVideoView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.videoRCV)
    RecyclerView videoRCV;
    @BindView(R.id.fv_refresh)
    BGARefreshLayout refresh;

    private BB_VideoAdapter videoAdapter;
    private GetVideoPresenter mGetVideoPresenter;

    /**
     * nextInt(10) gives 0 to 9, so the starting page is 1 to 10; each refresh draws again.
     */
    private int page = new Random().nextInt(10) + 1;
    private int size = 20;
    private boolean isRefresh = false;
    private boolean isAddData = false;
    /**
     * Set once an empty page arrives. Until a refresh clears it, load-more requests are refused.
     */
    private boolean notData = false;
    private boolean isOne = true;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.bb_fragment_video, container, false);
        ButterKnife.bind(this, view);
        init();
        initRefresh();
        initVideoRCV();

        return view;
    }

    private void initRefresh() {
        refresh.setDelegate(this);
        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        refresh.setRefreshViewHolder(normalRefreshViewHolder);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        mGetVideoPresenter = new GetVideoPresenter(this);
        mGetVideoPresenter.getVideo(size, page);

    }

    private void initVideoRCV() {
        // Starts with no data, and the first reply fills it through setList.
        videoAdapter = new BB_VideoAdapter(null);
        videoRCV.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        videoRCV.setAdapter(videoAdapter);
        videoRCV.addItemDecoration(new BB_RecyclerViewItemDecoration(10, 10));

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(),BB_PlayVideoActivity.class);
                // Reads from the adapter's current list at the tapped position, so the extras
                // match what the cell shows.
                intent.putExtra("videoTitle",videoAdapter.getData().get(position).getVideoVo().getTitle());
                intent.putExtra("videoUrl", videoAdapter.getData().get(position).getVideoVo().getVideoUrl());
                intent.putExtra("imgUrl", videoAdapter.getData().get(position).getVideoVo().getImageUrl());
                startActivity(intent);
            }
        });

    }


    @Override
    public void getVideoSuccess(List<VideoListResponse> videoListResponses) {
        // An empty page ends both spinners and clears the pending flags. While notData stays set,
        // load-more gestures only show the toast, until a pull-down refresh clears it.
        if (videoListResponses.size() == 0) {
            Toast.makeText(getActivity(), R.string.meiyougengduoshujule, Toast.LENGTH_SHORT).show();
            notData = true;
            isAddData = false;
            isRefresh = false;
            refresh.endRefreshing();
            refresh.endLoadingMore();
            return;
        }
        //刷新状态处理
        if (isRefresh) {
            isRefresh = false;
            refresh.endRefreshing();
        }
        //添加数据
        if (isAddData) {
            // Appends after the rows already shown, and only this branch ends the load-more
            // spinner.
            videoAdapter.addData(videoListResponses);
            isAddData = false;
            refresh.endLoadingMore();
        } else {
            // A first load or a refresh replaces the whole list.
            videoAdapter.setList(videoListResponses);
        }

    }

    @Override
    public void getVideoFailed(String msg) {
        // Clearing the flag lets the next load-more gesture send a new request, for the page that
        // failed.
        if (isAddData) {
            // Undoes the increment from onBGARefreshLayoutBeginLoadingMore. With page at 4,
            // load-more asks for 5; a failure puts page back to 4, and the next gesture asks for 5
            // again.
            page -= 1;
        }
        isAddData = false;
        refresh.endRefreshing();
        refresh.endLoadingMore();
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        LogUtil.e(msg);
    }

    @Override
    public void onMessageShow(String msg) {

    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh jumps to a new random page from 1 to 10 rather than to page 1, and clears
        // notData so load-more works again.
        page = new Random().nextInt(10) + 1;
        isRefresh = true;
        notData = false;
        mGetVideoPresenter.getVideo(size, page);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refuses a second load-more while one is pending, so the page number advances once per
        // request.
        if (isAddData) {
            return false;
        }
        if (notData) {
            Toast.makeText(getActivity(), R.string.meiyougengduoshujule, Toast.LENGTH_SHORT).show();
            return false;
        }

        isAddData = true;

        page += 1;

        mGetVideoPresenter.getVideo(size, page);

        // Every path returns false. The request sent above is ended later by endLoadingMore in the
        // success or failure callback.
        return false;
    }
}
