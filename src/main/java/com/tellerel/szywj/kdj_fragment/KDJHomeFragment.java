/*
 * Shows the home feed: a header of six category tiles, a match link and a banner image above a
 * two-column staggered grid of circle posts, fetched page by page through GetCirclePresenter. The
 * presenter answers through getCircleV1Success or getCircleV1Failed. The flags isRefresh and
 * isAddData are set just before a request and tell those callbacks whether to replace or append
 * and which spinner of the BGARefreshLayout to stop. Paging starts at a random page from 1 to 10,
 * so each fresh start and each pull-to-refresh opens at a different point of the list.
 */
package com.tellerel.szywj.kdj_fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.tellerel.szywj.kdj_model.CircleListRespone;
import com.dasc.base_self_innovate.mvp.getCircle.GetCirclePresenter;
import com.dasc.base_self_innovate.mvp.getCircle.GetCircleView;
import com.dasc.base_self_innovate.util.AppUtil;
import com.dasc.base_self_innovate.util.LogUtil;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_activity.KDJCircleDetailActivity;
import com.tellerel.szywj.kdj_activity.KDJIssueActivity;
import com.tellerel.szywj.kdj_activity.KDJOutsideMacthActivity;
import com.tellerel.szywj.kdj_activity.KDJUserDetailActivity;
import com.tellerel.szywj.kdj_activity.KDJUserListActivity;
import com.tellerel.szywj.kdj_adapter.KDJHomeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

