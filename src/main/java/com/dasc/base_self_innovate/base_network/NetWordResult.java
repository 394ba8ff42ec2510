package com.dasc.base_self_innovate.base_network;

import com.google.gson.JsonElement;

/**
 * The backend's answer: a code (1000 when the request is done), a message, and the data.
 */
public class NetWordResult {
    private int code;
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
