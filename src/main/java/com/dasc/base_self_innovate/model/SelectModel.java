package com.dasc.base_self_innovate.model;

/**
 * One choice in a list dialog: its position and the text that goes with it.
 */
public class SelectModel {
    private int pos;
    private String detail;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
