package com.dasc.base_self_innovate.util;

import android.content.Context;

/**
 * Screen size conversions.
 */
public class ScreenUtil {

    /**
     * dp to pixels for the context's screen density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
