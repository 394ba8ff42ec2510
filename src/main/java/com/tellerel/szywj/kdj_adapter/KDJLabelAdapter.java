/*
 * Shows plain label strings, one per item_label row, by setting each string as the row's text.
 */
package com.tellerel.szywj.kdj_adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellerel.szywj.R;

import java.util.List;

public class KDJLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public KDJLabelAdapter(List<String> data) {
        super(R.layout.item_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.labelTv, item);

    }
}
