/*
 * Shows one user's profile, handed in through the launching Intent, and offers four actions on it.
 * jump packs a UserVo into the Intent. onCreate inflates the layout, binds the views, reads that
 * UserVo back and calls initView, which sets up the label list and then calls loadData to fill
 * every view from the same object. Clicks on the four bound controls all arrive at onViewClicked,
 * which closes the screen, opens a report dialog, routes to a chat screen or opens a comment
 * prompt. The userVo field has to be set before initView runs, because loadData and the click
 * handlers read it directly.
 */
package com.tellerel.szywj.kdj_activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.SelectModel;
import com.tellerel.szywj.kdj_model.UserVo;
import com.dasc.base_self_innovate.mvp.report.ReportPresenter;
import com.dasc.base_self_innovate.mvp.report.ReportView;
import com.dasc.base_self_innovate.util.AppUtil;
import com.dasc.base_self_innovate.util.ScreenUtil;
import com.dasc.base_self_innovate.util.StringUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_adapter.KDJLabelAdapter;
import com.tellerel.szywj.kdj_view.SpacesItemDecoration;
import com.yy.chat.dialog.GG_ReportDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KDJUserDetailActivity extends BaseActivity {
    @BindView(R.id.faceBgIv)
    ImageView faceBgIv;
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.moreTv)
    TextView moreTv;
    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;

    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.sexBgLl)
    LinearLayout sexBgLl;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.uRlv)
    RecyclerView uRlv;
    @BindView(R.id.chatTv)
    TextView chatTv;
    @BindView(R.id.chatRl)
    RelativeLayout chatRl;
    @BindView(R.id.addpl)
    TextView addpl;

    /**
     * Profile on display, set once in onCreate from the Intent extra and read by loadData and by
     * each click branch that needs an id, nick or IM id.
     */
    private UserVo userVo;

    private KDJLabelAdapter adapter;
    /**
     * Backing list for the label adapter; loadData appends the hobby entries to it and passes it
     * to the adapter.
     */
    private List<String> labels = new ArrayList<>();

    /**
     * Starts this screen with the mode number under "type" and the user under "userVo"; onCreate
     * reads the user back with getSerializableExtra, so UserVo has to travel as a Serializable.
     */
    public static void jump(Context context, int type, UserVo userVo) {
        Intent intent = new Intent(context, KDJUserDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userVo", userVo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_usetinfo);
        // Binding must come after setContentView so the annotated views can be found in the
        // inflated layout, and before initView because initView uses uRlv at once.
        ButterKnife.bind(this);
        userVo = (UserVo) getIntent().getSerializableExtra("userVo");
        initView();
    }

    private void initView() {
        adapter = new KDJLabelAdapter(null);
        // Row-direction flexbox with wrapping puts labels side by side and starts a new line when
        // a row is full; vertical scrolling is turned off so the list lays out in place inside the
        // page instead of scrolling on its own.
        FlexboxLayoutManager flexboxLayoutManager=new FlexboxLayoutManager(this, FlexDirection.ROW,FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        uRlv.setLayoutManager(flexboxLayoutManager);
        uRlv.setAdapter(adapter);
        // Both gaps get the same 15 dp value, turned into pixels for this screen's density before
        // being given to the decoration.
        int mSpace = ScreenUtil.dip2px(this, 15);
        int mSpaceTb = ScreenUtil.dip2px(this, 15);
        uRlv.addItemDecoration(new SpacesItemDecoration(mSpace, mSpaceTb));
        //加载数据
        loadData();
    }

    private void loadData() {
        // The same face URL fills both the background image and the round avatar.
        Glide.with(this).load(userVo.getFace()).into(faceBgIv);
        Glide.with(this).load(userVo.getFace()).into(faceCiv);
        nickTv.setText(userVo.getNick());
        cityTv.setText(userVo.getCity());
        // A sex value of 1 picks the boy background and icon; any other value, including 0, picks
        // the girl ones.
        sexBgLl.setBackgroundResource(userVo.getSex() == 1 ? R.drawable.bg_boy : R.drawable.bg_girl);
        sexTv.setBackgroundResource(userVo.getSex() == 1 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
        signTv.setText(userVo.getSign());
        // Appending "" turns the age into text, so setText shows the number rather than treating
        // it as a string resource id.
        ageTv.setText(userVo.getAge()+"");

        addpl.setVisibility(View.VISIBLE);
        String hobby = userVo.getHobby();
        // Hobby is a comma-separated string: "music,travel" becomes two labels, and trailing empty
        // pieces are dropped by split, so "music,travel," also gives two.
        List<String> hobbyLabels = Arrays.asList(hobby.split(","));
        labels.addAll(hobbyLabels);
        adapter.setList(labels);
        chatRl.setVisibility(View.VISIBLE);
        // The report button (moreTv) is hidden when the profile belongs to the logged-in user, so
        // a user cannot report themselves.
        if (userVo.getUserId()==AppUtil.getLoginResponse().getUserVo().getUserId()){
            moreTv.setVisibility(View.GONE);
        }else {
            moreTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.backTv, R.id.moreTv, R.id.chatTv,R.id.addpl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.moreTv:
                // The dialog calls report with the chosen SelectModel; a new ReportPresenter then
                // sends the shown user's id with the model's position and detail.
                GG_ReportDialog dialog=new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
                    @Override
                    public void report(SelectModel model) {
                        ReportPresenter presenter=new ReportPresenter(new ReportView() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onMessageShow(String message) {

                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void reportSuccess() {

                            }

                            @Override
                            public void reportFail(NetWordResult result, String message) {

                            }
                        });
                        presenter.report(userVo.getUserId(),model.getPos(),model.getDetail());
                    }
                });
                dialog.show();
                break;
            case R.id.chatTv:
                // Opens the chat route by path, passing the shown user's id, nick and IM id as
                // extras for the chat screen to read.
                ARouter.getInstance().build("/chat/chat")
                        .withLong("toUserId",userVo.getUserId())
                        .withString("toUserName",userVo.getNick())
                        .withString("toUserImId",userVo.getImId()).navigation();
                break;

            case R.id.addpl:
                // The EditText is built here and captured by the button listener, so the entered
                // text can be read when the button is pressed.
                final EditText editText = new EditText(this);
                AlertDialog.Builder inputDialog =
                        new AlertDialog.Builder(this);
                inputDialog.setTitle("评论").setMessage("添加你的评论").setView(editText).setNegativeButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Input is trimmed first, so a comment of only spaces counts as
                                // blank and gets the warning toast instead of the success toast.
                                if (StringUtil.isBlank(editText.getText().toString().trim())){
                                    showCustomToast("不能评论空内容");
                                }else {
                                    showCustomToast("评论成功，待审核");
                                    dialog.dismiss();
                                }
                            }
                        }).show();


                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with request code 111 returns RESULT_OK, this screen passes
        // RESULT_OK on to its own caller and closes.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }
}
