/*
 * Lists the current user's stored conversations from Realm under a fixed system-message header and
 * opens a chat when a row or the header is tapped. onCreateView binds the views, then initView
 * opens a Realm instance, builds the adapter and adds the header. onResume runs after that and
 * queries MessageModel rows whose userId equals the logged-in user's id, so the list is reloaded
 * each time the screen returns. onDestroyView closes the Realm opened in initView, so any query
 * must fall between those two calls.
 */
package com.tellerel.szywj.kdj_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_activity.ChatActivity;
import com.tellerel.szywj.kdj_adapter.MessageAdapter;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;
import com.tellerel.szywj.kdj_model.KDJUser;
import com.tellerel.szywj.kdj_model.MessageModel;
import com.dasc.base_self_innovate.util.AppUtil;
import com.tellerel.szywj.kdj_utils.KDJUserTool;

import io.realm.Realm;
import io.realm.RealmResults;

public class KDJMessageFragment extends Fragment implements BGAOnRVItemClickListener {
    @BindView(R.id.mRlv)
    RecyclerView mRlv;
    private MessageAdapter messageAdapter;
    /**
     * Opened in initView and closed in onDestroyView, so each new view gets its own instance.
     */
    private Realm realm;
    private KDJUser user;
    private KDJBaseActivity activity;

    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists once onCreateView has run, and onResume follows it, so the first load
        // also happens here.
        if (messageAdapter != null){
            user = KDJUserTool.getUser();
            // The user is read again rather than reused from initView, and its long id is boxed
            // for the equalTo match.
            RealmResults<MessageModel> messageModels = realm.where(MessageModel.class).equalTo("userId", Long.valueOf(user.getId())).findAll();
            messageAdapter.setData(messageModels);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (KDJBaseActivity) getActivity();
        initView();
        return view;
    }

    private void initView() {
        realm = Realm.getDefaultInstance();
        user = KDJUserTool.getUser();
        mRlv.setLayoutManager(new LinearLayoutManager(activity));
        messageAdapter = new MessageAdapter(mRlv, activity);
        // The RecyclerView gets the wrapping header adapter, not messageAdapter itself, so the
        // view added in initSm shows above the rows.
        mRlv.setAdapter(messageAdapter.getHeaderAndFooterAdapter());
        messageAdapter.setOnRVItemClickListener(this);

        initSm();
    }

    // Adds the fixed "system message" entry as the list header
    private void initSm() {
        View view = getLayoutInflater().inflate(R.layout.item_message, mRlv, false);
        TextView nameTv = view.findViewById(R.id.nameTv);
        TextView lastMessageTv = view.findViewById(R.id.lastMessageTv);
        ImageView headCiv = view.findViewById(R.id.headCiv);
        // The avatar URL is the static URL from the load-data response with a fixed path appended.
        Glide.with(activity).load(AppUtil.getLoadDataResponse().getStaticUrl() + "upload/100-92/15898783995448262.png").into(headCiv);
        nameTv.setText("系统消息");
        lastMessageTv.setText("暂无系统消息");
        messageAdapter.addHeaderView(view);
        // The header has its own listener, so a tap on it goes to smJump with true instead of
        // through onRVItemClick.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.smJump(activity, true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only mRlv is nulled here. messageAdapter keeps its value; realm is closed and reopened
        // with the next view.
        unbinder.unbind();
        realm.close();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The tapped row's MessageModel supplies the toUserId passed to ChatActivity.jump.
        MessageModel model = messageAdapter.getData().get(position);
        ChatActivity.jump(activity, model.getToUserId());
    }
}
