/*
 * Holds two public static settings, a reset flag and a proxy server address, that any code can
 * read or overwrite at runtime.
 */
package com.tellerel.szywj.kdj_constant;

public class Constant {
    public static boolean RESET_URL = false;
    public static String PROXY_SERVER_URL = "";
}
