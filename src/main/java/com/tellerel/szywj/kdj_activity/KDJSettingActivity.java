package com.tellerel.szywj.kdj_activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;

/**
 * Settings, opened for result 111. Logging out answers RESULT_OK so the screens that wait on 111
 * can close, and goes back to the login screen.
 */
public class KDJSettingActivity extends KDJBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backTv, R.id.feedbackTv, R.id.logoutTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.feedbackTv:
                KDJFeedbackActivity.jump(this);
                break;
            case R.id.logoutTv:
                setResult(RESULT_OK);
                KDJLoginActivity.jump(this);
                finish();
                break;
        }
    }
}
