package com.dasc.base_self_innovate.util;

/**
 * String checks.
 */
public class StringUtil {

    /**
     * True for null, "" and text of whitespace only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
