/*
 * Binds circle posts to rows of item_community, showing the post's first image, the poster's
 * avatar and nickname, and the post text. Glide loads both images against the stored activity,
 * tying the requests to its lifecycle.
 */
package com.tellerel.szywj.kdj_adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.kdj_model.CircleListRespone;
import com.tellerel.szywj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KDJHomeAdapter extends BGARecyclerViewAdapter<CircleListRespone> {
    private Activity activity;

    public KDJHomeAdapter(RecyclerView recyclerView, Activity activity) {
        super(recyclerView, R.layout.item_community);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CircleListRespone model) {

        ImageView imgIv = helper.getImageView(R.id.imgIv);

        CircleImageView faceCiv = helper.getView(R.id.faceCiv);

        // Only the first resource is shown, and get(0) throws on an empty list, so every post must
        // carry at least one resource.
        Glide.with(activity).load(model.getCircleResourceVos().get(0).getUrl()).into(imgIv);
        Glide.with(activity).load(model.getUserVo().getFace()).into(faceCiv);

        helper.setText(R.id.contentTv, model.getCircleVo().getContent());
        helper.setText(R.id.nickTv, model.getUserVo().getNick());

    }

}
