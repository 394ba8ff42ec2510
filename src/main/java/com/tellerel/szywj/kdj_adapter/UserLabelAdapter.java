/*
 * Draws a user's labels as tags and styles each as picked or not from the copy stored in Realm,
 * not from the bound model. Each bind opens the default Realm and looks up the label by id. It
 * then recounts that user's picked labels into the shared chooseCount, sets the text and colors,
 * and closes Realm again.
 */
package com.tellerel.szywj.kdj_adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tellerel.szywj.kdj_model.LabelModel;
import com.tellerel.szywj.R;

import io.realm.Realm;

public class UserLabelAdapter extends BGARecyclerViewAdapter<LabelModel> {
    /**
     * Static, so all instances share it. Each bind counts the bound user's picked labels afresh.
     */
    public static  int chooseCount=0;
    public UserLabelAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_label);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LabelModel model) {

        Realm realm=Realm.getDefaultInstance();

        // A label with this id must exist in Realm, because the result is read below with no null
        // check.
        LabelModel storedLabel=realm.where(LabelModel.class).equalTo("id",model.getId()).findFirst();
        chooseCount=(int) realm.where(LabelModel.class).equalTo("userId",model.getUserId()).equalTo("pick",true).count();


        helper.setText(R.id.labelTv, model.getLabel());

        if (storedLabel.isPick()) {
            helper.setTextColor(R.id.labelTv,Color.parseColor("#28B0AE"));
            helper.setBackgroundRes(R.id.labelTv,R.drawable.label_p);

        }else{
            helper.setTextColor(R.id.labelTv,Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.labelTv,R.drawable.label_n);
        }
        // Closing here balances the getDefaultInstance call at the top, once per bind.
        realm.close();

    }

}
