/*
 * Collects match criteria before starting a match: an activity picked from a bottom sheet, a
 * gender toggle, and a participant count. The picked activity text is kept in at and shown in aTv;
 * the gender buttons only swap their backgrounds and text colors. Tapping match checks that an
 * activity was chosen and that the count is not blank, then opens KDJMatchActivity.
 */
package com.tellerel.szywj.kdj_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;
import com.dasc.base_self_innovate.util.AppUtil;
import com.tellerel.szywj.kdj_utils.BottomPopUpDialog;
import com.dasc.base_self_innovate.util.StringUtil;

public class KDJOutsideMacthActivity extends KDJBaseActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.boy)
    TextView boy;
    @BindView(R.id.girl)
    TextView girl;
    @BindView(R.id.aTv)
    TextView aTv;
    @BindView(R.id.imgIv)
    ImageView imgIv;
    @BindView(R.id.numEt)
    EditText numEt;
    @BindView(R.id.huodong)
    RelativeLayout huodong;
    @BindView(R.id.matchTv)
    TextView matchTv;
    /**
     * Starts empty, so the match check fails until an item is picked from the bottom sheet.
     */
    private String at = "";

    public static void jump(Context context) {
        context.startActivity(new Intent(context, KDJOutsideMacthActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_match_outside);
        ButterKnife.bind(this);
        // The image URL is the static base from the loaded app data with a fixed relative path
        // appended. getLoadDataResponse must already hold data when this screen opens.
        Glide.with(this).load(AppUtil.getLoadDataResponse().getStaticUrl() + "upload/100-92/15852885201527370.png").into(imgIv);
    }


    @OnClick({R.id.backTv, R.id.huodong, R.id.boy, R.id.girl, R.id.matchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.huodong:
                // The sheet lists the R.array.at strings. A picked item replaces both the label
                // and at, so picking again overwrites the earlier choice.
                new BottomPopUpDialog.Builder().setDialogData(getResources().getStringArray(R.array.at))
                        .setCallBackDismiss(true)
                        .setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                            @Override
                            public void onDialogClick(String str) {
                                aTv.setText(str);
                                at=str;
                            }
                        }).show(getSupportFragmentManager(), "TAG");
                break;
            case R.id.boy:
                // The tapped side gets bg_boy_match and the other gets bg_girl_match, so after any
                // tap exactly one looks selected. No field records which one.
                boy.setBackgroundResource(R.drawable.bg_boy_match);
                girl.setBackgroundResource(R.drawable.bg_girl_match);
                boy.setTextColor(Color.parseColor("#2FBCAC"));
                girl.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.girl:
                girl.setBackgroundResource(R.drawable.bg_boy_match);
                boy.setBackgroundResource(R.drawable.bg_girl_match);
                girl.setTextColor(Color.parseColor("#2FBCAC"));
                boy.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.matchTv:
                // The activity check runs first. The count is trimmed, so "  " counts as empty,
                // but any non-blank text, even non-numeric, passes.
                if (StringUtil.isBlank(at)) {
                    showCustomToast("请选择活动");
                    return;
                }
                if (StringUtil.isBlank(numEt.getText().toString().trim())) {
                    showCustomToast("请输入活动人数");
                    return;
                }
                KDJMatchActivity.jump(this);
                break;
        }
    }
}
