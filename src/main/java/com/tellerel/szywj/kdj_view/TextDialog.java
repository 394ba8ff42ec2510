package com.tellerel.szywj.kdj_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tellerel.szywj.R;

/**
 * The view of a dialog showing a titled document in a scrolling text, with agree and disagree
 * buttons the caller wires.
 */
public class TextDialog extends FrameLayout {
    public TextView agreeTv;
    public TextView disagreeTv;
    private TextView titleTv;
    private TextView contentTv;

    public TextDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_text, this);
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);
        agreeTv = findViewById(R.id.agreeTv);
        disagreeTv = findViewById(R.id.disagreeTv);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setContentStr(String content) {
        contentTv.setText(content);
    }
}
