package com.yy.editinformation.listener;

/**
 * Hears how a file download goes, on the main thread.
 */
public interface FileListener {
    void onSuccess(String filePath);

    void onFail();

    /**
     * Bytes written so far of total (-1 when the size is not known).
     */
    default void onProgress(long current, long total) {
    }
}
