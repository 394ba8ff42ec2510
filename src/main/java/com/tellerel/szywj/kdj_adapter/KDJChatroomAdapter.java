/*
 * Fills each chat room cell of a list from one UserVo, loading the owner's face image and showing
 * the nick.
 */
package com.tellerel.szywj.kdj_adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_model.UserVo;

/**
 * Grid cells of the chat rooms: each room shows its owner's face and nick.
 */
public class KDJChatroomAdapter extends BGARecyclerViewAdapter<UserVo> {

    private Activity activity;

    public KDJChatroomAdapter(RecyclerView recyclerView, Activity activity) {
        super(recyclerView, R.layout.item_chatroom);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserVo model) {
        // Glide is tied to the activity, so loads follow its lifecycle, and the image view is
        // found in the cell by id.
        Glide.with(activity).load(model.getFace()).into(helper.getImageView(R.id.faceIv));
        helper.setText(R.id.nickTv, model.getNick());
    }
}
