/*
 * Shows one circle post with its comments and lets the user comment on it or report its author.
 * Opening needs a circle id in the intent, and onCreate uses it to fetch the post. Only
 * getCircleDetailSuccess builds the comment list, its post header and the refresh delegate, so the
 * buttons and paging depend on that callback having run. Comment pages come back through
 * getCommentSuccess or getCommentFailed, which read isRefresh, isAddData and notData to decide
 * whether to replace, append or stop. Reports go through a dialog and a separate presenter with
 * its own callbacks.
 */
package com.tellerel.szywj.kdj_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.tellerel.szywj.kdj_model.CircleListRespone;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.mvp.add_comment.AddCommentPresenter;
import com.dasc.base_self_innovate.mvp.add_comment.AddCommentView;
import com.dasc.base_self_innovate.mvp.getCircleDetail.GetCircleDetailPresenter;
import com.dasc.base_self_innovate.mvp.getCircleDetail.GetCircleDetailView;
import com.dasc.base_self_innovate.mvp.getComment.GetCommentPresenter;
import com.dasc.base_self_innovate.mvp.getComment.GetCommentView;
import com.dasc.base_self_innovate.mvp.report.ReportPresenter;
import com.dasc.base_self_innovate.mvp.report.ReportView;
import com.dasc.base_self_innovate.util.LogUtil;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_adapter.KDJCommentAdapter;
import com.yy.chat.dialog.GG_ReportDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KDJCircleDetailActivity extends BaseActivity implements GetCommentView, GetCircleDetailView
        , BGARefreshLayout.BGARefreshLayoutDelegate,AddCommentView{

    /**
     * Holds -1 when the intent carried no id, which onCreate treats as an error.
     */
    private long circleId;
    /**
     * Null until the detail request succeeds; click handling checks it before using the post.
     */
    private CircleListRespone mCircleListRespone;
    @BindView(R.id.cd_refresh)
    BGARefreshLayout refresh;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    @BindView(R.id.chatLl)
    LinearLayout chatLl;
    @BindView(R.id.commentEt)
    EditText commentEt;
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.moreTv)
    TextView moreTv;
    @BindView(R.id.sendTv)
    TextView sendTv;
    /**
     * One-based page counter: refresh resets it to 1, load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private int size = 20;
    /**
     * isRefresh and isAddData record which request is in flight, so the shared success handler
     * knows whether to clear, append or replace; notData blocks further load-more after an empty
     * page.
     */
    private boolean isRefresh = false;
    private boolean isAddData = false;
    private boolean notData = false;
    private boolean isOne = true;
    private GetCommentPresenter mGetCommentPresenter;
    private KDJCommentAdapter adapter;
    private AddCommentPresenter mAddCommentPresenter;


    /**
     * The id travels as a long extra under the key that onCreate reads back.
     */
    public static void jump(Context context, long circeleId) {
        Intent intent = new Intent(context, KDJCircleDetailActivity.class);
        intent.putExtra("circleId", circeleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        // Panning keeps the focused comment box visible above the keyboard, and the keyboard stays
        // hidden when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_circle_detail);
        ButterKnife.bind(this);
        circleId = getIntent().getLongExtra("circleId", -1);
        // Without an id nothing can be fetched, so the screen closes; the return stops the detail
        // request from being sent.
        if (circleId == -1) {
            finish();
            showCustomToast("数据错误，请重试");
            return;
        }
        GetCircleDetailPresenter presenter = new GetCircleDetailPresenter(this);
        presenter.getCircleDetail(circleId);
    }

    private void initRefresh() {
        refresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refresh.setRefreshViewHolder(refreshViewHolder);
    }

    private void initView() {
        mGetCommentPresenter = new GetCommentPresenter(this);
        // The first page is requested with the fixed values 1 and 20, which match the initial page
        // and size fields.
        mGetCommentPresenter.getCommentList(1, 20, mCircleListRespone.getCircleVo().getId());
        mAddCommentPresenter = new AddCommentPresenter(this);
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KDJCommentAdapter(cRlv, this);
        // The RecyclerView gets the adapter's header-and-footer wrapper, which is what lets
        // initCircleDetail add the post as a header row.
        cRlv.setAdapter(adapter.getHeaderAndFooterAdapter());
        initCircleDetail();
    }

    private void initCircleDetail() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_dynamic, cRlv, false);
        CircleImageView faceCiv = view.findViewById(R.id.faceCiv);
        TextView nickTv = view.findViewById(R.id.nickTv);
        ImageView imgIv = view.findViewById(R.id.imgIv);
        TextView contentTv = view.findViewById(R.id.contentTv);
        TextView timeTv = view.findViewById(R.id.timeTv);
        Glide.with(this).load(mCircleListRespone.getUserVo().getFace()).into(faceCiv);
        // Only the first resource image is shown, and the list must hold at least one entry or
        // get(0) throws.
        Glide.with(this).load(mCircleListRespone.getCircleResourceVos().get(0).getUrl()).into(imgIv);
        nickTv.setText(mCircleListRespone.getUserVo().getNick());
        contentTv.setText(mCircleListRespone.getCircleVo().getContent());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat1.format(new Date(mCircleListRespone.getCircleVo().getCreateTime()));
        // Characters 5 to 9 of the yyyy-MM-dd HH:mm:ss text are the MM-dd part, so the header
        // shows only the month and day.
        timeTv.setText(date.substring(5, 10));

        faceCiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KDJUserDetailActivity.jump(KDJCircleDetailActivity.this, 2, mCircleListRespone.getUserVo());
            }
        });
        adapter.addHeaderView(view);
    }

    @OnClick({R.id.backTv, R.id.moreTv, R.id.sendTv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.moreTv:
                // Report and send are ignored until the post has loaded.
                if (mCircleListRespone == null)
                    return;
                reportCircle();
                break;
            case R.id.sendTv:
                if (mCircleListRespone == null)
                    return;
                if (commentEt.getText().toString().trim().equals("")) {
                    showCustomToast("不允许评论空白内容");
                    return;
                }
                mAddCommentPresenter.addComment(mCircleListRespone.getCircleVo().getId(),1,0L,mCircleListRespone.getUserVo().getUserId(),commentEt.getText().toString().trim());
                // The toast and the clearing of the box happen as soon as the request is issued,
                // before addCommentSuccess or addCommentFailed reports the outcome.
                showCustomToast("评论成功，待审核");
                commentEt.setText("");
                break;
        }
    }

    @Override
    public void onMessageShow(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void getCommentSuccess(List<CircleCommentsVo> respone) {
        // An empty page marks the end, and load-more stops until a pull-to-refresh resets notData.
        // An empty refresh leaves no comments.
        if (respone.size() <= 0) {
            notData = true;
            if (isRefresh) {
                adapter.clear();
            }
            isRefresh = false;
            isAddData = false;
            refresh.endLoadingMore();
            refresh.endRefreshing();
            return;
        }
        // On refresh the old rows are cleared first; then, because isAddData is false, setData
        // fills the list with the new first page.
        if (isRefresh) {
            isRefresh = false;
            adapter.clear();
            refresh.endRefreshing();
        }
        // Example: after page 1 arrives through setData, pulling up sets page to 2 and isAddData
        // to true, so those rows are appended with addMoreData.
        if (isAddData) {
            adapter.addMoreData(respone);
            isAddData = false;
            refresh.endLoadingMore();
        } else {
            adapter.setData(respone);
        }
    }

    @Override
    public void getCommentFailed(NetWordResult netWordResult, String msg) {
        // The same string resource is shown for every failure, whatever msg says.
        Toast.makeText(this, R.string.meiyougengduoshujule, Toast.LENGTH_SHORT).show();
        // A failed load-more's page is asked for again next time.
        if (isAddData) {
            page -= 1;
        }
        isRefresh = false;
        isAddData = false;
        refresh.endRefreshing();
        refresh.endLoadingMore();
        LogUtil.e(msg);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }



    @Override
    public void getCircleDetailSuccess(CircleListRespone respone) {
        // The response must be stored before initView runs, because initView and initCircleDetail
        // read the post, its author and its images from it.
        mCircleListRespone = respone;
        initView();
        initRefresh();
    }

    @Override
    public void getCircleDetailFailed(NetWordResult netWordResult, String msg) {
        LogUtil.e(msg);
        showCustomToast("获取信息失败");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh starts over from page 1 and clears notData, so load-more works again after the
        // list had run out.
        page = 1;
        isRefresh = true;
        notData = false;
        mGetCommentPresenter.getCommentList(1, size, mCircleListRespone.getCircleVo().getId());
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // After an empty page, load-more sends nothing until a refresh.
        if (notData)
            return false;
        isAddData = true;
        page += 1;
        mGetCommentPresenter.getCommentList(page, size, mCircleListRespone.getCircleVo().getId());
        // Both paths return false to the layout; getCommentSuccess and getCommentFailed end the
        // loading state themselves.
        return false;
    }

    @Override
    public void addCommentSuccess() {
        showCustomToast("评论成功，请等待系统审核");
    }

    @Override
    public void addCommentFailed(NetWordResult netWordResult, String msg) {
        showCustomToast(msg);
        LogUtil.e(msg);
    }

    private void reportCircle() {
        new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
            @Override
            public void report(SelectModel model) {
                ReportPresenter reportPresenter = new ReportPresenter(new ReportView() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onMessageShow(String msg) {
                    }

                    @Override
                    public void reportSuccess() {
                        showCustomToast("举报成功,请等待系统审核");
                    }

                    @Override
                    public void reportFail(NetWordResult netWordResult, String msg) {
                        showCustomToast("举报失败");
                        LogUtil.e(msg);
                    }
                });
                // The report targets the post author's user id and passes the dialog's selected
                // position and an empty string.
                reportPresenter.report(mCircleListRespone.getUserVo().getUserId(), model.getPos(), "");
            }
        }).show();
    }

}
