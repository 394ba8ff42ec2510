package com.yy.editinformation.network;

/**
 * The backend's answer to an upload: code 1000 and the stored file's address in data.
 */
public class FileUploadNetWordResult {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
