/*
 * Drives the home feed on the main screen against the test backend. It checks that the first page
 * lines up with a whole 20-post page of the backend's posts and that taps open the right screens.
 * It also checks that load-more appends pages up to the end and that refresh replaces the list.
 * openHome must run first in each test, because it fills the home, list and refresh fields that
 * every helper reads. shown() turns the rows into post ids by tapping each one, and posts() and
 * page() compare those ids with the backend's order.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.util.AppUtil;
import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_activity.KDJCircleDetailActivity;
import com.tellerel.szywj.kdj_activity.KDJIssueActivity;
import com.tellerel.szywj.kdj_activity.KDJOutsideMacthActivity;
import com.tellerel.szywj.kdj_activity.KDJUserDetailActivity;
import com.tellerel.szywj.kdj_activity.KDJUserListActivity;
import com.tellerel.szywj.kdj_activity.MainActivity;
import com.tellerel.szywj.kdj_constant.Constant;
import com.tellerel.szywj.kdj_fragment.KDJHomeFragment;
import com.tellerel.szywj.kdj_model.UserVo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * The home feed (first tab of the main screen), and its paging.
 */
public class HomeFeedTest extends AppTest {
    private KDJHomeFragment home;
    private RecyclerView list;
    private BGARefreshLayout refresh;

    private void openHome() throws Exception {
        master();
        MainActivity main = open(MainActivity.class);
        // Takes the first fragment in the manager's list as the home feed.
        home = (KDJHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        list = home.getView().findViewById(R.id.hRlv);
        refresh = home.getView().findViewById(R.id.home_refresh);
        // The adapter holds one header row ahead of the posts, so a count above one means at least
        // one post has loaded.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
    }

    /** The ids of the posts shown, as tapping each opens it. */
    private List<Long> shown() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            // The index counts posts only: index i is adapter position i + 1, after the header.
            // That is why the loop stops one short of the item count.
            home.onRVItemClick(list, null, i);
            // Each tap should start one intent; a missing extra reads as -1.
            ids.add(next().getLongExtra("circleId", -1));
        }
        return ids;
    }

    /** The backend's post ids from index from, at most count. */
    private static List<Long> posts(int from, int count) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject post : backend.posts()) {
            ids.add(post.getAsJsonObject("circleVo").get("id").getAsLong());
        }
        // The end is clamped, so a short last page returns fewer ids: with 45 posts, from 40 and
        // count 20 give ids 40..44. A from past the size throws.
        return ids.subList(from, Math.min(ids.size(), from + count));
    }

    /** Where the shown page starts in the backend's posts; checks it is a whole page. */
    private int page(List<Long> shown) {
        // With 999 every post is fetched. If the first id is not found, indexOf gives -1, and -1 %
        // 20 is -1 in Java, so the check below fails.
        int from = posts(0, 999).indexOf(shown.get(0));
        assertEquals(0, from % 20);
        // Only the first 20 shown ids are compared, which makes this a check of one page.
        assertEquals(posts(from, 20), shown.subList(0, 20));
        return from;
    }

    @Test
    public void feedShowsPostsAndLeadsToEachScreen() throws Exception {
        openHome();
        List<Long> shown = shown();
        page(shown);
        assertEquals(20, shown.size());

        // Position 2 is the second post, after the header row, hence shown.get(1).
        click(list.findViewHolderForAdapterPosition(2).itemView);
        Intent post = next();
        assertEquals(KDJCircleDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals((long) shown.get(1), post.getLongExtra("circleId", -1));

        // home2Rl and matchTv sit in the list's header row, so they are looked up through the list
        // itself.
        click(list.findViewById(R.id.home2Rl));
        Intent users = next();
        assertEquals(KDJUserListActivity.class.getName(), users.getComponent().getClassName());
        assertEquals(2, users.getIntExtra("type", -1));
        click(list.findViewById(R.id.matchTv));
        assertEquals(KDJOutsideMacthActivity.class.getName(), next().getComponent().getClassName());
        click(home.getView().findViewById(R.id.publicTv));
        assertEquals(KDJIssueActivity.class.getName(), next().getComponent().getClassName());
        click(home.getView().findViewById(R.id.faceCiv));
        Intent own = next();
        assertEquals(KDJUserDetailActivity.class.getName(), own.getComponent().getClassName());
        assertEquals(AppUtil.getLoginResponse().getUserVo().getUserId(), ((UserVo) own.getSerializableExtra("userVo")).getUserId());
    }

    @Test
    public void loadMoreAppendsNextPagesUntilEmptyAndRefreshReplaces() throws Exception {
        openHome();
        int from = page(shown());
        String end = app.getString(R.string.meiyougengduoshujule);
        // The loop runs while the fragment accepts load-more. Each round waits until the list
        // grows or the end-of-data toast shows.
        while (home.onBGARefreshLayoutBeginLoadingMore(refresh)) {
            // The count is captured before each load so the lambda compares against an effectively
            // final value.
            int count = list.getAdapter().getItemCount();
            waitFor(() -> list.getAdapter().getItemCount() > count || end.equals(toast()));
        }
        assertEquals(end, toast());
        // After paging to the end, the list equals every backend post from the first page's start,
        // so pages were neither skipped nor repeated.
        assertEquals(posts(from, 999), shown());

        // The layout is put into its refreshing state first, so the wait has a state change to
        // observe.
        refresh.setRefreshing(true);
        home.onBGARefreshLayoutBeginRefreshing(refresh);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(20, shown().size());
        page(shown());
        // the refresh lifts the end of data
        int count = list.getAdapter().getItemCount();
        assertTrue(home.onBGARefreshLayoutBeginLoadingMore(refresh));
        // Either outcome passes; whether another page exists depends on how many posts the backend
        // holds.
        waitFor(() -> list.getAdapter().getItemCount() > count || end.equals(toast()));
    }

    @Test
    public void aFailedLoadMoreLeavesTheNextRefreshReplacing() throws Exception {
        openHome();
        // The static server address is pointed at an unknown path so only this load-more fails. It
        // is put back before the refresh.
        Constant.PROXY_SERVER_URL = backend.url() + "/gone";
        home.onBGARefreshLayoutBeginLoadingMore(refresh);
        waitFor(() -> "没有这个接口: /gone/api/circle/list".equals(toast()));
        Constant.PROXY_SERVER_URL = backend.url();
        refresh.setRefreshing(true);
        home.onBGARefreshLayoutBeginRefreshing(refresh);
        waitFor(() -> !refresh.isRefreshing());
        // Twenty rows show that the refresh replaced the list rather than appending to it.
        assertEquals(20, shown().size());
    }
}
