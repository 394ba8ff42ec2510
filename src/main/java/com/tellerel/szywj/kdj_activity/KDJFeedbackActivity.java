/*
 * Collects a feedback text and a contact phone number and sends both through FeedbackPresenter,
 * which reports back through onFeedBakc or onMessageShow. The presenter is created in onCreate
 * after the views are bound. The screen closes itself once the feedback is accepted.
 */
package com.tellerel.szywj.kdj_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.mvp.feedback.FeedbackPresenter;
import com.dasc.base_self_innovate.mvp.feedback.FeedbackView;
import com.tellerel.szywj.R;

public class KDJFeedbackActivity extends BaseActivity implements FeedbackView {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.feedbackEt)
    EditText feedbackEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.sendTv)
    TextView sendTv;
    private FeedbackPresenter presenter;

    public static void jump(Context context) {
        Intent intent = new Intent(context, KDJFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        presenter = new FeedbackPresenter(this);
    }

    @OnClick({R.id.backTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.sendTv:
                // Both fields are trimmed first, so input of only spaces counts as empty; the
                // phone check tests emptiness only, not the number's form.
                if (TextUtils.isEmpty(feedbackEt.getText().toString().trim())) {
                    showCustomToast("请输入反馈意见");
                    return;
                }
                if (TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
                    showCustomToast("请输入正确的手机号");
                    return;
                }
                // The phone number comes first in the call, ahead of the feedback text.
                presenter.feedBack(phoneEt.getText().toString().trim(), feedbackEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onFeedBakc() {
        // Only this callback closes the screen; onMessageShow just shows a toast and leaves the
        // input in place.
        finish();
        showCustomToast("反馈成功，我们将跟进处理");
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {
        showCustomToast(msg);
    }
}
