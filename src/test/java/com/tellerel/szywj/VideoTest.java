package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellerel.szywj.kdj_activity.BB_PlayVideoActivity;
import com.tellerel.szywj.kdj_activity.MainActivity;

import org.junit.Test;

/**
 * Job 11, the video tab (second tab of the main screen) and the screen that plays one.
 */
public class VideoTest extends AppTest {

    @Test
    public void videoTabListsVideosAndPlaysOne() throws Exception {
        master();
        MainActivity main = open(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mEasyBar)).getChildAt(1);
        click(tabs.getChildAt(1));
        RecyclerView list = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.videoRCV);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        String title = ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString();
        assertTrue(title.length() > 0);
        click(list.getChildAt(1));
        Intent play = next();
        assertEquals(BB_PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(title, play.getStringExtra("videoTitle"));
        assertEquals(backend.url() + "/static/video.mp4", play.getStringExtra("videoUrl"));
        assertEquals(backend.url() + "/static/cover.png", play.getStringExtra("imgUrl"));

        BB_PlayVideoActivity player = open(BB_PlayVideoActivity.class, play);
        assertEquals(title, ((TextView) player.findViewById(R.id.titleTv)).getText().toString());
    }
}
