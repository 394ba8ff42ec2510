package com.dasc.base_self_innovate.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;

/**
 * App facts and the downloaded location file's path, kept in the app's preferences.
 */
public class AppUtils {
    private static final String LOCATION_PATH = "locationPath";

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * "" until a location file has been saved.
     */
    public static String getLocationPath() {
        return preferences().getString(LOCATION_PATH, "");
    }

    public static void saveLocationPath(String path) {
        preferences().edit().putString(LOCATION_PATH, path).apply();
    }

    private static SharedPreferences preferences() {
        return BaseApplication.getINSTANCE().getSharedPreferences("app_utils", Context.MODE_PRIVATE);
    }
}
