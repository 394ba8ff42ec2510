/*
 * Drives the profile setup screen reached from the login screen, filling its six checked fields
 * through the same widgets a user would use: the image picker result, two text boxes and three
 * choice dialogs. fill(i) and REFUSALS share one index, so field i is the one whose refusal is
 * REFUSALS[i]. One test fills every field, saves and checks the stored master user and the move to
 * the main screen. The other presses confirm before each field is filled and expects the refusals
 * in that order, with nothing saved.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tellerel.szywj.kdj_activity.KDJLoginActivity;
import com.tellerel.szywj.kdj_activity.KDJPrefectUserActivity;
import com.tellerel.szywj.kdj_activity.MainActivity;
import com.tellerel.szywj.kdj_model.KDJUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import io.realm.Realm;

/**
 * First profile setup, each field as the user fills it, saved as the master user.
 */
public class ProfileSetupTest extends AppTest {
    /**
     * The toast confirm shows for each empty field, in the order fill(i) fills them: face, nick,
     * sex, age, city, sign. Its length of six also bounds both test loops.
     */
    private static final String[] REFUSALS = {"请选择头像", "请填写昵称", "请选择性别", "请选择年龄", "请选择城市", "请填写自我描述"};
    /**
     * Set by openSetup; fill, pick and text all read it, so each test calls openSetup first.
     */
    private KDJPrefectUserActivity setup;
    /**
     * The picture handed to the picker in fill(0); the save test later compares the stored face
     * with it, so it is null until fill(0) has run.
     */
    private File face;

    private void openSetup() throws Exception {
        // The login screen opened on the launcher's result starts the setup screen through jump,
        // and next() yields that intent.
        KDJPrefectUserActivity.jump(open(KDJLoginActivity.class, start()), false);
        setup = open(KDJPrefectUserActivity.class, next());
    }

    /** Picks an entry of the bottom list dialog that the view opens. */
    private void pick(int id, String item) {
        click(setup.findViewById(id));
        // The entry is looked up by its text in the latest dialog's window, so the click on the
        // view must open that dialog first.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item));
    }

    /** Fills the form's field number i, in the order confirm checks them. */
    private void fill(int i) throws Exception {
        switch (i) {
            case 0:
                face = new File(app.getFilesDir(), "face.png");
                // Three arbitrary bytes are enough: the save test only compares the stored copy
                // byte for byte and never decodes an image.
                Files.write(face.toPath(), new byte[]{1, 2, 3});
                click(setup.findViewById(R.id.faceCiv));
                // Tapping the face asks for an ACTION_PICK activity; answering it with RESULT_OK
                // and the file's result intent acts as the user's choice.
                Intent picker = shadowOf(setup).getNextStartedActivity();
                assertEquals(Intent.ACTION_PICK, picker.getAction());
                shadowOf(setup).receiveResult(picker, Activity.RESULT_OK, picked(face));
                break;
            // The nick is typed with spaces around it; the save test expects it stored as "阿花"
            // alone, so the screen trims it.
            case 1:
                ((EditText) setup.findViewById(R.id.nickEt)).setText(" 阿花 ");
                break;
            case 2:
                pick(R.id.sexTv, "女");
                break;
            case 3:
                pick(R.id.ageTv, "23");
                break;
            case 4:
                click(setup.findViewById(R.id.cityTv));
                // The city choice is an AlertDialog with plain items, so the entry is chosen by
                // its index in getItems rather than by a view's text.
                ShadowAlertDialog city = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
                city.clickOnItem(Arrays.asList(city.getItems()).indexOf("上海"));
                break;
            // Covers index 5, and any larger index.
            default:
                ((EditText) setup.findViewById(R.id.signEt)).setText("爱旅行");
        }
    }

    private String text(int id) {
        return ((TextView) setup.findViewById(id)).getText().toString();
    }

    @Test
    public void setupSavesTheMasterAndOpensTheMainScreen() throws Exception {
        openSetup();
        for (int i = 0; i < REFUSALS.length; i++) {
            fill(i);
        }
        // sxTv is not one of the fields fill covers, but the save test picks it too and checks
        // that it shows.
        pick(R.id.sxTv, "慢热");
        // All four choices show on their views; joined, "女" + "23" + "上海" + "慢热".
        assertEquals("女23上海慢热", text(R.id.sexTv) + text(R.id.ageTv) + text(R.id.cityTv) + text(R.id.sxTv));
        click(setup.findViewById(R.id.confirm));
        KDJUser user = Realm.getDefaultInstance().where(KDJUser.class).equalTo("master", true).findFirst();
        // The picked "女" is stored as sex 2; the nick is stored without the spaces typed around
        // it.
        assertEquals("阿花 2 23 上海 爱旅行", user.getNick() + " " + user.getSex() + " "
                + user.getAge() + " " + user.getCity() + " " + user.getSign());
        // The stored face is a file path whose bytes must equal the picked picture's.
        assertArrayEquals(Files.readAllBytes(face.toPath()), Files.readAllBytes(new File(user.getFace()).toPath()));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Besides starting MainActivity, confirm closes the setup screen.
        assertTrue(setup.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedInOrder() throws Exception {
        openSetup();
        for (int i = 0; i < REFUSALS.length; i++) {
            // Round i presses confirm with fields 0 to i-1 filled, so confirm must check the
            // fields in this order and stop at the first empty one.
            click(setup.findViewById(R.id.confirm));
            assertEquals(REFUSALS[i], toast());
            fill(i);
        }
        // Confirm is never pressed once all six are filled, so no user is saved and no screen is
        // started.
        assertNull(Realm.getDefaultInstance().where(KDJUser.class).findFirst());
        assertNull(next());
    }
}
