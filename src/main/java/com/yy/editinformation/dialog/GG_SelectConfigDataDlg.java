/*
 * Builds, in code, a dialog of wrapping label toggles under a title that states the limit, with a
 * confirm button below. Tapping a label toggles it in selectContentList and restyles it through
 * showPicked; a tap that would pass max shows a toast and changes nothing. Confirm hands a copy of
 * the picks, in the order they were picked, to the listener with TYPE_LABEL and then dismisses.
 * setOnSelectFinishListener therefore has to be called before the user can press confirm.
 */
package com.yy.editinformation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dasc.base_self_innovate.util.ScreenUtil;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.tellerel.szywj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the labels as toggles. At most max can be picked; the confirm button hands the picks to
 * the listener and closes the dialog.
 */
public class GG_SelectConfigDataDlg extends Dialog {
    /** The type this dialog reports: the personal labels. */
    private static final int TYPE_LABEL = 0;

    /**
     * Picked labels in picking order. Membership is tested with equals, so equal strings count as
     * one label.
     */
    private final List<String> selectContentList = new ArrayList<>();
    private OnSelectFinishListener onSelectFinishListener;

    public GG_SelectConfigDataDlg(final Context context, final int max, List<String> labels) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = ScreenUtil.dip2px(context, 15);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView titleTv = new TextView(context);
        titleTv.setText("选择标签（最多" + max + "个）");
        titleTv.setTextSize(17);
        titleTv.setTextColor(Color.parseColor("#333333"));
        root.addView(titleTv);

        FlexboxLayout labelFl = new FlexboxLayout(context);
        // Wrapping lets labels flow onto a new line when a row is full, instead of overflowing a
        // single line.
        labelFl.setFlexWrap(FlexWrap.WRAP);
        for (final String label : labels) {
            final TextView labelTv = new TextView(context);
            labelTv.setText(label);
            labelTv.setPadding(padding, padding / 3, padding, padding / 3);
            showPicked(labelTv, false);
            labelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With two equal labels, picking the first and then tapping the second removes
                    // the shared entry and greys the second view, while the first still looks
                    // picked.
                    if (selectContentList.contains(label)) {
                        selectContentList.remove(label);
                        showPicked(labelTv, false);
                    } else if (selectContentList.size() >= max) {
                        Toast.makeText(context, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
                    } else {
                        selectContentList.add(label);
                        showPicked(labelTv, true);
                    }
                }
            });
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, padding / 2, padding / 2, 0);
            labelFl.addView(labelTv, params);
        }
        root.addView(labelFl);

        TextView confirmTv = new TextView(context);
        confirmTv.setText("确定");
        confirmTv.setTextColor(Color.WHITE);
        confirmTv.setBackgroundColor(Color.parseColor("#28B0AE"));
        confirmTv.setGravity(Gravity.CENTER);
        confirmTv.setPadding(padding, padding / 2, padding, padding / 2);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets a copy, so its list does not share storage with this dialog's.
                onSelectFinishListener.selectFinish(TYPE_LABEL, new ArrayList<>(selectContentList));
                dismiss();
            }
        });
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        confirmParams.topMargin = padding;
        root.addView(confirmTv, confirmParams);
        setContentView(root);
    }

    /**
     * Sets the colour and the background as a pair; every label first comes through here as
     * unpicked.
     */
    private static void showPicked(TextView labelTv, boolean picked) {
        labelTv.setTextColor(Color.parseColor(picked ? "#28B0AE" : "#999999"));
        labelTv.setBackgroundResource(picked ? R.drawable.label_p : R.drawable.label_n);
    }

    public void setOnSelectFinishListener(OnSelectFinishListener onSelectFinishListener) {
        this.onSelectFinishListener = onSelectFinishListener;
    }

    public interface OnSelectFinishListener {
        void selectFinish(int type, List<String> selectContentList);
    }
}
