/*
 * Fills each row of a live room's chat list from one LiveChatModel, showing the speaker's face
 * image, nick and message text.
 */
package com.tellerel.szywj.kdj_adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_model.LiveChatModel;

/**
 * The live room's chat lines: the speaker's face and nick above what was said.
 */
public class KDJLiveChatAdapter extends BGARecyclerViewAdapter<LiveChatModel> {

    private Activity activity;

    public KDJLiveChatAdapter(RecyclerView recyclerView, Activity activity) {
        super(recyclerView, R.layout.item_live_chat);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LiveChatModel model) {
        // Each row loads its own model's face, so lines from different speakers show different
        // images. Glide is bound to the activity's lifecycle.
        Glide.with(activity).load(model.getFace()).into(helper.getImageView(R.id.faceCiv));
        helper.setText(R.id.nickTv, model.getNick());
        helper.setText(R.id.contentTv, model.getContent());
    }
}
