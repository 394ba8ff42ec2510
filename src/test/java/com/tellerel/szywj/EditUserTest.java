/*
 * Drives EditUserActivity, opened through the /app/userinfo route after AppTest's start, using
 * Robolectric dialogs and picker results. Each field is changed through its own dialog. Sex and
 * attribute are set by tapping a text, age through a DatePicker, city through NumberPicker wheels,
 * and the face through an image-picker result that uploads the file. The first test saves and
 * reads the profile back from the backend and Realm. The others check refusals and the length caps
 * on nick and sign.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.util.AppUtil;
import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_activity.EditUserActivity;
import com.tellerel.szywj.kdj_model.KDJUser;
import com.yy.editinformation.dialog.GG_SelectConfigDataDlg;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.realm.Realm;

/**
 * Editing the profile, its refusals and its text caps.
 */
public class EditUserTest extends AppTest {

    /** The screen as the route opens it, for the login user. */
    private EditUserActivity edit() throws Exception {
        // start logs in first, so the screen fills its fields from the login response.
        start();
        ARouter.getInstance().build("/app/userinfo").navigation();
        return open(EditUserActivity.class, next());
    }

    /**
     * Collects matching views depth-first. A matching view is not searched further, so a match
     * nested inside another match is not collected.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static <T extends View> List<T> find(Dialog dialog, Class<T> type) {
        return find(dialog.getWindow().getDecorView(), type, new ArrayList<>());
    }

    /** Taps the item showing text in the latest dialog. */
    private static void tap(String text) {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static void birth(int yearsAgo) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // Month 0 is January, so the date is 1 January, yearsAgo years back. That day has always
        // passed in the current year, so birth(30) is exactly 30 full years.
        find(picker, DatePicker.class).get(0).updateDate(Calendar.getInstance().get(Calendar.YEAR) - yearsAgo, 0, 1);
        click(picker.findViewById(R.id.tv_finish));
    }

