/*
 * Covers the fifth main tab and the screens it opens. These are the profile it shows from the
 * backend user, the hobby label picker and its limits, settings with feedback and logout, and the
 * feedback form. myTab() builds MainActivity through an ActivityController kept in main, so a test
 * can later pause, resume or hand it a result. It returns the MyFragment view that text() and
 * hobbies() read. Picked labels are read back from the logged-in user's Realm LabelModel rows, and
 * the hobbies sent to the backend are compared as comma-joined text.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.util.AppUtil;
import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_activity.EditUserActivity;
import com.tellerel.szywj.kdj_activity.KDJFeedbackActivity;
import com.tellerel.szywj.kdj_activity.KDJLabelActivity;
import com.tellerel.szywj.kdj_activity.KDJLoginActivity;
import com.tellerel.szywj.kdj_activity.KDJSettingActivity;
import com.tellerel.szywj.kdj_activity.MainActivity;
import com.tellerel.szywj.kdj_adapter.KDJLabelAdapter;
import com.tellerel.szywj.kdj_adapter.UserLabelAdapter;
import com.tellerel.szywj.kdj_fragment.MyFragment;
import com.tellerel.szywj.kdj_model.LabelModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The my tab, hobby labels, settings and feedback.
 */
public class MyTest extends AppTest {

    /**
     * Set by myTab() and kept so the same activity can be paused, resumed and given results later.
     */
    private ActivityController<MainActivity> main;

