package com.tellerel.szywj.kdj_model;

/**
 * One line of a live room's chat: the speaker's face and nick and what was said.
 */
public class LiveChatModel {
    private String face;
    private String nick;
    private String content;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
