/*
 * Covers the chat-room tab and one live room opened for a backend user. owner() takes the fourth
 * backend user, and room() opens that user's room as type 1 through its jump helper, so every room
 * test starts from the same owner. The tests check the room list against pages of ten backend
 * users and the room's send, blank refusal, owner link and quit. They also check moving the user's
 * seat and a follow toggle that persists in one Realm FollowModel, which a later visit reads.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_activity.KDJLiveRoomActivity;
import com.tellerel.szywj.kdj_activity.KDJUserDetailActivity;
import com.tellerel.szywj.kdj_activity.MainActivity;
import com.tellerel.szywj.kdj_model.FollowModel;
import com.tellerel.szywj.kdj_model.UserVo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

/**
 * The chat-room tab and a live room; the seat move and the follow toggle.
 */
public class LiveRoomTest extends AppTest {

    private UserVo owner() {
        // Index 3 is the fourth backend user; Gson maps its JSON onto UserVo.
        return new Gson().fromJson(backend.users().get(3), UserVo.class);
    }

    private KDJLiveRoomActivity room(UserVo owner) {
        // The intent jump builds is used to open the room, so the room gets jump's extras: type 1
        // and the owner.
        KDJLiveRoomActivity.jump(host(), 1, owner);
        return open(KDJLiveRoomActivity.class, next());
    }

    private String text(KDJLiveRoomActivity room, int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    @Test
    public void roomsTabListsRoomsThatOpenTheirLiveRoomAndCreatesOne() throws Exception {
        master();
        MainActivity main = open(MainActivity.class);
        // The tab is found by its label, and the click goes to the label's parent view.
        click((View) find(main.getWindow().getDecorView(), "聊天室").getParent());
        RecyclerView rooms = main.findViewById(R.id.cRlv);
        waitFor(() -> rooms.getChildCount() > 1);
        List<String> nicks = new ArrayList<>();
        for (JsonObject user : backend.users()) {
            nicks.add(user.get("nick").getAsString());
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rooms.getChildCount(); i++) {
            // The first text of each row is taken as the nick.
            shown.add(texts(rooms.getChildAt(i)).get(0));
        }
        // A page of ten users from page 1-5.
        assertEquals(10, rooms.getAdapter().getItemCount());
        // indexOfSubList gives where the shown nicks sit among all nicks. A multiple of ten, such
        // as 0 or 10, means a whole aligned page. A miss gives -1, and -1 % 10 is -1, so the check
        // fails.
        assertEquals(0, Collections.indexOfSubList(nicks, shown) % 10);

        click(rooms.getChildAt(1));
        Intent room = next();
        assertEquals(KDJLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1, room.getIntExtra("type", 0));
        assertEquals(shown.get(1), ((UserVo) room.getSerializableExtra("userVo")).getNick());

        click(main.findViewById(R.id.createTv));
        Intent create = next();
        assertEquals(KDJLiveRoomActivity.class.getName(), create.getComponent().getClassName());
        // Tapping a listed room opens type 1 with its user; the create button opens type 2 with no
        // user.
        assertEquals(2, create.getIntExtra("type", 0));
        assertNull(create.getSerializableExtra("userVo"));
    }

    @Test
    public void liveRoomSendsALineRefusesABlankOneOpensTheOwnerAndQuits() throws Exception {
        master();
        UserVo owner = owner();
        KDJLiveRoomActivity room = room(owner);
        assertEquals(owner.getNick(), text(room, R.id.nickTv));
        EditText content = room.findViewById(R.id.contentEt);
        content.setText("  ");
        click(room.findViewById(R.id.sendTv));
        assertEquals("说点什么吧", toast());
        content.setText(" 大家好 ");
        click(room.findViewById(R.id.sendTv));
        RecyclerView lines = room.findViewById(R.id.lRlv);
        // Two lines: the owner's welcome line, then the sent one.
        waitFor(() -> lines.getChildCount() == 2);
        assertEquals(Arrays.asList(owner.getNick(), "欢迎进入聊天室"), texts(lines.getChildAt(0)));
        // The sent line shows 小明 and the text without its outer spaces, and the field is cleared
        // afterwards.
        assertEquals(Arrays.asList("小明", "大家好"), texts(lines.getChildAt(1)));
        assertEquals("", content.getText().toString());

        click(room.findViewById(R.id.faceCiv));
        Intent detail = next();
        assertEquals(KDJUserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(owner.getUserId(), ((UserVo) detail.getSerializableExtra("userVo")).getUserId());
        click(room.findViewById(R.id.quitTv));
        assertTrue(room.isFinishing());
    }

    /** The old seat gets its number back, the new one the user's nick; the same seat again changes nothing. */
    @Test
    public void seatMoves() throws Exception {
        master();
        KDJLiveRoomActivity room = room(owner());
        // The user starts on seat 2; an empty seat shows its own number.
        assertEquals("小明", text(room, R.id.n2));
        click(room.findViewById(R.id.c5));
        assertEquals("小明", text(room, R.id.n5));
        assertEquals("2", text(room, R.id.n2));
        // Tapping the seat already held leaves both labels as they were.
        click(room.findViewById(R.id.c5));
        assertEquals("小明", text(room, R.id.n5));
        assertEquals("2", text(room, R.id.n2));
        click(room.findViewById(R.id.c8));
        assertEquals("小明", text(room, R.id.n8));
        // Moving from seat 5 to seat 8 gives seat 5 its number back.
        assertEquals("5", text(room, R.id.n5));
    }

    /** 关注 -> 已关注 -> 关注, kept in one FollowModel that a new visit reads. */
    @Test
    public void followTogglesBothWays() throws Exception {
        master();
        UserVo owner = owner();
        KDJLiveRoomActivity room = room(owner);
        TextView follow = room.findViewById(R.id.followTv);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        assertEquals("已关注", follow.getText().toString());
        assertEquals("关注成功", toast());
        // Looks up the record for userId 1 and the owner.
        List<FollowModel> records = Realm.getDefaultInstance().where(FollowModel.class).equalTo("userId", 1L).equalTo("toUserId", owner.getUserId()).findAll();
        assertEquals(1, records.size());
        assertTrue(records.get(0).isFollow());
        // A second room for the same owner reads the stored record, so it opens at 已关注.
        assertEquals("已关注", ((TextView) room(owner).findViewById(R.id.followTv)).getText().toString());
        // follow still refers to the first room's view.
        click(follow);
        assertEquals("关注", follow.getText().toString());
        assertEquals("取消成功", toast());
        records = Realm.getDefaultInstance().where(FollowModel.class).equalTo("toUserId", owner.getUserId()).findAll();
        // Only the owner is filtered here. A single record shows that unfollowing updates the same
        // record instead of adding a second one.
        assertEquals(1, records.size());
        assertFalse(records.get(0).isFollow());
    }
}