public class KDJHomeFragment extends Fragment implements View.OnClickListener, GetCircleView, BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;
    @BindView(R.id.home_refresh)
    BGARefreshLayout refresh;
    @BindView(R.id.publicTv)
    TextView publicTv;
    @BindView(R.id.hRlv)
    RecyclerView hRlv;
    @BindView(R.id.fl_parent)
    FrameLayout fl_parent;
    Unbinder unbinder;
    private GetCirclePresenter presenter;
    private KDJHomeAdapter adapter;
    /**
     * Next page to request, drawn from 1 to 10 inclusive: nextInt(10) gives 0..9, plus 1. The
     * first load and each load-more add one after sending.
     */
    private int page = new Random().nextInt(10) + 1;
    private int size = 20;
    private int sex = 0;
    private int circleType = 1;
    /**
     * Set by a pull-to-refresh so the next success ends the refresh spinner.
     */
    private boolean isRefresh = false;
    /**
     * Set by load-more so the next success appends instead of replacing, and a failure steps page
     * back.
     */
    private boolean isAddData = false;
    /**
     * Set when an empty page arrives. While true, load-more is refused; a refresh clears it.
     */
    private boolean notData = false;
    private boolean isOne = true;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user's own avatar on every resume, so it follows whatever the login response
        // holds when the screen comes back to the front.
        Glide.with(this).load(AppUtil.getLoginResponse().getUserVo().getFace()).into(faceCiv);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run first: it creates the adapter that initHomeView adds its header to,
        // and it sends the first request.
        initView();
        initHomeView();
        initRefresh();
        return view;
    }

    private void initRefresh() {
        refresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        //设置刷新控件样式
        refresh.setRefreshViewHolder(refreshViewHolder);
    }

    private void initHomeView() {
        // Inflated against hRlv with attachToRoot false, so it gets the list's layout params but
        // is attached only as the adapter's header.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_top, hRlv, false);
        ImageView topIv = view.findViewById(R.id.topIv);
        RelativeLayout homeRl1 = view.findViewById(R.id.home1Rl), homeRl2 = view.findViewById(R.id.home2Rl), homeRl3 = view.findViewById(R.id.home3Rl),
                homeRl4 = view.findViewById(R.id.home4Rl), homeRl5 = view.findViewById(R.id.home5Rl), homeRl6 = view.findViewById(R.id.home6Rl);
        TextView matchTv = view.findViewById(R.id.matchTv);
        Glide.with(getActivity()).load(AppUtil.config().getInitDataVo().getStaticUrl() + "upload/100-92/15898787792785691.png").into(topIv);
        homeRl1.setOnClickListener(this);
        homeRl2.setOnClickListener(this);
        homeRl3.setOnClickListener(this);
        homeRl4.setOnClickListener(this);
        homeRl5.setOnClickListener(this);
        homeRl6.setOnClickListener(this);
        matchTv.setOnClickListener(this);
        // The header goes into the header-and-footer wrapper that hRlv already uses, so it sits
        // above the first post.
        adapter.addHeaderView(view);
    }

    private void initView() {
        presenter = new GetCirclePresenter(this);
        hRlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new KDJHomeAdapter(hRlv, getActivity());
        hRlv.setAdapter(adapter.getHeaderAndFooterAdapter());
        initData();
        adapter.setOnRVItemClickListener(this);
    }

    private void initData() {
        // First load: both flags are false, so the answer replaces the list; with page 4 drawn,
        // page 4 is asked for and page becomes 5 for the first load-more.
        presenter.getCircleV1List(page, size, 1, circleType);
        page++;
    }

    @OnClick({R.id.faceCiv, R.id.publicTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.faceCiv://头像
                Intent intent = new Intent(getActivity(), KDJUserDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("userVo", AppUtil.getLoginResponse().getUserVo());
                // Request code 111 is matched in onActivityResult, where RESULT_OK closes the host
                // activity.
                startActivityForResult(intent, 111);
                break;
            case R.id.publicTv://发布
                KDJIssueActivity.jump(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home1Rl:
                // Each of the six tiles opens the same user list, told apart only by the number 1
                // to 6 passed along.
                KDJUserListActivity.jump(getActivity(), 1);
                break;
            case R.id.home2Rl:
                KDJUserListActivity.jump(getActivity(), 2);
                break;
            case R.id.home3Rl:
                KDJUserListActivity.jump(getActivity(), 3);
                break;
            case R.id.home4Rl:
                KDJUserListActivity.jump(getActivity(), 4);
                break;
            case R.id.home5Rl:
                KDJUserListActivity.jump(getActivity(), 5);
                break;
            case R.id.home6Rl:
                KDJUserListActivity.jump(getActivity(), 6);
                break;
            case R.id.matchTv:
                KDJOutsideMacthActivity.jump(getActivity());
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes straight into the adapter's data list to find the circle id opened in
        // the detail screen.
        KDJCircleDetailActivity.jump(getActivity(), adapter.getData().get(position).getCircleVo().getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    /**
     * The presenter's progress and message callbacks do nothing here; the refresh layout's own
     * spinners are the only loading signal.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String message) {

    }

    @Override
    public void getCircleV1Success(List<CircleListRespone> circleListResponeList) {
        // An empty page ends the list: whichever request asked, both spinners stop, both flags
        // reset and notData blocks load-more until the next refresh. The list already shown is
        // left as it is, even after a refresh.
        if (circleListResponeList.isEmpty()) {
            Toast.makeText(getActivity(), R.string.meiyougengduoshujule, Toast.LENGTH_SHORT).show();
            notData = true;
            isAddData = false;
            isRefresh = false;
            refresh.endRefreshing();
            refresh.endLoadingMore();
            return;
        }
        // After a successful refresh page is drawn again, so the next load-more asks for a new
        // random page from 1 to 10, not the one after the refreshed page.
        if (isRefresh) {
            isRefresh = false;
            refresh.endRefreshing();
            page = new Random().nextInt(10) + 1;
        }
        if (isAddData) {
            adapter.addMoreData(circleListResponeList);
            isAddData = false;
            refresh.endLoadingMore();
        } else {
            // The initial load and a refresh both land here and replace the whole list.
            adapter.setData(circleListResponeList);
        }
    }

    @Override
    public void getCircleV1Failed(NetWordResult netWordResult, String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // Both spinners are ended, since the failed request may have been either kind. A failed
        // load-more's page is asked for again next time.
        if (isAddData) {
            page--;
        }
        isAddData = false;
        isRefresh = false;
        refresh.endRefreshing();
        refresh.endLoadingMore();
        LogUtil.e(message);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at a random page and sends it without advancing page; clearing
        // notData lets load-more work again after an empty page was reached.
        page = new Random().nextInt(10) + 1;
        isRefresh = true;
        notData = false;

        presenter.getCircleV1List(page, size, 1, circleType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to enter its loading-more state, so there is no
        // spinner to end.
        if (notData) {
            Toast.makeText(getActivity(), R.string.meiyougengduoshujule, Toast.LENGTH_SHORT).show();
            return false;
        }
        isAddData = true;
        // Requests the current page, then advances: with page 5, page 5 is fetched and page
        // becomes 6; a failure brings it back to 5.
        presenter.getCircleV1List(page, size, 1, circleType);
        page++;
        return true;
    }

}
