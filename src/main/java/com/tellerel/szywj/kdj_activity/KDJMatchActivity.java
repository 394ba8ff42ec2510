/*
 * Runs a timed matching screen. It shows the current user's avatar with a wave animation, then
 * after a two-second delay asks UserPresenter for the match list at the current page. The
 * presenter answers through the UserView callbacks. A non-empty page shows its first user and
 * reveals the result card plus the rematch and chat buttons; an empty page or an error shows a
 * failure title with only rematch. Rematch hides the results and repeats the same
 * animation-and-delay sequence, and chat opens the detail screen for the shown user.
 */
package com.tellerel.szywj.kdj_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;
import com.tellerel.szywj.kdj_model.UserVo;
import com.tellerel.szywj.kdj_utils.KDJUserTool;
import com.tellerel.szywj.kdj_view.WaveView;
import com.tellerel.szywj.mvp.user.UserPresenter;
import com.tellerel.szywj.mvp.user.UserView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class KDJMatchActivity extends KDJBaseActivity implements UserView {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.faceIv)
    ImageView faceIv;
    @BindView(R.id.faceCv)
    CardView faceCv;
    @BindView(R.id.rematchTv)
    TextView rematchTv;
    @BindView(R.id.chatTv)
    TextView chatTv;
    @BindView(R.id.waveV)
    WaveView waveV;
    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;
    private UserPresenter presenter;
    private UserVo userVo;
    /**
     * Starts at 1 and advances only in getListSuccess. After a failure, rematch asks for the same
     * page again; after an empty page, page 1.
     */
    private int page = 1;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, KDJMatchActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_match);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("匹配中");
        Glide.with(this).load(KDJUserTool.getUser().getFace()).into(faceCiv);
        // stop() is posted at 2000 ms, the same delay as the request below, so the wave ends as
        // the request is sent.
        waveV.setDuration(4000);
        waveV.setStyle(Paint.Style.FILL);
        waveV.setColor(ContextCompat.getColor(this, R.color.col));
        waveV.setInterpolator(new LinearOutSlowInInterpolator());
        waveV.start();
        waveV.postDelayed(new Runnable() {
            @Override
            public void run() {
                waveV.stop();
            }
        }, 2000);
        // The presenter is created before the delayed request is posted, so it exists when that
        // request runs.
        presenter = new UserPresenter(this);
        // initView runs on the main thread, so new Handler() binds to the main looper and the
        // delayed request starts on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getMatchList(page);
            }
        }, 2000);
    }

    @OnClick({R.id.backTv, R.id.rematchTv, R.id.chatTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.rematchTv:
                titleTv.setText("匹配中");
                // Results are hidden before the new request is sent. userVo keeps the previous
                // match until getListSuccess replaces it.
                faceCv.setVisibility(View.GONE);
                rematchTv.setVisibility(View.GONE);
                chatTv.setVisibility(View.GONE);
                waveV.start();
                waveV.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        waveV.stop();
                    }
                }, 2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getMatchList(page);
                    }
                }, 2000);
                break;
            case R.id.chatTv:
                // chatTv is made visible only in getListSuccess, right after userVo is set.
                KDJUserDetailActivity.jump(this, 2, userVo);
                break;
        }
    }


    @Override
    public void getListSuccess(List<UserVo> userlist) {
        // Only the first user of a page is shown. For example, a page of 5 users shows
        // userlist.get(0), and the next rematch asks for the following page.
        if (userlist.isEmpty()) {
            page = 1;
            getListFailed("暂无匹配用户");
            return;
        }
        page++;
        titleTv.setText("匹配完成");
        userVo = userlist.get(0);
        faceCv.setVisibility(View.VISIBLE);
        rematchTv.setVisibility(View.VISIBLE);
        chatTv.setVisibility(View.VISIBLE);
        Glide.with(this).load(userVo.getFace()).into(faceIv);
    }

    /**
     * On failure the result views stay hidden and rematch is offered to try again.
     */
    @Override
    public void getListFailed(String msg) {
        showCustomToast(msg);
        titleTv.setText("匹配失败");
        rematchTv.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter's lifecycle hooks are empty, so no progress or messages are shown from them.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onMessageShow(String msg) {

    }

    @Override
    public void onFinish() {

    }
}
