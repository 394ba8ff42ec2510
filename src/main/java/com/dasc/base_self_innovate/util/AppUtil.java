package com.dasc.base_self_innovate.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.ConfigResponse;
import com.dasc.base_self_innovate.model.LoginResponse;

import java.util.UUID;

/**
 * The login answer, the config and the device id, kept in the app's preferences and in memory.
 * Screens change the cached objects in place, and the change holds for as long as the
 * Application does. The memory copy belongs to the Application it was read for: a new Application
 * reads its own preferences again.
 */
public class AppUtil {
    private static final String LOGIN_RESPONSE = "loginResponse";
    private static final String CONFIG = "config";
    private static final String DEVICE_ID = "deviceId";

    private static Application owner;
    private static LoginResponse loginResponse;
    private static ConfigResponse config;

    /**
     * Null before the first login.
     */
    public static LoginResponse getLoginResponse() {
        check();
        if (loginResponse == null) {
            loginResponse = GsonUtil.GsonToBean(preferences().getString(LOGIN_RESPONSE, null), LoginResponse.class);
        }
        return loginResponse;
    }

    public static void saveLoginResponse(LoginResponse response) {
        check();
        loginResponse = response;
        preferences().edit().putString(LOGIN_RESPONSE, GsonUtil.GsonToString(response)).apply();
    }

    /**
     * Null before the config has been loaded.
     */
    public static ConfigResponse config() {
        check();
        if (config == null) {
            config = GsonUtil.GsonToBean(preferences().getString(CONFIG, null), ConfigResponse.class);
        }
        return config;
    }

    public static void saveConfig(ConfigResponse response) {
        check();
        config = response;
        preferences().edit().putString(CONFIG, GsonUtil.GsonToString(response)).apply();
    }

    /**
     * The config's init data; its static address is the config's.
     */
    public static ConfigResponse.InitDataVo getLoadDataResponse() {
        return config().getInitDataVo();
    }

    /**
     * The id this device logs in with: the one kept before, else ANDROID_ID, else a new random
     * one; kept from then on.
     */
    public static String getDeviceId() {
        String deviceId = preferences().getString(DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(BaseApplication.getINSTANCE().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (StringUtil.isBlank(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            preferences().edit().putString(DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    private static void check() {
        if (owner != BaseApplication.getINSTANCE()) {
            owner = BaseApplication.getINSTANCE();
            loginResponse = null;
            config = null;
        }
    }

    private static SharedPreferences preferences() {
        return BaseApplication.getINSTANCE().getSharedPreferences("app_util", Context.MODE_PRIVATE);
    }
}
