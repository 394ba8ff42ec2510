/*
 * Streams a GET response body into a file in context.getFilesDir() and reports through a
 * FileListener. The shared client runs the call on its own thread, and every listener call is
 * posted to a main-looper Handler. Progress is posted once per buffer read, then onSuccess after
 * the file is closed, or onFail for a network error, a non-2xx status or an I/O failure.
 */
package com.yy.editinformation.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.yy.editinformation.listener.FileListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the app's files folder, under the last part of its address. The
 * listener hears progress and the end on the main thread.
 */
public class DownloadUtil {
    public static void download(Context context, String url, final FileListener listener) {
        // The name is everything after the last '/', so a/b/song.mp3 gives song.mp3, and a URL
        // without '/' gives the whole string. An existing file of that name is overwritten.
        final File file = new File(context.getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
        final Handler handler = new Handler(Looper.getMainLooper());
        NetWorkRequest.client().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail();
                        return;
                    }
                    // OkHttp returns -1 when the length is unknown, which is the value
                    // FileListener documents for total.
                    final long total = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            // A final copy is needed because the posted task runs later, while
                            // current keeps changing.
                            final long now = current;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(now, total);
                                }
                            });
                        }
                    }
                    // Posted only after try-with-resources has closed the stream, so the file is
                    // complete when onSuccess sees its path.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    fail();
                } finally {
                    response.close();
                }
            }

            private void fail() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail();
                    }
                });
            }
        });
    }
}