    /** The main screen on its fifth tab; gives the tab's view. */
    private View myTab() throws Exception {
        master();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Child 1 of the bar is the tab row, and child 4 of it is the fifth tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.mEasyBar)).getChildAt(1);
        click(tabs.getChildAt(4));
        // The my tab's fragment is found by type among every fragment in the manager.
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no my tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> hobbies(View tab) {
        // Reads the data list behind the tab's label adapter.
        return ((KDJLabelAdapter) ((RecyclerView) tab.findViewById(R.id.uRlv)).getAdapter()).getData();
    }

    private KDJLabelActivity labels() throws Exception {
        start();
        // Opened with type 1, the same extra the my tab sends.
        return open(KDJLabelActivity.class, new Intent().putExtra("type", 1));
    }

    private static void pick(KDJLabelActivity labels, int position) {
        RecyclerView list = labels.findViewById(R.id.lRlv);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static int labelColor(KDJLabelActivity labels, int position) {
        RecyclerView list = labels.findViewById(R.id.lRlv);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getCurrentTextColor();
    }

    private static List<String> picked() {
        List<String> picked = new ArrayList<>();
        for (LabelModel label : Realm.getDefaultInstance().where(LabelModel.class)
                .equalTo("userId", AppUtil.getLoginResponse().getUserVo().getUserId()).equalTo("pick", true).findAll()) {
            picked.add(label.getLabel());
        }
        return picked;
    }

    @Test
    public void myTabShowsTheLoginUserAndOpensLabelsEditAndSettings() throws Exception {
        View tab = myTab();
        JsonObject user = backendUser();
        assertEquals(user.get("nick").getAsString(), text(tab, R.id.nickTv));
        assertEquals(user.get("city").getAsString(), text(tab, R.id.cityTv));
        assertEquals(user.get("age").getAsString(), text(tab, R.id.ageTv));
        assertEquals(user.get("sign").getAsString(), text(tab, R.id.signTv));
        assertEquals(user.get("hobby").getAsString(), String.join(",", hobbies(tab)));
        // With no VIP, the time reads 未开通 and the center entry is hidden.
        assertEquals("未开通", text(tab, R.id.vip_time));
        assertEquals(View.GONE, tab.findViewById(R.id.vip_center).getVisibility());

        click(tab.findViewById(R.id.addLabel));
        Intent labels = next();
        assertEquals(KDJLabelActivity.class.getName(), labels.getComponent().getClassName());
        assertEquals(1, labels.getIntExtra("type", 0));
        click(tab.findViewById(R.id.editinfoTv));
        assertEquals(EditUserActivity.class.getName(), next().getComponent().getClassName());
        click(tab.findViewById(R.id.settingTv));
        // Settings is started for a result, so its intent comes from the result queue.
        Intent settings = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(KDJSettingActivity.class.getName(), settings.getComponent().getClassName());
        // logging out there closes the main screen
        shadowOf(main.get()).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void pickedHobbiesGoToTheBackendAndShowOnTheMyTab() throws Exception {
        View tab = myTab();
        click(tab.findViewById(R.id.addLabel));
        KDJLabelActivity labels = open(KDJLabelActivity.class, next());
        long userId = AppUtil.getLoginResponse().getUserVo().getUserId();
        // All 24 labels are stored for the user before any pick, and the list shows all 24.
        assertEquals(24, Realm.getDefaultInstance().where(LabelModel.class).equalTo("userId", userId).findAll().size());
        assertEquals(24, ((RecyclerView) labels.findViewById(R.id.lRlv)).getAdapter().getItemCount());
        // Positions 1 and 5 are 游戏 and 摄影, which reach the backend and AppUtil's login response
        // joined by a comma.
        pick(labels, 1);
        pick(labels, 5);
        click(labels.findViewById(R.id.confirmTv));
        waitFor(labels::isFinishing);
        assertEquals("已提交", toast());
        assertEquals("游戏,摄影", backendUser().get("hobby").getAsString());
        assertEquals("游戏,摄影", AppUtil.getLoginResponse().getUserVo().getHobby());

        // Pausing and resuming lets the tab reread the hobbies; tab is still the same view.
        main.pause().resume();
        assertEquals(2, hobbies(tab).size());
        assertEquals("摄影", hobbies(tab).get(1));
    }

    @Test
    public void labelsRefuseNoPick() throws Exception {
        KDJLabelActivity labels = labels();
        click(labels.findViewById(R.id.confirmTv));
        assertEquals("至少选择一个兴趣爱好", toast());
        assertFalse(labels.isFinishing());
    }

    @Test
    public void labelsKeepAtMostThreeAndUnpickAtThree() throws Exception {
        KDJLabelActivity labels = labels();
        pick(labels, 0);
        pick(labels, 1);
        pick(labels, 2);
        pick(labels, 3);
        // The fourth pick is refused with a toast. The first three stay picked, and the refused
        // label keeps #999999 while picked ones show #28B0AE.
        assertEquals("最多只能选择3个爱好", toast());
        assertEquals(List.of("自驾", "游戏", "逛街"), picked());
        assertEquals(Color.parseColor("#28B0AE"), labelColor(labels, 2));
        assertEquals(Color.parseColor("#999999"), labelColor(labels, 3));
        // Unpicking 游戏 frees a slot, so the next tap on position 3 picks 电竞.
        pick(labels, 1);
        pick(labels, 3);
        assertEquals(List.of("自驾", "逛街", "电竞"), picked());
        // The adapter's static chooseCount ends at 3 after one unpick and one pick.
        assertEquals(3, UserLabelAdapter.chooseCount);
    }

    @Test
    public void settingsOpenFeedbackAndLogOut() throws Exception {
        Activity settings = open(KDJSettingActivity.class);
        click(settings.findViewById(R.id.feedbackTv));
        assertEquals(KDJFeedbackActivity.class.getName(), next().getComponent().getClassName());
        click(settings.findViewById(R.id.logoutTv));
        // Logout sets RESULT_OK, which the main screen answers by finishing, and opens the login
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(KDJLoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        start();
        Activity feedback = open(KDJFeedbackActivity.class);
        // nanoTime makes the text unique, so the check below finds this test's entry among any
        // others the backend holds.
        String content = "反馈" + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.feedbackEt)).setText(content);
        ((EditText) feedback.findViewById(R.id.phoneEt)).setText("13800000000");
        click(feedback.findViewById(R.id.sendTv));
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功，我们将跟进处理", toast());
        // A sent entry must match on both content and phone.
        assertTrue(backend.feedback().stream().anyMatch(sent -> sent.get("content").getAsString().equals(content)
                && sent.get("phone").getAsString().equals("13800000000")));
    }

    @Test
    public void feedbackRefusesBlankTextThenBlankPhone() throws Exception {
        start();
        Activity feedback = open(KDJFeedbackActivity.class);
        // Empty text is refused before the phone is checked; once text is set, the empty phone
        // gets its own message.
        click(feedback.findViewById(R.id.sendTv));
        assertEquals("请输入反馈意见", toast());
        ((EditText) feedback.findViewById(R.id.feedbackEt)).setText("很好用");
        click(feedback.findViewById(R.id.sendTv));
        assertEquals("请输入正确的手机号", toast());
        assertFalse(feedback.isFinishing());
    }
}
