/*
 * Builds a titled column of fixed report reasons in code and shows it as a dialog. Each reason row
 * carries a SelectModel made once at construction. A tap passes that model to the listener and
 * then dismisses the dialog. The title row takes no clicks.
 */
package com.yy.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.util.ScreenUtil;

/**
 * Lists the report reasons. Picking one hands its position and text to the listener and closes
 * the dialog.
 */
public class GG_ReportDialog extends Dialog {
    /**
     * The array order sets each reason's position: the first is pos 0 and the last is pos 4.
     */
    private static final String[] REASONS = {"色情低俗", "广告骚扰", "政治敏感", "违法犯罪", "其他"};

    public GG_ReportDialog(Context context, final OnReportListener listener) {
        super(context);
        // Window features must be requested before setContentView, which runs last here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = ScreenUtil.dip2px(context, 14);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        TextView titleTv = new TextView(context);
        titleTv.setText("举报");
        titleTv.setTextSize(17);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(padding, padding, padding, padding);
        list.addView(titleTv);
        for (int i = 0; i < REASONS.length; i++) {
            // Each row gets a fresh model, final so that its click handler keeps this row's
            // position and text rather than the loop's last.
            final SelectModel model = new SelectModel();
            model.setPos(i);
            model.setDetail(REASONS[i]);
            TextView reasonTv = new TextView(context);
            reasonTv.setText(REASONS[i]);
            reasonTv.setTextSize(15);
            reasonTv.setTextColor(Color.parseColor("#666666"));
            reasonTv.setGravity(Gravity.CENTER);
            reasonTv.setPadding(padding, padding, padding, padding);
            reasonTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so callers must pass one.
                    listener.report(model);
                    dismiss();
                }
            });
            list.addView(reasonTv);
        }
        setContentView(list);
    }

    public interface OnReportListener {
        void report(SelectModel model);
    }
}
