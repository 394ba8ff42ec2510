package com.dasc.base_self_innovate.model;

import com.tellerel.szywj.kdj_model.UserVo;

/**
 * One comment on a post, with the user who wrote it.
 */
public class CircleCommentsVo {
    private UserVo userVo;
    private String content;

    public UserVo getUserVo() {
        return userVo;
    }

    public String getContent() {
        return content;
    }
}
