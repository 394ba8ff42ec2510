/*
 * Lets the logged-in user pick one to three hobby labels from 24 built-in ones and save them to
 * the profile. Labels are stored per user in Realm. A user's first visit seeds one unpicked
 * LabelModel row per label, and the adapter shows that user's rows as wrapping chips. Tapping a
 * chip toggles its pick flag inside a Realm transaction. Confirm joins the picked labels with
 * commas and sends them through UpdateUserPresenter; on success the same string is stored as the
 * cached login user's hobby and the screen closes.
 */
package com.tellerel.szywj.kdj_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.tellerel.szywj.kdj_model.LabelModel;
import com.dasc.base_self_innovate.mvp.updateUser.UpdateUserPresenter;
import com.dasc.base_self_innovate.mvp.updateUser.UpdateUserView;
import com.dasc.base_self_innovate.util.AppUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_adapter.UserLabelAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KDJLabelActivity extends BaseActivity implements BGAOnRVItemClickListener, UpdateUserView {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.lRlv)
    RecyclerView lRlv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;

    public static void jump(Context context, int type) {
        Intent intent = new Intent(context, KDJLabelActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_label);

        ButterKnife.bind(this);

        initView();
    }

    /**
     * Opened when the activity is constructed and closed in onDestroy. The RealmResults handed to
     * the adapter are tied to this instance, so it must stay open while the list is shown.
     */
    private Realm realm = Realm.getDefaultInstance();
    private UserLabelAdapter adapter;
    /**
     * Used only to seed a user's first visit; later visits read the labels back from Realm.
     */
    private List<String> labels = new ArrayList<>();
    /** The picks sent by confirm, cached on the login user once the server has saved them. */
    private String hobby;

    private void initView() {
        labels.add("自驾");
        labels.add("游戏");
        labels.add("逛街");
        labels.add("电竞");
        labels.add("烘焙");
        labels.add("摄影");
        labels.add("读书");
        labels.add("运动");
        labels.add("看电影");
        labels.add("手工");
        labels.add("收藏");
        labels.add("绿植");
        labels.add("旅行");
        labels.add("酒");
        labels.add("麻将");
        labels.add("写作");
        labels.add("唱歌");
        labels.add("绘画");
        labels.add("泡吧");
        labels.add("动漫");
        labels.add("二次元");
        labels.add("NBA");
        labels.add("桌游");
        labels.add("看剧");

        // Seeding runs only when this user has no rows yet, so picks saved on an earlier visit
        // survive.
        RealmResults<LabelModel> labelModelRealmResults = realm.where(LabelModel.class)
                .equalTo("userId", AppUtil.getLoginResponse().getUserVo().getUserId())
                .findAll();
        if (labelModelRealmResults.size() <= 0) {
            realm.beginTransaction();
            for (int i = 0; i < labels.size(); i++) {
                // Each id is the row count across every user's labels, read after createObject, so
                // ids grow by one per new row as long as rows are only added.
                LabelModel labelModel = realm.createObject(LabelModel.class);
                labelModel.setId(realm.where(LabelModel.class).findAll().size());
                labelModel.setLabel(labels.get(i));
                labelModel.setPick(false);
                labelModel.setUserId(AppUtil.getLoginResponse().getUserVo().getUserId());
            }
            realm.commitTransaction();
        }

        // Chips flow left to right and wrap onto new rows, with vertical scrolling of the list
        // turned off.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lRlv.setLayoutManager(manager);
        adapter = new UserLabelAdapter(lRlv);
        lRlv.setAdapter(adapter);

        // Hands the adapter this user's rows, including any just seeded; the userId filter keeps
        // other users' labels out.
        RealmResults<LabelModel> labelModels = realm.where(LabelModel.class)
                .equalTo("userId", AppUtil.getLoginResponse().getUserVo().getUserId())
                .findAll();
        adapter.setData(labelModels);

        adapter.setOnRVItemClickListener(this);
    }

    @OnClick({R.id.backTv, R.id.confirmTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.confirmTv:
                // Picks are read from Realm rather than the adapter, so they reflect every toggle
                // made in onRVItemClick.
                RealmResults<LabelModel> labelModelRealmResults = realm.where(LabelModel.class)
                        .equalTo("userId", AppUtil.getLoginResponse().getUserVo().getUserId())
                        .equalTo("pick", true)
                        .findAll();
                if (labelModelRealmResults.size() <= 0) {
                    showCustomToast("至少选择一个兴趣爱好");
                    return;
                }
                StringBuilder builder = new StringBuilder();
                for (LabelModel labelModel : labelModelRealmResults) {
                    // The builder is empty only before the first label, so commas fall between
                    // labels: picks A, B and C give "A,B,C".
                    if (builder.toString().equals("")) {
                        builder.append(labelModel.getLabel());
                    } else {
                        builder.append(",");
                        builder.append(labelModel.getLabel());
                    }
                }
                LoginResponse loginResponse = AppUtil.getLoginResponse();
                // Kept so updateSuccess can copy exactly the sent string to the cached user.
                hobby = builder.toString();

                // The server receives the comma list under "hobbys" and the user id converted to a
                // string.
                Map<String, String> param = new HashMap<>();
                param.put("hobbys", builder.toString());
                param.put("userId", loginResponse.getUserVo().getUserId() + "");
                UpdateUserPresenter mPresenter = new UpdateUserPresenter(this);
                mPresenter.update(param);
                break;
            default:
                break;
        }
    }

    /**
     * Finds the row by the tapped item's id, then flips its pick flag; the three-pick cap blocks
     * only new picks. For example, with three picked, tapping an unpicked chip shows the limit
     * toast and changes nothing, while tapping a picked one unpicks it and leaves two.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        LabelModel labelModel = realm.where(LabelModel.class)
                .equalTo("id", adapter.getData().get(position).getId())
                .findFirst();
        RealmResults<LabelModel> labelModels = realm.where(LabelModel.class)
                .equalTo("userId", AppUtil.getLoginResponse().getUserVo().getUserId())
                .equalTo("pick", true)
                .findAll();
        if (labelModels.size() >= 3 && !labelModel.isPick()) {
            showCustomToast("最多只能选择3个爱好");
            return;
        }
        realm.beginTransaction();
        labelModel.setPick(!labelModel.isPick());
        realm.commitTransaction();
        // Only the tapped position is redrawn, since only its pick flag changed.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void updateSuccess(NetWordResult net) {
        // Updates the in-memory login user so the cached profile matches what the server saved.
        AppUtil.getLoginResponse().getUserVo().setHobby(hobby);
        showCustomToast("已提交");
        finish();
    }

    @Override
    public void updateFailed(String msg) {
        // Shows the server message as it is; the screen stays open with its picks unchanged.
        showCustomToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy; nothing in this class uses realm after this point.
        realm.close();
    }

    /**
     * These UpdateUserView hooks are left empty, so no progress or extra message is shown during
     * the update.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {

    }
}
