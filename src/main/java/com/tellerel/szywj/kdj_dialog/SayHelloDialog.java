/*
 * Builds a greeting prompt as a view. The say_hello layout is inflated straight into this
 * FrameLayout, and its dismiss and send text views are bound to public fields, which lets the code
 * showing the prompt attach its own click handling.
 */
package com.tellerel.szywj.kdj_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellerel.szywj.R;

public class SayHelloDialog extends FrameLayout {

    @BindView(R.id.dismissTv)
    public TextView dismissTv;
    @BindView(R.id.sendTv)
    public TextView sendTv;

    public SayHelloDialog(Context context) {
        super(context);


        View view = LayoutInflater.from(context).inflate(R.layout.say_hello, this);
        ButterKnife.bind(this, view);



    }
}
