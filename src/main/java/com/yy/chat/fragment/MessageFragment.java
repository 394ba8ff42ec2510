package com.yy.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.dialog.FreezeDlg;
import com.dasc.base_self_innovate.enums.ContentTypeEnum;
import com.dasc.base_self_innovate.enums.MessageTypeEnum;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dasc.base_self_innovate.mvp.chat.ChatPresenter;
import com.dasc.base_self_innovate.mvp.chat.ChatView;
import com.dasc.base_self_innovate.mvp.freeze.FreezePresenter;
import com.dasc.base_self_innovate.mvp.freeze.FreezeView;
import com.dasc.base_self_innovate.mvp.getUser.GetUserPresenter;
import com.dasc.base_self_innovate.mvp.getUser.GetUserView;
import com.dasc.base_self_innovate.util.AppUtil;
import com.dasc.base_self_innovate.util.GsonUtil;
import com.dasc.base_self_innovate.util.LogUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.R;
import com.yy.chat.R2;
import com.yy.chat.adapter.MessageAdapter;
import com.yy.chat.model.MyMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment implements GetUserView, ChatView, FreezeView {
    @BindView(R2.id.msgRcv)
    RecyclerView msgRcv;
    private Unbinder unbinder;
    private MessageAdapter messageAdapter;
    private BaseActivity activity;
    private List<TIMConversation> messageList = new ArrayList<>();
    private GetUserPresenter getUserPresenter;
    private ChatPresenter chatPresenter;
    private FreezePresenter freezePresenter;

    private boolean hasUnreadMsg = false;
    private boolean requestUserInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (BaseActivity) getActivity();
        freezePresenter = new FreezePresenter(this);
        getUserPresenter = new GetUserPresenter(this);
        chatPresenter = new ChatPresenter(this);
        chatPresenter.start();
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void init() {
        initMsgRCV();
        getTIMConversationList();
    }

    private void initMsgRCV() {
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.rcv_msg_empty, null, false);
        messageAdapter = new MessageAdapter(R.layout.rcv_msg_item, messageList, activity);
        msgRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        msgRcv.setAdapter(messageAdapter);
        messageAdapter.setEmptyView(emptyView);


        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TIMCustomElem customElem = (TIMCustomElem) messageList.get(position).getLastMsg().getElement(0);
                MyMessage myMessage = GsonUtil.GsonToBean(new String(customElem.getData()), MyMessage.class);
                // content type 4 marks the system conversation
                if (myMessage.getContentType() == 4) {
                    ARouter.getInstance().build("/chat/chat")
                            .withLong("toUserId", AppUtil.config().getConfigVo().getChatIdVo().getSystemId())
                            .withBoolean("system", true)
                            .withString("toUserName", getString(R.string.xitongxiaoxi))
                            .withString("toUserImId", AppUtil.config().getConfigVo().getChatIdVo().getSystemImId())
                            .navigation();
                    messageList.get(position).setReadMessage(messageList.get(position).getLastMsg(), new TIMCallBack() {
                        @Override
                        public void onError(int errCode, String errMsg) {
                            messageAdapter.notifyItemChanged(position);
                            setRedPoint();
                        }

                        @Override
                        public void onSuccess() {
                            messageAdapter.notifyItemChanged(position);
                            setRedPoint();
                        }
                    });
                    return;
                }
                long toUserId;
                if (messageList.get(position).getLastMsg().isSelf()) {
                    toUserId = myMessage.getToUser().getUserId();
                } else {
                    toUserId = myMessage.getChatUser().getUserId();
                }

                messageList.get(position).setReadMessage(messageList.get(position).getLastMsg(), new TIMCallBack() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        getUserPresenter.getUser(AppUtil.getLoginResponse().getUserVo().getUserId(), toUserId);
                        messageAdapter.notifyItemChanged(position);
                        int totalUnreadNum = 0;
                        for (TIMConversation item : messageList) {
                            totalUnreadNum += item.getUnreadMessageNum();
                        }
                        hasUnreadMsg = totalUnreadNum > 0;
                        setRedPoint();
                    }

                    @Override
                    public void onSuccess() {
                        getUserPresenter.getUser(AppUtil.getLoginResponse().getUserVo().getUserId(), toUserId);
                        messageAdapter.notifyItemChanged(position);

                        int totalUnreadNum = 0;
                        for (TIMConversation item : messageList) {
                            totalUnreadNum += item.getUnreadMessageNum();
                        }
                        hasUnreadMsg = totalUnreadNum > 0;
                        setRedPoint();
                    }
                });
            }
        });


    }


    /**
     * 获对话列表
     */
    private void getTIMConversationList() {
        List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
        messageList.clear();
        LogUtil.e("nullPoint:" + messageList + "    conversationList:" + conversationList);
        if (null == conversationList) {
            return;
        }
        messageList.addAll(conversationList);
        TIMConversation systemTIMConversation = null;
        int totalUnreadNum = 0;
        for (int i = messageList.size() - 1; i >= 0; i--) {
            if (messageList.get(i).getLastMsg() == null || messageList.get(i).getLastMsg().getElementCount() == 0) {
                messageList.remove(i);
                continue;
            }

            TIMCustomElem customElem = (TIMCustomElem) messageList.get(i).getLastMsg().getElement(0);
            MyMessage myMessage = GsonUtil.GsonToBean(new String(customElem.getData()), MyMessage.class);
            if (myMessage.getMessageType() == MessageTypeEnum.COMMAND.getType() && myMessage.getContentType() == ContentTypeEnum.NEED_UPDATE_USER_INFO.getType()) {
                getUserPresenter.getUser(AppUtil.getLoginResponse().getUserVo().getUserId(),
                        AppUtil.getLoginResponse().getUserVo().getUserId());
                messageList.remove(i);
                continue;
            }

            TIMConversation conversation = messageList.get(i);
            if (conversation.getPeer().equals(AppUtil.config().getConfigVo().getChatIdVo().getSystemImId())) {
                messageList.remove(i);
                systemTIMConversation = conversation;
            }
            totalUnreadNum += conversation.getUnreadMessageNum();
        }

        // the system conversation is always shown first
        if (systemTIMConversation != null) {
            messageList.add(0, systemTIMConversation);
        }
        hasUnreadMsg = totalUnreadNum > 0;
        setRedPoint();
        messageAdapter.notifyDataSetChanged();
    }

    private void setRedPoint() {
        int totalUnreadNum = 0;
        for (TIMConversation item : messageList) {
            totalUnreadNum += item.getUnreadMessageNum();
        }
        hasUnreadMsg = totalUnreadNum > 0;
        Intent intent = new Intent("com.tongda.tcrl.SHOW_MESSAGE_RED");
        intent.putExtra("isShow", hasUnreadMsg);
        activity.sendBroadcast(intent);
    }

    @Override
    public void getUserSuccess(UserDetailResponse userDetailResponse) {
        if (userDetailResponse.getUserVo().getUserId() == AppUtil.getLoginResponse().getUserVo().getUserId()) {
            LoginResponse loginResponse = AppUtil.getLoginResponse();
            loginResponse.setBalanceVo(userDetailResponse.getBalanceVo());
            loginResponse.setUserVo(userDetailResponse.getUserVo());
            loginResponse.setUserTokenVo(userDetailResponse.getUserTokenVo());
            AppUtil.saveLoginResponse(loginResponse);
            return;
        }

        ARouter.getInstance().build("/chat/chat")
                .withLong("toUserId", userDetailResponse.getUserVo().getUserId())
                .withString("toUserName", userDetailResponse.getUserVo().getNick())
                .withString("toUserImId", userDetailResponse.getUserVo().getImId())
                .navigation();
    }

    @Override
    public void getUserFailed(String errMsg) {
        Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateMessage(TIMMessage msg) {
        getTIMConversationList();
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
    public void getUserFreezeSucc(UserDetailResponse userDetailResponse) {
        LogUtil.d("freezeSucc:" + GsonUtil.GsonToString(userDetailResponse));
        if (userDetailResponse.isFreeze() && !AppUtil.getLoginResponse().isFreeze()) {
            new FreezeDlg(getContext(), AppUtil.config().getConfigVo().getFreezeHint()).show();
        }
    }

    @Override
    public void getUserFreezeFailed(String errorMsg) {

    }

    @Override
    public void sendChatSuccess(NetWordResult response) {

    }

    @Override
    public void sendChatFailed(String errMsg) {

    }

    @Override
    public void showVipDlg() {

    }

    @Override
    public void reportSucce() {

    }
}
