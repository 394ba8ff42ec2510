/*
 * Sends debug and error lines to Logcat under one shared tag, and a null message is logged as the
 * text "null".
 */
package com.dasc.base_self_innovate.util;

import android.util.Log;

/**
 * Log lines under one tag.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
