/*
 * Receives UpdateUserPresenter's results: success after the cached login user is replaced, or a
 * failure message.
 */
package com.dasc.base_self_innovate.mvp.updateUser;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.mvp.BaseView;

public interface UpdateUserView extends BaseView {
    void updateSuccess(NetWordResult net);

    void updateFailed(String msg);
}
