/*
 * Realm-persisted record of one chat message: its own id, the chat id it belongs to, a user id,
 * the text content and a creation time. Getters and setters store values unchecked, and no field
 * is marked as a primary key, so repeated ids are not rejected here.
 */
package com.tellerel.szywj.kdj_model;

import io.realm.RealmObject;

public class ChatModel extends RealmObject {
    private long id;
    private long chatId;
    private long userId;
    private String content;
    /**
     * A raw long, and no unit or clock is fixed by this class.
     */
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
