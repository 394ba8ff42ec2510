/*
 * Opens KDJCircleDetailActivity for a backend post through its jump helper and checks the header,
 * the comment list, sending a comment, reporting the author, opening the author's profile and
 * paging through comments. The adapter counts the post header as item 0, so comments is the item
 * count minus one. Paging is driven by calling the activity's BGARefreshLayout delegate methods
 * directly. pull turns the spinner on first, so its wait can end when the answer turns the spinner
 * off.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_activity.KDJCircleDetailActivity;
import com.tellerel.szywj.kdj_activity.KDJUserDetailActivity;
import com.tellerel.szywj.kdj_model.UserVo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * A post's detail with its comments, and the comments' paging.
 */
public class CircleDetailTest extends AppTest {
    private KDJCircleDetailActivity detail;
    private RecyclerView list;

    /** Opens the post at index from the end of the backend's posts, its first page of comments shown. */
    private JsonObject openPost(int fromEnd) throws Exception {
        start();
        // fromEnd counts back from the end: 1 is the last post, 2 the one before it.
        JsonObject post = backend.posts().get(backend.posts().size() - fromEnd);
        KDJCircleDetailActivity.jump(open(Activity.class), post.getAsJsonObject("circleVo").get("id").getAsLong());
        detail = open(KDJCircleDetailActivity.class, next());
        list = detail.findViewById(R.id.cRlv);
        // More than one item means the header and at least one comment have arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return post;
    }

    private int comments() {
        return list.getAdapter().getItemCount() - 1;
    }

    @Test
    public void showsPostAndCommentsSendsReportsAndOpensAuthor() throws Exception {
        JsonObject post = openPost(2);
        JsonObject author = post.getAsJsonObject("userVo");
        assertEquals(20, comments());
        View header = list.getChildAt(0);
        assertEquals(author.get("nick").getAsString(), ((TextView) header.findViewById(R.id.nickTv)).getText().toString());
        assertEquals(post.getAsJsonObject("circleVo").get("content").getAsString(), ((TextView) header.findViewById(R.id.contentTv)).getText().toString());

        EditText comment = detail.findViewById(R.id.commentEt);
        comment.setText("  ");
        // A comment made only of spaces is refused with a toast.
        click(detail.findViewById(R.id.sendTv));
        assertEquals("不允许评论空白内容", toast());
        comment.setText("T2 写得真好");
        click(detail.findViewById(R.id.sendTv));
        waitFor(() -> "评论成功，请等待系统审核".equals(toast()));
        // The sent comment must carry the typed text and the post's id as circleId.
        JsonObject sent = backend.comments().get(0);
        assertEquals("T2 写得真好", sent.get("content").getAsString());
        assertEquals(post.getAsJsonObject("circleVo").get("id"), sent.get("circleId"));

        // Noting the count first lets the new report be found at that index even when the backend
        // already holds reports.
        int reports = backend.reports().size();
        click(detail.findViewById(R.id.moreTv));
        // The report option chosen in the dialog is sent as type 1, addressed to the author's
        // userId.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广告骚扰"));
        waitFor(() -> backend.reports().size() > reports);
        JsonObject report = backend.reports().get(reports);
        assertEquals(author.get("userId"), report.get("toUserId"));
        assertEquals(1, report.get("type").getAsInt());
        waitFor(() -> "举报成功,请等待系统审核".equals(toast()));

        // Tapping the header's face starts the profile screen, with the author's UserVo as a
        // serializable extra.
        click(header.findViewById(R.id.faceCiv));
        Intent user = next();
        assertEquals(KDJUserDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(author.get("userId").getAsLong(), ((UserVo) user.getSerializableExtra("userVo")).getUserId());
    }

    /** Runs a pull or load-more as the gesture does, spinner on, and waits till an answer ends it. */
    private void pull(Runnable gesture) throws Exception {
        BGARefreshLayout refresh = detail.findViewById(R.id.cd_refresh);
        // Turning refreshing on first gives the wait something to watch: it ends only when the
        // answer handler turns it off, whether or not the items changed.
        refresh.setRefreshing(true);
        gesture.run();
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void loadMoreAppendsUntilEmptyAndRefreshReplaces() throws Exception {
        openPost(1);
        assertEquals(20, comments());
        // The first load-more is awaited by count, and 20 comments grow to 25.
        detail.onBGARefreshLayoutBeginLoadingMore(null);
        waitFor(() -> comments() > 20);
        assertEquals(25, comments());
        // A further load-more must leave the list at 25, so an answer with no new comments does
        // not clear it.
        pull(() -> detail.onBGARefreshLayoutBeginLoadingMore(null));
        assertEquals(25, comments());
        // Refresh reloads the first page and replaces the list, bringing the count back to 20.
        pull(() -> detail.onBGARefreshLayoutBeginRefreshing(null));
        assertEquals(20, comments());
    }

    @Test
    public void missingIdIsRefused() {
        // Opened without an id extra, the screen finishes at once with an error toast.
        KDJCircleDetailActivity detail = open(KDJCircleDetailActivity.class);
        assertTrue(detail.isFinishing());
        assertEquals("数据错误，请重试", toast());
    }
}
