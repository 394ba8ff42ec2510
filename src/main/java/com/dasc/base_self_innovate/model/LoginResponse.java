package com.dasc.base_self_innovate.model;

import com.tellerel.szywj.kdj_model.UserVo;

/**
 * The answer to a login: the logged-in user and the switches that show or hide app features.
 */
public class LoginResponse {
    private UserVo userVo;
    private SwitchVo switchVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public static class SwitchVo {
        private boolean hasVipEntrance;

        public boolean isHasVipEntrance() {
            return hasVipEntrance;
        }
    }
}
