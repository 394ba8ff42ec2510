/*
 * Exercises the messages tab of MainActivity and ChatActivity on top of AppTest's login and master
 * profile. Conversations are written directly into Realm as MessageModel rows. The tab is opened
 * by clicking the parent of the view showing its label, and rows are then read back by the texts
 * they show. The chat test sends lines through the screen and checks the ChatModel and
 * MessageModel rows that Realm holds for user 1 and the other party, including when the backend
 * has no such user.
 */
package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_activity.ChatActivity;
import com.tellerel.szywj.kdj_activity.MainActivity;
import com.tellerel.szywj.kdj_model.ChatModel;
import com.tellerel.szywj.kdj_model.MessageModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/**
 * The messages tab and the chat.
 */
public class ChatTest extends AppTest {

    /** The messages tab's list: the system header, then one row per conversation. */
    private RecyclerView messages() throws Exception {
        // A new MainActivity is opened on each call, so the list reflects Realm as it is at that
        // moment. The click goes to the parent of the TextView that shows the tab label.
        MainActivity main = open(MainActivity.class);
        click((View) find(main.getWindow().getDecorView(), "消息").getParent());
        RecyclerView rows = main.findViewById(R.id.mRlv);
        // The rows are filled after the click, so the looper runs until at least the header row is
        // laid out.
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    private MessageModel message(long userId, long toUserId, String nick, String lastMessage) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        MessageModel model = realm.createObject(MessageModel.class);
        model.setUserId(userId);
        model.setToUserId(toUserId);
        model.setNick(nick);
        model.setLastMessage(lastMessage);
        realm.commitTransaction();
        return model;
    }

    @Test
    public void messagesTabListsTheUsersConversationsUnderTheSystemHeader() throws Exception {
        master();
        message(1, 7, "阿杰", "周末见");
        // The master profile has id 1, so this row, with userId 2, must not appear. That leaves
        // the header plus two rows, in the order they were stored.
        message(2, 8, "别人的", "不显示");
        message(1, 9, "糖糖", "好呀");
        RecyclerView rows = messages();
        assertEquals(3, rows.getChildCount());
        assertEquals(Arrays.asList("系统消息", "暂无系统消息"), texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("阿杰", "周末见"), texts(rows.getChildAt(1)));
        assertEquals(Arrays.asList("糖糖", "好呀"), texts(rows.getChildAt(2)));

        // Clicking a conversation row starts ChatActivity with that row's toUserId. Here only the
        // intent is inspected; the activity is not opened.
        click(rows.getChildAt(2));
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(9, chat.getLongExtra("toUserId", 0));

        // The header row opens the chat in a system form: its title shows the header text, the
        // empty note is visible and the input bar is gone.
        click(rows.getChildAt(0));
        ChatActivity system = open(ChatActivity.class, next());
        assertEquals("系统消息", ((TextView) system.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(View.VISIBLE, system.findViewById(R.id.emptyTv).getVisibility());
        assertEquals(View.GONE, system.findViewById(R.id.chatLl).getVisibility());
    }

    @Test
    public void chatSendsALineKeepsItAndTheConversationAndRefusesABlankOne() throws Exception {
        master();
        // The backend user at index 5 is the other party. Its nick is what the title must show
        // once the profile request answers.
        JsonObject other = backend.users().get(5);
        long toUserId = other.get("userId").getAsLong();
        ChatActivity.jump(host(), toUserId);
        ChatActivity chat = open(ChatActivity.class, next());
        TextView title = chat.findViewById(R.id.titleTv);
        waitFor(() -> title.getText().toString().equals(other.get("nick").getAsString()));
        Realm realm = Realm.getDefaultInstance();

        EditText content = chat.findViewById(R.id.contentEt);
        // Text made only of spaces counts as blank. The send is refused with a toast, and nothing
        // is written to ChatModel.
        content.setText("   ");
        click(chat.findViewById(R.id.sendTv));
        assertEquals("不能发送空白消息", toast());
        assertTrue(realm.where(ChatModel.class).findAll().isEmpty());

        content.setText("你好，周末有空吗");
        click(chat.findViewById(R.id.sendTv));
        RecyclerView lines = chat.findViewById(R.id.cRlv);
        // One send adds one line to the list, clears the input, and stores the line under chatId
        // equal to the other party's user id.
        waitFor(() -> lines.getChildCount() == 1);
        assertTrue(texts(lines.getChildAt(0)).contains("你好，周末有空吗"));
        assertEquals("", content.getText().toString());
        List<ChatModel> stored = realm.where(ChatModel.class).equalTo("userId", 1L).equalTo("chatId", toUserId).findAll();
        assertEquals(1, stored.size());
        assertEquals("你好，周末有空吗", stored.get(0).getContent());
        MessageModel conversation = realm.where(MessageModel.class).equalTo("userId", 1L).equalTo("toUserId", toUserId).findFirst();
        assertEquals(other.get("nick").getAsString(), conversation.getNick());
        assertEquals("你好，周末有空吗", conversation.getLastMessage());

        // A second send updates the same MessageModel in place instead of adding one. The managed
        // object read above already shows the new last message.
        content.setText("在吗");
        click(chat.findViewById(R.id.sendTv));
        assertEquals(1, realm.where(MessageModel.class).findAll().size());
        assertEquals("在吗", conversation.getLastMessage());
        RecyclerView rows = messages();
        assertEquals(Arrays.asList(other.get("nick").getAsString(), "在吗"), texts(rows.getChildAt(1)));
        // The tab then shows the header plus this single conversation.
        assertFalse(rows.getChildCount() > 2);

        // A known conversation keeps its name and face while the backend cannot answer.
        MessageModel known = message(1, 999999, "阿花", "早");
        // A managed Realm object can only be changed inside a write transaction.
        realm.beginTransaction();
        known.setFace("阿花.png");
        realm.commitTransaction();
        // The backend answers this id as a user that does not exist. The stored nick and face must
        // survive both the failed lookup and the send that follows.
        ChatActivity.jump(host(), 999999);
        ChatActivity again = open(ChatActivity.class, next());
        waitFor(() -> "用户不存在".equals(toast()));
        ((EditText) again.findViewById(R.id.contentEt)).setText("还记得我吗");
        click(again.findViewById(R.id.sendTv));
        assertEquals(Arrays.asList("阿花", "阿花.png", "还记得我吗"), Arrays.asList(known.getNick(), known.getFace(), known.getLastMessage()));
    }
}
