/*
 * Checks that the /app/main route with download set makes MainActivity start DownloadActivity
 * carrying the tail id and the URL. It also checks that downloading the backend's video finishes
 * with the whole file in the app's files directory, and that SayHelloDialog binds its two views.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellerel.szywj.kdj_activity.DownloadActivity;
import com.tellerel.szywj.kdj_activity.MainActivity;
import com.tellerel.szywj.kdj_dialog.SayHelloDialog;

import org.junit.Test;

import java.io.File;

/**
 * The download reached through the main route, and the say-hello view.
 */
public class DownloadTest extends AppTest {

    @Test
    public void mainRouteOpensTheDownloadWhichFinishes() throws Exception {
        master();
        String video = backend.url() + "/static/video.mp4";
        // The extras travel through ARouter into MainActivity's intent, and MainActivity then
        // starts DownloadActivity with tailId and download_url.
        ARouter.getInstance().build("/app/main").withBoolean("download", true).withLong("tailId", 7)
                .withString("image_url", backend.url() + "/static/cover.png").withString("download_url", video).navigation();
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        open(MainActivity.class, main);
        Intent download = next();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(7, download.getLongExtra("tailId", 0));
        assertEquals(video, download.getStringExtra("download_url"));

        Activity screen = open(DownloadActivity.class, download);
        TextView progress = screen.findViewById(R.id.tv_progress);
        // Completion is judged from the progress label's text; the bar must then stand at 100.
        waitFor(() -> progress.getText().toString().equals("下载完成"));
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.progress)).getProgress());
        // The saved file is compared by length with the resource the backend serves as video.mp4.
        assertEquals(DownloadTest.class.getResourceAsStream("/backend/static/video.mp4").readAllBytes().length,
                new File(app.getFilesDir(), "video.mp4").length());
    }

    @Test
    public void sayHelloInflatesItsTwoViews() {
        // The dialog's public fields must be the very view objects that findViewById returns.
        SayHelloDialog dialog = new SayHelloDialog(app);
        assertSame(dialog.findViewById(R.id.dismissTv), dialog.dismissTv);
        assertSame(dialog.findViewById(R.id.sendTv), dialog.sendTv);
        assertEquals("打招呼", dialog.sendTv.getText().toString());
    }
}
