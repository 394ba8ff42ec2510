/*
 * Runs a one-to-one chat whose lines are stored only on the device. Sending writes a ChatModel
 * line and creates or updates the conversation's MessageModel in one Realm transaction. The title
 * and face come first from the stored conversation or the toUserName extra, then from the
 * backend's user detail, which is written back into an existing conversation. The system variant
 * returns before any of this, leaving user and adapter null.
 */
package com.tellerel.szywj.kdj_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dasc.base_self_innovate.mvp.getUser.GetUserPresenter;
import com.dasc.base_self_innovate.mvp.getUser.GetUserView;
import com.dasc.base_self_innovate.util.AppUtil;
import com.dasc.base_self_innovate.util.StringUtil;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;
import com.tellerel.szywj.kdj_model.ChatModel;
import com.tellerel.szywj.kdj_model.KDJUser;
import com.tellerel.szywj.kdj_model.MessageModel;
import com.tellerel.szywj.kdj_utils.KDJUserTool;

import io.realm.Realm;

/**
 * Chat with one user (route /chat/chat, extras toUserId, toUserName, toUserImId, system). The
 * conversation lives in Realm as ChatModel rows keyed by chatId, the other user's id, and each
 * sent line keeps the conversation's MessageModel current for the messages tab. The system chat
 * has no input and shows its empty state.
 */
public class ChatActivity extends KDJBaseActivity implements GetUserView {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.chatLl)
    LinearLayout chatLl;
    @BindView(R.id.contentEt)
    EditText contentEt;

    /**
     * Defaults to 0 when the extra is absent, and is the chatId of every line written here.
     */
    private long toUserId;
    private String toUserFace = "";
    /**
     * Opened when the activity object is built and closed in onDestroy, and every query and write
     * on this screen goes through this one instance.
     */
    private Realm realm = Realm.getDefaultInstance();
    private KDJUser user;
    private ChatAdapter adapter;

    /**
     * Passes no toUserName, so the title comes from a stored conversation or, failing that, from
     * the backend's answer.
     */
    public static void jump(Context context, long toUserId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("toUserId", toUserId);
        context.startActivity(intent);
    }

    public static void smJump(Context context, boolean system) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("system", system);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // Returns before user and adapter are set, so nothing below, conversation() included, may
        // run in this mode.
        if (getIntent().getBooleanExtra("system", false)) {
            titleTv.setText("系统消息");
            chatLl.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
            return;
        }
        toUserId = getIntent().getLongExtra("toUserId", 0);
        user = KDJUserTool.getUser();
        // An existing conversation keeps its name and face until the backend answers.
        MessageModel messageModel = conversation();
        if (messageModel != null) {
            titleTv.setText(messageModel.getNick());
            toUserFace = messageModel.getFace();
        } else {
            titleTv.setText(getIntent().getStringExtra("toUserName"));
        }
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this user's face, because every stored line here was sent by this user.
        adapter = new ChatAdapter(cRlv, this, user.getFace());
        cRlv.setAdapter(adapter);
        // Lines are filtered by both ids, so each pair of users has its own conversation.
        adapter.setData(realm.where(ChatModel.class).equalTo("userId", user.getId()).equalTo("chatId", toUserId).findAll());
        // The other user's name and face come from the backend.
        new GetUserPresenter(this).getUser(AppUtil.getLoginResponse().getUserVo().getUserId(), toUserId);
    }

    @OnClick({R.id.backTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.sendTv:
                // Trimmed first, so leading and trailing spaces are never stored, and
                // whitespace-only input is refused with a toast.
                String content = contentEt.getText().toString().trim();
                if (StringUtil.isBlank(content)) {
                    showCustomToast("不能发送空白消息");
                    return;
                }
                // One timestamp serves both the line and the conversation, so the messages tab
                // shows the line's own time.
                long now = System.currentTimeMillis();
                realm.beginTransaction();
                ChatModel chatModel = realm.createObject(ChatModel.class);
                // The count is taken after createObject inside the transaction, so it includes the
                // new row: with 3 rows stored, the new line gets id 4.
                chatModel.setId(realm.where(ChatModel.class).count());
                chatModel.setChatId(toUserId);
                chatModel.setUserId(user.getId());
                chatModel.setContent(content);
                chatModel.setCreateTime(now);
                // A first line creates the conversation row, and later lines reuse the same row.
                MessageModel messageModel = conversation();
                if (messageModel == null) {
                    messageModel = realm.createObject(MessageModel.class);
                    messageModel.setUserId(user.getId());
                    messageModel.setToUserId(toUserId);
                }
                // Stores whatever the title and toUserFace hold now, whether they came from the
                // conversation, the extra or the backend.
                messageModel.setNick(titleTv.getText().toString());
                messageModel.setFace(toUserFace);
                messageModel.setLastMessage(content);
                messageModel.setTime(now);
                realm.commitTransaction();
                // Appended only after commit, so the list shows the line once it is stored. The
                // list then scrolls to it and the input clears.
                adapter.addLastItem(chatModel);
                cRlv.scrollToPosition(adapter.getItemCount() - 1);
                contentEt.setText("");
                break;
        }
    }

    /**
     * The conversation's row for the messages tab, or null before the first line.
     */
    private MessageModel conversation() {
        // Needs user to be set, and matches on both this user's id and toUserId.
        return realm.where(MessageModel.class).equalTo("userId", user.getId()).equalTo("toUserId", toUserId).findFirst();
    }

    @Override
    public void getUserSuccess(UserDetailResponse userDetailResponse) {
        // The backend's nick and face replace whatever onCreate showed.
        titleTv.setText(userDetailResponse.getUserVo().getNick());
        toUserFace = userDetailResponse.getUserVo().getFace();
        // An existing conversation takes the other user's current name and face.
        MessageModel messageModel = conversation();
        if (messageModel != null) {
            // A conversation not yet created gets these values at its first send instead, taken
            // from titleTv and toUserFace.
            realm.beginTransaction();
            messageModel.setNick(titleTv.getText().toString());
            messageModel.setFace(toUserFace);
            realm.commitTransaction();
        }
    }

    @Override
    public void getUserFailed(String errMsg) {
        // The title keeps what onCreate set from the conversation or the extra.
        showCustomToast(errMsg);
    }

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
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened with the activity.
        realm.close();
    }

    /**
     * The lines sent in this conversation, each with the sender's face.
     */
    static class ChatAdapter extends BGARecyclerViewAdapter<ChatModel> {
        private Activity activity;
        private String face;

        ChatAdapter(RecyclerView recyclerView, Activity activity, String face) {
            super(recyclerView, R.layout.item_chat);
            this.activity = activity;
            this.face = face;
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, ChatModel model) {
            helper.setText(R.id.contentTv, model.getContent());
            // Every row loads the same face passed to the constructor, and only the text differs
            // from line to line.
            Glide.with(activity).load(face).into(helper.getImageView(R.id.faceCiv));
        }
    }
}
