/*
 * Opens the publish screen through its jump helper and checks what happens on send. A post with
 * text and a picked image reaches the backend, with the image uploaded byte for byte. Blank text
 * and then a missing image are refused, in that order, and the text field stops at 50 characters.
 * openIssue sets the issue and content fields each test uses.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_activity.KDJIssueActivity;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Publishing a post: text and a picked image, uploaded then added.
 */
public class IssueTest extends AppTest {
    private KDJIssueActivity issue;
    private EditText content;

    private void openIssue() throws Exception {
        start();
        // The intent built by jump is what opens the screen, so the screen gets jump's extras.
        KDJIssueActivity.jump(open(Activity.class));
        issue = open(KDJIssueActivity.class, next());
        content = issue.findViewById(R.id.contentEt);
    }

    @Test
    public void publishesTextWithPickedImage() throws Exception {
        openIssue();
        File image = new File(app.getCacheDir(), "pick.png");
        // The bundled image is copied to a real file so the pick can point at it and the upload
        // can be compared with its bytes.
        try (InputStream in = getClass().getResourceAsStream("/backend/static/post.png")) {
            Files.copy(in, image.toPath());
        }
        content.setText("T2 今天天气真好");
        click(issue.findViewById(R.id.imgIv));
        Intent picker = shadowOf(issue).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Answers the picker with RESULT_OK and the file.
        shadowOf(issue).receiveResult(picker, Activity.RESULT_OK, picked(image));
        click(issue.findViewById(R.id.sendTv));
        // Upload and add run asynchronously, so the test waits for the screen to finish.
        waitFor(issue::isFinishing);
        assertEquals("发布成功，请等待系统审核", toast());
        JsonObject post = backend.posts().get(0);
        assertEquals("T2 今天天气真好", post.getAsJsonObject("circleVo").get("content").getAsString());
        String url = post.getAsJsonArray("circleResourceVos").get(0).getAsJsonObject().get("url").getAsString();
        String prefix = backend.url() + "/static/uploads/";
        assertTrue(url.startsWith(prefix));
        // The part of the url after the uploads prefix is the key the backend stores the bytes
        // under.
        assertArrayEquals(Files.readAllBytes(image.toPath()), backend.uploads().get(url.substring(prefix.length())));
    }

    @Test
    public void blankTextThenMissingImageRefused() throws Exception {
        openIssue();
        // Whitespace-only text is refused as blank.
        content.setText("   ");
        click(issue.findViewById(R.id.sendTv));
        assertEquals("不能发布空白内容", toast());
        content.setText("T2 没有图片");
        click(issue.findViewById(R.id.sendTv));
        assertEquals("请上传照片", toast());
        assertFalse(issue.isFinishing());
    }

    @Test
    public void textIsCappedAtFiftyCharacters() throws Exception {
        openIssue();
        // Appends 51 digits repeating 0-9, one past the limit.
        for (int i = 0; i < 51; i++) {
            content.append(String.valueOf(i % 10));
        }
        assertEquals("最多只能输入50字", toast());
        assertEquals(50, content.getText().length());
        // Characters 40..49 are 0-9, so the first 50 are kept and the 51st, a '0', is dropped.
        assertEquals("0123456789", content.getText().subSequence(40, 50).toString());
    }
}
