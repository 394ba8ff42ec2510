package com.dasc.base_self_innovate.base_;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_constant.Constant;

import io.realm.Realm;

/**
 * The app's Application: points the network layer at the backend named in the settings, and
 * starts Realm and the router.
 */
public class BaseApplication extends Application {

    private static BaseApplication INSTANCE;

    public static BaseApplication getINSTANCE() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        Constant.PROXY_SERVER_URL = getString(R.string.server_url);
        Realm.init(this);
        ARouter.init(this);
    }
}
