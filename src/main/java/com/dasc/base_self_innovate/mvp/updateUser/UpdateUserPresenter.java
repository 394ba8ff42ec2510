package com.dasc.base_self_innovate.mvp.updateUser;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.util.AppUtil;
import com.dasc.base_self_innovate.util.GsonUtil;
import com.tellerel.szywj.kdj_model.UserVo;

import java.util.Map;

/**
 * Changes the logged-in user's profile. The backend answers the user as it now is, which
 * replaces the cached login user before the view hears of it.
 */
public class UpdateUserPresenter {
    private UpdateUserView view;

    public UpdateUserPresenter(UpdateUserView view) {
        this.view = view;
    }

    /**
     * params holds userId and the fields to change: userName, sign, sex, birthTime, proCode,
     * cityCode, face, hobbys.
     */
    public void update(Map<String, String> params) {
        NetWorkRequest.post("/api/user/update", params, view, new NetWorkRequest.CallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                LoginResponse loginResponse = AppUtil.getLoginResponse();
                loginResponse.setUserVo(GsonUtil.GsonToBean(result.getData().toString(), UserVo.class));
                AppUtil.saveLoginResponse(loginResponse);
                view.updateSuccess(result);
            }

            @Override
            public void onFail(NetWordResult result, String message) {
                view.updateFailed(message);
            }
        });
    }
}
