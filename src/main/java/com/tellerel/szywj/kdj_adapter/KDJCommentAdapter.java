/*
 * Binds circle comments to rows of item_comment, each showing the commenter's avatar, nickname and
 * comment text. The activity passed at construction is kept and handed to Glide, so image loads
 * follow that activity's lifecycle, while the RecyclerView goes to the BGA base adapter.
 */
package com.tellerel.szywj.kdj_adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.tellerel.szywj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KDJCommentAdapter extends BGARecyclerViewAdapter<CircleCommentsVo> {

    private BaseActivity activity;

    public KDJCommentAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_comment);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CircleCommentsVo model) {

        CircleImageView faceCiv = helper.getView(R.id.faceCiv);

        // Reads the user from each comment, so every comment must carry a user object.
        Glide.with(activity).load(model.getUserVo().getFace()).into(faceCiv);

        helper.setText(R.id.nickTv, model.getUserVo().getNick());
        helper.setText(R.id.contentTv, model.getContent());

    }

}
