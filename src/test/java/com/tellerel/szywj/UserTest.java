/*
 * Checks the user list screen and the user detail screen against the users the backend serves.
 * list(type) is the common entry: it jumps from the host to the list screen for that type and
 * returns its RecyclerView once a cell is laid out. Cells are read by their first text, which the
 * tests compare with the nicks in the backend's order. The detail test then drives the report
 * menu, the chat button and the comment dialog, checking what reaches the backend or the next
 * intent.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.util.AppUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_activity.ChatActivity;
import com.tellerel.szywj.kdj_activity.KDJUserDetailActivity;
import com.tellerel.szywj.kdj_activity.KDJUserListActivity;
import com.tellerel.szywj.kdj_model.UserVo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user lists and a user's detail; the random page retried at page 1.
 */
public class UserTest extends AppTest {

    /**
     * Returns only after at least one cell is laid out, so callers can read cells at once.
     */
    private RecyclerView list(int type) throws Exception {
        KDJUserListActivity.jump(host(), type);
        RecyclerView rv = open(KDJUserListActivity.class, next()).findViewById(R.id.uRlv);
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    /**
     * Nicks in the order of the given list, for comparing with what the screen shows.
     */
    private List<String> nicks(List<JsonObject> users) {
        List<String> nicks = new ArrayList<>();
        for (JsonObject user : users) {
            nicks.add(user.get("nick").getAsString());
        }
        return nicks;
    }

    /** The nick shown by each laid-out cell. */
    private List<String> shown(RecyclerView rv) {
        List<String> nicks = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Takes the first text in each cell's view tree as its nick.
            nicks.add(texts(rv.getChildAt(i)).get(0));
        }
        return nicks;
    }

    @Test
    public void listShowsItsPageAndATapOpensThatUser() throws Exception {
        start();
        RecyclerView rv = list(6);
        // Type 6 is expected to show the seventh page of the full user list, indexes 120 to 139
        // (page 7 ends at 7 × 20 = 140).
        List<String> page7 = nicks(backend.users().subList(120, 140));
        assertEquals(20, rv.getAdapter().getItemCount());
        // At least two cells must be laid out, since cell 1 is tapped below.
        assertTrue(rv.getChildCount() > 1);
        // Only the laid-out cells are compared, as a prefix of the page.
        assertEquals(page7.subList(0, rv.getChildCount()), shown(rv));
        click(rv.getChildAt(1));
        Intent detail = next();
        assertEquals(KDJUserDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped user as the serializable extra "userVo".
        assertEquals(page7.get(1), ((UserVo) detail.getSerializableExtra("userVo")).getNick());
    }

    @Test
    public void missingTypeIsRefused() throws Exception {
        start();
        // The intent carries no type extra at all.
        KDJUserListActivity activity = open(KDJUserListActivity.class, new Intent(app, KDJUserListActivity.class));
        assertEquals("数据错误", toast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Type 1 asks a random page (1-10) of the 80 women, so 6 in 10 runs get an empty page: each run
     * ends showing one of pages 1-4, never the empty view.
     */
    @Test
    public void emptyRandomPageIsAskedAgainAtPageOne() throws Exception {
        start();
        List<JsonObject> women = new ArrayList<>();
        for (JsonObject user : backend.users()) {
            if (user.get("sex").getAsInt() == 2) {
                women.add(user);
            }
        }
        List<String> pages = nicks(women);
        // If, as the comment above says, 6 in 10 runs draw an empty page, the chance that none of
        // eight runs does is 0.4^8, about 0.0007, so the fallback is almost surely exercised.
        for (int i = 0; i < 8; i++) {
            RecyclerView rv = list(1);
            List<String> shown = shown(rv);
            // A nick that is not a woman's gives -1, and -1 % 20 is -1, so the check fails. A page
            // start such as index 40 gives 0 and passes if the cells that follow match in order.
            int from = pages.indexOf(shown.get(0));
            // The shown nicks serve as the failure message.
            assertTrue(shown.toString(), from % 20 == 0 && shown.equals(pages.subList(from, from + shown.size())));
        }
    }

    @Test
    public void detailShowsTheUserAndReportsChatsAndRefusesABlankComment() throws Exception {
        start();
        JsonObject json = backend.users().get(2);
        UserVo user = new Gson().fromJson(json, UserVo.class);
        KDJUserDetailActivity.jump(host(), 2, user);
        KDJUserDetailActivity activity = open(KDJUserDetailActivity.class, next());
        List<String> texts = texts(activity.getWindow().getDecorView());
        // The age is compared as text because texts() gives strings.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(user.getNick(), user.getCity(), user.getSign(), user.getAge() + "")));
        RecyclerView labels = activity.findViewById(R.id.uRlv);
        // Waits for exactly three label cells, one per comma-separated entry of this user's hobby,
        // which must appear in the same order.
        waitFor(() -> labels.getChildCount() == 3);
        assertEquals(Arrays.asList(user.getHobby().split(",")), texts(labels));

        // The count is taken before reporting, so the new report is found at that index whatever
        // earlier tests stored.
        int reports = backend.reports().size();
        click(activity.findViewById(R.id.moreTv));
        // Choosing this menu entry sends report type 1 from the logged-in user to the shown user.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广告骚扰"));
        waitFor(() -> backend.reports().size() > reports);
        JsonObject report = backend.reports().get(reports);
        assertEquals(AppUtil.getLoginResponse().getUserVo().getUserId(), report.get("userId").getAsLong());
        assertEquals(user.getUserId(), report.get("toUserId").getAsLong());
        assertEquals(1, report.get("type").getAsInt());

        click(activity.findViewById(R.id.chatTv));
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the shown user's id as the extra "toUserId".
        assertEquals(user.getUserId(), chat.getLongExtra("toUserId", 0));

        click(activity.findViewById(R.id.addpl));
        // The negative button is the one that sends; with the box left empty the comment is
        // refused.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("不能评论空内容", toast());
        click(activity.findViewById(R.id.addpl));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The comment box is found among the dialog's TextViews, since EditText is a TextView.
        for (TextView view : textViews(dialog.getWindow().getDecorView())) {
            if (view instanceof EditText) {
                view.setText("很有趣");
            }
        }
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("评论成功，待审核", toast());
    }
}
