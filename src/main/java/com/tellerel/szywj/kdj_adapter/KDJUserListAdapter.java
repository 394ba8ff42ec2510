/*
 * Fills item_user rows from user records: the avatar through Glide, then nickname, age and city,
 * plus a sex marker whose icon and background both switch on the sex code.
 */
package com.tellerel.szywj.kdj_adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellerel.szywj.kdj_model.UserVo;
import com.tellerel.szywj.R;

import java.util.List;

public class KDJUserListAdapter extends BaseQuickAdapter<UserVo, BaseViewHolder> {

    public KDJUserListAdapter(List<UserVo> data) {
        super(R.layout.item_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVo item) {

        ImageView faceIv = helper.getView(R.id.faceIv);

        Glide.with(getContext()).load(item.getFace()).into(faceIv);

        helper.setText(R.id.nickTv, item.getNick());
        // Appending an empty string turns the numeric age into text, since an int passed alone
        // would be taken as a string resource id.
        helper.setText(R.id.ageTv, item.getAge() + "");
        helper.setText(R.id.cityTv, item.getCity());

        // A sex code of 1 picks the boy icon and background; every other value, 0 included, gets
        // the girl ones.
        helper.setBackgroundResource(R.id.sexTv, item.getSex() == 1 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
        helper.setBackgroundResource(R.id.sexBgLl, item.getSex() == 1 ? R.drawable.bg_boy : R.drawable.bg_girl);

    }

}
