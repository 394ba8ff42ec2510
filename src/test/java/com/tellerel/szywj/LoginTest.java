/*
 * Exercises the login screen from the consent dialog that shows when it opens. It covers the
 * dialog's links and the document buttons that redraw the consent check, and the order in which
 * login refuses missing agreements. It also covers where login leads before and after master() and
 * the main screen's five tabs. openLogin must run first, because it opens the screen from start()
 * and keeps the consent dialog. check() reads which drawable the check's background was inflated
 * from, so tests compare it with choose_n and choose_p.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tellerel.szywj.kdj_activity.KDJLoginActivity;
import com.tellerel.szywj.kdj_activity.KDJPrefectUserActivity;
import com.tellerel.szywj.kdj_activity.MainActivity;
import com.tellerel.szywj.kdj_fragment.BB_VideoFragment;
import com.tellerel.szywj.kdj_fragment.KDJChatRoomFragment;
import com.tellerel.szywj.kdj_fragment.KDJHomeFragment;
import com.tellerel.szywj.kdj_fragment.KDJMessageFragment;
import com.tellerel.szywj.kdj_fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Consent on the login screen, login to profile setup or the main screen, the
 * main screen's tabs; and the rule of the login checks' order.
 */
public class LoginTest extends AppTest {
    private KDJLoginActivity login;
    private Dialog consent;

    private void openLogin() throws Exception {
        login = open(KDJLoginActivity.class, start());
        // Read right after opening, while the consent dialog is still the latest one.
        consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
    }

    /** Answers the document dialog on top, checking its title. */
    private static void answer(String title, int button) {
        // Acts on whichever dialog showed last, so it must follow the tap that opened the
        // document.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        click(dialog.findViewById(button));
        assertFalse(dialog.isShowing());
    }

    private int check() {
        return shadowOf(login.findViewById(R.id.chooseTv).getBackground()).getCreatedFromResId();
    }

    private void tapLink(String text) {
        TextView content = consent.findViewById(R.id.contentTv);
        Spanned spanned = (Spanned) content.getText();
        // Finds the ClickableSpan whose covered text, brackets included, equals the given text and
        // calls its onClick on the content view.
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString().equals(text)) {
                link.onClick(content);
            }
        }
    }

    private void tapLogin(String refusal) {
        click(login.findViewById(R.id.loginBtn));
        assertEquals(refusal, toast());
    }

    @Test
    public void consentLinksAndDocumentsRedrawTheCheck() throws Exception {
        openLogin();
        tapLink("《用户协议》");
        // Disagreeing leaves the check at choose_n.
        answer("用户协议", R.id.disagreeTv);
        assertEquals(R.mipmap.choose_n, check());
        tapLink("《隐私政策》");
        answer("隐私政策", R.id.agreeTv);
        // Agreeing to 隐私政策 alone still leaves choose_n; once 用户协议 is agreed as well, it turns to
        // choose_p.
        assertEquals(R.mipmap.choose_n, check());
        click(login.findViewById(R.id.userAgreement));
        answer("用户协议", R.id.agreeTv);
        assertEquals(R.mipmap.choose_p, check());
        click(consent.findViewById(R.id.confirmTv));
        assertFalse(consent.isShowing());
    }

    @Test
    public void loginChecksRunInOrder() throws Exception {
        openLogin();
        // dismissTv closes consent without agreeing, so the checks below start with nothing
        // agreed.
        click(consent.findViewById(R.id.dismissTv));
        assertFalse(consent.isShowing());
        // With neither document agreed the message names both, and with only 用户协议 agreed it names
        // 隐私政策. Disagreeing with 用户协议 after agreeing to both leaves only 用户协议 named, so
        // disagreeing withdraws an earlier agreement.
        tapLogin("请阅读并同意用户协议和隐私政策");
        click(login.findViewById(R.id.userAgreement));
        answer("用户协议", R.id.agreeTv);
        tapLogin("请阅读并同意隐私政策");
        click(login.findViewById(R.id.privacyPolicy));
        answer("隐私政策", R.id.agreeTv);
        click(login.findViewById(R.id.userAgreement));
        answer("用户协议", R.id.disagreeTv);
        tapLogin("请阅读并同意用户协议");
        // No refused login started another screen.
        assertNull(next());
    }

    @Test
    public void loginGoesToProfileSetupThenWithAMasterToTheMainScreen() throws Exception {
        openLogin();
        // Confirming consent is enough for login to go ahead.
        click(consent.findViewById(R.id.confirmTv));
        click(login.findViewById(R.id.loginBtn));
        Intent next = next();
        // Before master(), login goes to profile setup with isEdit false and the login screen
        // stays open. After master(), it goes to MainActivity and finishes.
        assertEquals(KDJPrefectUserActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isEdit", true));
        assertFalse(login.isFinishing());
        master();
        click(login.findViewById(R.id.loginBtn));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void mainScreenTabsShowTheirFragments() throws Exception {
        master();
        MainActivity main = open(MainActivity.class);
        String[] titles = {"首页", "视频", "聊天室", "消息", "我的"};
        Class<?>[] shown = {KDJHomeFragment.class, BB_VideoFragment.class, KDJChatRoomFragment.class,
                KDJMessageFragment.class, MyFragment.class};
        ViewGroup bar = main.findViewById(R.id.mEasyBar);
        // The tab row is the bar's last child.
        ViewGroup tabs = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        assertEquals(5, tabs.getChildCount());
        // Walking from the last tab back to the first makes every click, the final one to 首页
        // included, change the tab shown.
        for (int i = titles.length - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            tabs.getChildAt(i).findViewsWithText(found, titles[i], View.FIND_VIEWS_WITH_TEXT);
            // findViewsWithText matches substrings regardless of case, so one hit means the title
            // appears once in the tab.
            assertEquals(1, found.size());
            click(tabs.getChildAt(i));
            ArrayList<Class<?>> visible = new ArrayList<>();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    visible.add(fragment.getClass());
                }
            }
            // After each click exactly one fragment is visible, and it must be that tab's class;
            // the title labels any failure.
            assertEquals(titles[i], 1, visible.size());
            assertEquals(titles[i], shown[i], visible.get(0));
        }
    }
}
