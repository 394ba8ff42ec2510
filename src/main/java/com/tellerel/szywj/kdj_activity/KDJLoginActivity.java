/*
 * Gates entry to the app behind agreement to a user agreement and a privacy policy, then routes
 * the user by whether a stored master user exists. On create, a consent dialog appears whose two
 * buttons set both consent flags together. The inline links and the separate agreement and policy
 * buttons open full-text dialogs that set one flag each and redraw chooseTv. The login button
 * checks both flags, and only when both are true does it query Realm for a user with master set,
 * opening profile completion if none exists or the main screen otherwise.
 */
package com.tellerel.szywj.kdj_activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;
import com.tellerel.szywj.kdj_model.KDJUser;
import com.dasc.base_self_innovate.util.AppUtils;
import com.tellerel.szywj.kdj_utils.KDJUserTool;
import com.tellerel.szywj.kdj_view.PPDialog;
import com.tellerel.szywj.kdj_view.TextDialog;

import io.realm.Realm;

public class KDJLoginActivity extends KDJBaseActivity {

    @BindView(R.id.loginContentTv)
    TextView loginContentTv;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.userAgreement)
    TextView userAgreement;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;
    @BindView(R.id.chooseTv)
    TextView chooseTv;

    /**
     * Both flags start true, so tapping login before touching any dialog passes the consent check.
     * Only the dialog buttons below change them.
     */
    private boolean chooseUA = true;
    private boolean choosePP = true;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, KDJLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
        // Runs after bind so the dialog's listeners can reach chooseTv. The consent dialog is
        // shown on every onCreate, including when the activity is recreated.
        showPPUA();
    }

    private void initView() {
        loginContentTv.setText("欢迎使用" + AppUtils.getAppName(this));
    }

    @OnClick({R.id.loginBtn, R.id.userAgreement, R.id.privacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:
                // The both-missing case is checked first so the combined message wins. For
                // example, chooseUA=false and choosePP=false shows the combined prompt, not just
                // the agreement one.
                if (!choosePP && !chooseUA) {
                    showCustomToast("请阅读并同意用户协议和隐私政策");
                    return;
                }
                if (!chooseUA) {
                    showCustomToast("请阅读并同意用户协议");
                    return;
                }
                if (!choosePP) {
                    showCustomToast("请阅读并同意隐私政策");
                    return;
                }

                // Only whether a user flagged master exists matters here. The returned object is
                // only compared with null.
                Realm realm = Realm.getDefaultInstance();
                KDJUser masterUser = realm.where(KDJUser.class).equalTo("master", true).findFirst();
                realm.close();
                // With no master user, profile completion opens with false and this screen stays
                // on the back stack. Otherwise KDJUserTool refreshes the master and this screen is
                // replaced by the main one.
                if (masterUser == null) {
                    KDJPrefectUserActivity.jump(this,false);
                } else {
                    KDJUserTool.updateMaster();
                    MainActivity.jump(this);
                    finish();
                }
                break;
            case R.id.userAgreement:
                showUserAgreement();
                break;
            case R.id.privacyPolicy:
                showPrivacyPolicy();
                break;
        }
    }

    /**
     * Builds the consent text as plain text with two clickable, colored spans appended in the
     * middle. Each span covers its whole bracketed title, from 0 to its length (6 chars), and
     * opens the same full-text dialogs as the on-screen buttons.
     */
    private void showPPUA() {
        SpannableStringBuilder privacyPolicyLink = new SpannableStringBuilder("《隐私政策》");
        SpannableStringBuilder userAgreementLink = new SpannableStringBuilder("《用户协议》");
        ForegroundColorSpan privacyPolicyColorSpan = new ForegroundColorSpan(Color.parseColor("#14B78A"));
        ForegroundColorSpan userAgreementColorSpan = new ForegroundColorSpan(Color.parseColor("#14B78A"));
        privacyPolicyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showPrivacyPolicy();
            }
        }, 0, privacyPolicyLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreementLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showUserAgreement();
            }
        }, 0, userAgreementLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicyLink.setSpan(privacyPolicyColorSpan, 0, privacyPolicyLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreementLink.setSpan(userAgreementColorSpan, 0, userAgreementLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        PPDialog ppDialog = new PPDialog(this);
        ppDialog.contentTv.setText("请你务必审慎阅读、重复理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集的设备信息、操作日志等个人信息。你可以在“设置”中查看，删除个人信息。你可阅读");
        ppDialog.contentTv.append(userAgreementLink);
        ppDialog.contentTv.append("和");
        ppDialog.contentTv.append(privacyPolicyLink);
        ppDialog.contentTv.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务");
        // LinkMovementMethod is what makes the ClickableSpans respond to taps. Without it the
        // links would only render in color.
        ppDialog.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog is not cancelable, so back and outside taps cannot close it; only the two
        // buttons dismiss it.
        final AlertDialog ppuaDialog = new AlertDialog.Builder(this).setView(ppDialog).setCancelable(false).create();
        // Clears the default dialog background so only the custom view is drawn.
        ppuaDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        ppDialog.dismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining clears both flags at once but leaves chooseTv unchanged. Login then
                // shows the combined prompt until each document is agreed to individually.
                chooseUA = false;
                choosePP = false;
                ppuaDialog.dismiss();
            }
        });
        ppDialog.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePP = true;
                chooseUA = true;
                ppuaDialog.dismiss();
            }
        });
        ppuaDialog.show();
    }

    /**
     * Shows the privacy policy text from resources in a non-cancelable dialog. Agreeing sets
     * choosePP, but chooseTv shows as selected only if chooseUA is also true; disagreeing always
     * shows it unselected. For example, chooseUA=false followed by agree here gives choose_n.
     */
    private void showPrivacyPolicy() {
        TextDialog textDialog = new TextDialog(this);
        textDialog.setTitle("隐私政策");
        textDialog.setContentStr(getResources().getString(R.string.privacyPolice));
        final AlertDialog ppAlert = new AlertDialog.Builder(this).setView(textDialog).setCancelable(false).create();
        ppAlert.getWindow().setBackgroundDrawableResource(R.color.transparency);
        textDialog.agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePP = true;
                chooseTv.setBackgroundResource(chooseUA ? R.mipmap.choose_p : R.mipmap.choose_n);
                ppAlert.dismiss();
            }
        });
        textDialog.disagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePP = false;
                chooseTv.setBackgroundResource(R.mipmap.choose_n);
                ppAlert.dismiss();
            }
        });
        ppAlert.show();
    }


    /**
     * Works the same way for the user agreement: chooseTv turns selected only when choosePP is
     * already true.
     */
    private void showUserAgreement() {
        TextDialog textDialog = new TextDialog(this);
        textDialog.setTitle("用户协议");
        textDialog.setContentStr(getResources().getString(R.string.userAgreement));
        final AlertDialog uaAlert = new AlertDialog.Builder(this).setCancelable(false).setView(textDialog).create();
        uaAlert.getWindow().setBackgroundDrawableResource(R.color.transparency);
        textDialog.agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseUA = true;
                chooseTv.setBackgroundResource(choosePP ? R.mipmap.choose_p : R.mipmap.choose_n);
                uaAlert.dismiss();
            }
        });
        textDialog.disagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseUA = false;
                chooseTv.setBackgroundResource(R.mipmap.choose_n);
                uaAlert.dismiss();
            }
        });
        uaAlert.show();
    }

}