    /** Types text at the cursor, one character at a time. */
    private static void type(EditText editText, String text) {
        // The cursor is moved to the end, and each character is inserted on its own, so any filter
        // or watcher sees the text grow one character at a time and can cut it at the cap.
        editText.setSelection(editText.length());
        for (char c : text.toCharArray()) {
            editText.getText().insert(editText.getSelectionStart(), String.valueOf(c));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editedProfileGoesToTheBackendAndRealm() throws Exception {
        EditUserActivity edit = edit();
        assertEquals(AppUtil.getLoginResponse().getUserVo().getNick(), text(edit, R.id.nickEt));

        click(edit.findViewById(R.id.faceCiv));
        File face = new File(app.getCacheDir(), "face.png");
        // Content based on the time makes this upload distinguishable from any the shared backend
        // already holds.
        byte[] bytes = ("face" + System.nanoTime()).getBytes();
        Files.write(face.toPath(), bytes);
        // No picker is run. Its result goes straight to the screen, with a media-store URI that
        // resolves to the file written above.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(face));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog closing marks the end of the upload.
        waitFor(() -> !progress.isShowing());
        String upload = null;
        // The stored name is found by content. upload stays null if no stored file matches, and
        // the face assert at the end then fails.
        for (String name : backend.uploads().keySet()) {
            if (new String(backend.uploads().get(name)).equals(new String(bytes))) {
                upload = backend.url() + "/static/uploads/" + name;
            }
        }

        click(edit.findViewById(R.id.sexTv));
        tap("女");
        click(edit.findViewById(R.id.sxTv));
        tap("慢热");
        click(edit.findViewById(R.id.ageTv));
        // 10 years is under 18, so the choice is refused with a toast.
        birth(10);
        assertEquals("未满18岁哦,请重新选择", toast());
        click(edit.findViewById(R.id.ageTv));
        birth(30);
        assertEquals("30岁", text(edit, R.id.ageTv));

        click(edit.findViewById(R.id.cityTv));
        // The city dialog shows its wheels only after its data has loaded, so the looper runs
        // until a showing dialog holds NumberPickers.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && !find(ShadowDialog.getLatestDialog(), NumberPicker.class).isEmpty());
        Dialog cities = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = find(cities, NumberPicker.class);
        assertEquals("广东", wheels.get(0).getDisplayedValues()[2]);
        assertArrayEquals(new String[]{"北京市"}, wheels.get(1).getDisplayedValues());
        // a province without cities is its own city
        wheels.get(0).setValue(5);
        click(cities.findViewById(R.id.tv_finish));
        assertEquals("台湾", text(edit, R.id.cityTv));
        click(edit.findViewById(R.id.cityTv));
        // The same dialog is reused for the second choice, and wheel index 2 then yields that
        // province's city.
        wheels.get(0).setValue(2);
        click(cities.findViewById(R.id.tv_finish));
        assertEquals("广州", text(edit, R.id.cityTv));

        click(edit.findViewById(R.id.personal_label_rl));
        Dialog labels = ShadowDialog.getLatestDialog();
        // The labels offered must include every female label type in the config, matching the sex
        // tapped above.
        assertTrue(labels instanceof GG_SelectConfigDataDlg);
        assertTrue(texts(labels.getWindow().getDecorView()).containsAll(AppUtil.config().getLabelFemaleTypes()));
        labels.dismiss();

        // A time-based sign proves that the backend's value comes from this save.
        String sign = "签名" + System.nanoTime();
        ((EditText) edit.findViewById(R.id.nickEt)).setText("新昵称");
        ((EditText) edit.findViewById(R.id.signEt)).setText(sign);
        click(edit.findViewById(R.id.confirm));
        waitFor(edit::isFinishing);
        assertEquals("已提交", toast());
        JsonObject user = backendUser();
        assertEquals("新昵称", user.get("nick").getAsString());
        assertEquals(sign, user.get("sign").getAsString());
        // The second sex option is sent as 2.
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals(30, user.get("age").getAsInt());
        assertEquals("广州", user.get("city").getAsString());
        assertEquals(upload, user.get("face").getAsString());
        // The attribute is checked only in Realm, found by the backend's id for the user.
        assertEquals("慢热", Realm.getDefaultInstance().where(KDJUser.class)
                .equalTo("id", user.get("userId").getAsLong()).findFirst().getAttribute());
    }

    @Test
    public void blankSignBlankNickPathlessPickAndLabelsWithoutConfigAreRefused() throws Exception {
        EditUserActivity edit = edit();
        ((EditText) edit.findViewById(R.id.nickEt)).setText(" ");
        ((EditText) edit.findViewById(R.id.signEt)).setText(" ");
        // The sign is checked before the nick, so with both blank the sign refusal is the one
        // shown.
        click(edit.findViewById(R.id.confirm));
        assertEquals("签名不能为空", toast());
        ((EditText) edit.findViewById(R.id.signEt)).setText("你好");
        click(edit.findViewById(R.id.confirm));
        assertEquals("昵称不能为空", toast());
        assertFalse(edit.isFinishing());

        click(edit.findViewById(R.id.faceCiv));
        // picked(null) gives a media item with no path. The screen refuses it with a toast and
        // shows no progress dialog.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(null));
        assertEquals("图片文件不存在", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With the saved config cleared, the label dialog refuses to open.
        AppUtil.saveConfig(null);
        EditUserActivity bare = open(EditUserActivity.class);
        click(bare.findViewById(R.id.personal_label_rl));
        assertEquals("获取初始化数据失败", toast());
    }

    @Test
    public void nickAndSignAreCutAtTheirCaps() throws Exception {
        EditUserActivity edit = edit();
        EditText nick = edit.findViewById(R.id.nickEt);
        nick.setText("");
        // Nine characters are typed and eight kept, and a toast names the cap.
        type(nick, "一二三四五六七八九");
        assertEquals("一二三四五六七八", nick.getText().toString());
        assertEquals("昵称只能输入8字符", toast());
        EditText sign = edit.findViewById(R.id.signEt);
        sign.setText("");
        // 51 characters are typed and 50 kept, with a toast naming the cap.
        type(sign, "签名".repeat(25) + "多");
        assertEquals(50, sign.length());
        assertEquals("签名最多只能输入50字", toast());
    }
}
