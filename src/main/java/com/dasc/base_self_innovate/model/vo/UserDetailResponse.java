package com.dasc.base_self_innovate.model.vo;

import com.tellerel.szywj.kdj_model.UserVo;

/**
 * The answer to a user lookup.
 */
public class UserDetailResponse {
    private UserVo userVo;

    public UserVo getUserVo() {
        return userVo;
    }
}
