/*
 * Fills each row of the conversation list from one MessageModel. It loads the partner's face and
 * shows the nick and the last line, as ChatActivity last stored them.
 */
package com.tellerel.szywj.kdj_adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_model.MessageModel;

/**
 * One row per conversation: the partner's face and nick and the last message.
 */
public class MessageAdapter extends BGARecyclerViewAdapter<MessageModel> {

    private Activity activity;

    public MessageAdapter(RecyclerView recyclerView, Activity activity) {
        super(recyclerView, R.layout.item_message);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MessageModel model) {
        // The face string can be empty for a conversation whose partner's face never arrived
        // before the first line was sent.
        Glide.with(activity).load(model.getFace()).into(helper.getImageView(R.id.headCiv));
        helper.setText(R.id.nameTv, model.getNick());
        helper.setText(R.id.lastMessageTv, model.getLastMessage());
    }
}
