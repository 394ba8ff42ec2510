package com.tellerel.szywj.kdj_model;

import io.realm.RealmObject;

/**
 * Realm record of one conversation in the messages tab. userId is the master KDJUser's id,
 * toUserId the partner's; nick, face and lastMessage are what the row shows.
 */
public class MessageModel extends RealmObject {
    private long userId;
    private long toUserId;
    private String nick;
    private String face;
    private String lastMessage;
    private long time;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
