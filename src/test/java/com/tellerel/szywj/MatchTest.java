/*
 * Drives matching through a form and the match screen. The form refuses a missing activity and
 * then a missing head count before it opens the match screen. The match screen goes from 匹配中 to a
 * result and can rematch. When the request fails or returns no users, it shows 匹配失败 with the
 * rematch button visible and chat hidden. matched() is the shared check for a completed match, and
 * offersRematch() the one for a failed one.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dasc.base_self_innovate.util.AppUtil;
import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_activity.KDJMatchActivity;
import com.tellerel.szywj.kdj_activity.KDJOutsideMacthActivity;
import com.tellerel.szywj.kdj_activity.KDJUserDetailActivity;
import com.tellerel.szywj.kdj_constant.Constant;
import com.tellerel.szywj.kdj_model.UserVo;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The match form, then the match screen.
 */
public class MatchTest extends AppTest {

    private static void matched(KDJMatchActivity match) throws Exception {
        TextView title = match.findViewById(R.id.titleTv);
        assertEquals("匹配中", title.getText().toString());
        // Runs work posted on the main looper within the next two seconds, then waits for the
        // reply to finish the match.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> title.getText().toString().equals("匹配完成"));
        for (int id : new int[]{R.id.faceCv, R.id.rematchTv, R.id.chatTv}) {
            assertEquals(View.VISIBLE, match.findViewById(id).getVisibility());
        }
    }

    @Test
    public void formRefusesEachEmptyFieldThenMatchesAndRematches() throws Exception {
        master();
        KDJOutsideMacthActivity.jump(host());
        KDJOutsideMacthActivity form = open(KDJOutsideMacthActivity.class, next());
        click(form.findViewById(R.id.matchTv));
        assertEquals("请选择活动", toast());

        click(form.findViewById(R.id.huodong));
        // The choices dialog is the fragment tagged TAG; 逛街 is picked by its text.
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("TAG");
        click(find(dialog.getDialog().getWindow().getDecorView(), "逛街"));
        assertEquals("逛街", ((TextView) form.findViewById(R.id.aTv)).getText().toString());
        click(form.findViewById(R.id.matchTv));
        assertEquals("请输入活动人数", toast());

        TextView boy = form.findViewById(R.id.boy);
        TextView girl = form.findViewById(R.id.girl);
        // The gender choice is exclusive: the picked one turns #2FBCAC and the other #999999.
        click(girl);
        assertEquals(Color.parseColor("#2FBCAC"), girl.getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), boy.getCurrentTextColor());
        click(boy);
        assertEquals(Color.parseColor("#2FBCAC"), boy.getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), girl.getCurrentTextColor());

        ((EditText) form.findViewById(R.id.numEt)).setText("3");
        click(form.findViewById(R.id.matchTv));
        KDJMatchActivity match = open(KDJMatchActivity.class, next());
        matched(match);
        click(match.findViewById(R.id.rematchTv));
        // A rematch hides chat until it completes again.
        assertEquals(View.GONE, match.findViewById(R.id.chatTv).getVisibility());
        matched(match);

        // Pages of ten of the others: the rematch's page 2 starts with the eleventh.
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject user : backend.users()) {
            // others leaves out the logged-in user and keeps the backend order.
            if (user.get("userId").getAsLong() != AppUtil.getLoginResponse().getUserVo().getUserId()) {
                others.add(user);
            }
        }
        click(match.findViewById(R.id.chatTv));
        Intent detail = next();
        assertEquals(KDJUserDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Index 10 is the first user of page 2, the page the rematch asked for.
        assertEquals(others.get(10).get("userId").getAsLong(), ((UserVo) detail.getSerializableExtra("userVo")).getUserId());
    }

    private static void offersRematch(KDJMatchActivity match, String message) {
        assertEquals(message, toast());
        assertEquals("匹配失败", ((TextView) match.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(View.VISIBLE, match.findViewById(R.id.rematchTv).getVisibility());
        assertEquals(View.GONE, match.findViewById(R.id.chatTv).getVisibility());
    }

    @Test
    public void aFailedRematchOrAnEmptyPageOffersRematch() throws Exception {
        master();
        // Opened with no form intent, matching still starts on open.
        KDJMatchActivity match = open(KDJMatchActivity.class);
        matched(match);
        // The static address is pointed at an unknown path so the rematch request fails. It is
        // restored before the next rematch.
        Constant.PROXY_SERVER_URL = backend.url() + "/gone";
        click(match.findViewById(R.id.rematchTv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> match.findViewById(R.id.rematchTv).getVisibility() == View.VISIBLE);
        offersRematch(match, "没有这个接口: /gone/api/user/match");

        Constant.PROXY_SERVER_URL = backend.url();
        click(match.findViewById(R.id.rematchTv));
        matched(match);
        // a rematch answered past the last page
        click(match.findViewById(R.id.rematchTv));
        // An empty list passed straight to the success handler is shown as a failure, with the
        // 暂无匹配用户 toast.
        match.getListSuccess(new ArrayList<>());
        offersRematch(match, "暂无匹配用户");
    }
}
