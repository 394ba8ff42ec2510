/*
 * Opens the main screen, switches to its second tab and checks the video list there. videoTab does
 * the set-up and waits for the first page; one test taps a cell and follows the intent into the
 * player, and the other pages through the list. Paging is driven by calling the fragment's
 * load-more and refresh callbacks directly and waiting for the adapter count or a toast to change.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellerel.szywj.kdj_activity.BB_PlayVideoActivity;
import com.tellerel.szywj.kdj_activity.MainActivity;
import com.tellerel.szywj.kdj_fragment.BB_VideoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * The video tab (second tab of the main screen) and the screen that plays one, and the
 * tab's paging.
 */
public class VideoTest extends AppTest {

    @Test
    public void videoTabListsVideosAndPlaysOne() throws Exception {
        RecyclerView list = videoTab().getView().findViewById(R.id.videoRCV);
        assertEquals(20, list.getAdapter().getItemCount());
        // The title is read from cell 1 before the tap, so the intent and the player can be
        // checked against it.
        String title = ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString();
        assertTrue(title.length() > 0);
        click(list.getChildAt(1));
        Intent play = next();
        assertEquals(BB_PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(title, play.getStringExtra("videoTitle"));
        // The backend's video and cover addresses reach the player unchanged.
        assertEquals(backend.url() + "/static/video.mp4", play.getStringExtra("videoUrl"));
        assertEquals(backend.url() + "/static/cover.png", play.getStringExtra("imgUrl"));

        BB_PlayVideoActivity player = open(BB_PlayVideoActivity.class, play);
        assertEquals(title, ((TextView) player.findViewById(R.id.titleTv)).getText().toString());
    }

    /**
     * Load more appends pages until the empty one; a refresh after that replaces the list and
     * lets load more ask again.
     */
    @Test
    public void loadMoreToTheEndThenRefreshReplaces() throws Exception {
        BB_VideoFragment tab = videoTab();
        RecyclerView list = tab.getView().findViewById(R.id.videoRCV);
        BGARefreshLayout refresh = tab.getView().findViewById(R.id.fv_refresh);
        String end = app.getString(R.string.meiyougengduoshujule);
        // Each round asks for one more page and waits until the list has grown or the end toast
        // has appeared; the loop stops once that toast shows.
        while (!end.equals(toast())) {
            int count = list.getAdapter().getItemCount();
            tab.onBGARefreshLayoutBeginLoadingMore(refresh);
            waitFor(() -> list.getAdapter().getItemCount() > count || end.equals(toast()));
        }
        // The callback is called directly instead of through a pull, so the layout's refreshing
        // state is set here; the wait below ends once the fragment clears it.
        refresh.setRefreshing(true);
        tab.onBGARefreshLayoutBeginRefreshing(refresh);
        waitFor(() -> !refresh.isRefreshing());
        // Back to a single page of 20, so the refresh replaced the list rather than adding to it.
        assertEquals(20, list.getAdapter().getItemCount());
        // The end toast from the loop is cleared, so toast() below sees only what the next load
        // more shows.
        ShadowToast.reset();
        tab.onBGARefreshLayoutBeginLoadingMore(refresh);
        // No end toast right after asking again, so the refresh lifted the end state.
        assertNull(toast());
        waitFor(() -> list.getAdapter().getItemCount() > 20 || end.equals(toast()));
    }

    /**
     * The second tab of the main screen, its first page shown.
     */
    private BB_VideoFragment videoTab() throws Exception {
        // A master user is set up before the main screen opens.
        master();
        MainActivity main = open(MainActivity.class);
        // The tab control is child 1 inside child 1 of the bar.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.mEasyBar)).getChildAt(1)).getChildAt(1));
        // The fragment manager's second fragment is taken as the video tab.
        BB_VideoFragment tab = (BB_VideoFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = tab.getView().findViewById(R.id.videoRCV);
        // Returns only once the first page is in the adapter.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return tab;
    }
}
