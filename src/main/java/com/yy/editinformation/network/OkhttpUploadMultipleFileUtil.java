/*
 * Sends one file, with a count field, as a multipart form POST through the shared client and
 * reports the outcome to an OnUploadListener. The file part is wrapped by progress(), whose
 * counting sink posts byte totals to the main-thread handler as the body is written. The response
 * is parsed into FileUploadNetWordResult and routed through answer(), which posts success or
 * failure followed by onAfterUpload. onBeforeUpload is called directly, on the caller's thread,
 * before the request is queued.
 */
package com.yy.editinformation.network;

import android.os.Handler;
import android.os.Looper;

import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.util.GsonUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads a file as a multipart POST (part "file"). The listener hears everything on the main
 * thread: onBeforeUpload at once, onProgress as bytes go out, then onUploadSuccess (code 1000)
 * or onUploadFail, then onAfterUpload.
 */
public class OkhttpUploadMultipleFileUtil {
    private final OnUploadListener listener;
    /**
     * Bound to the main looper, so OkHttp's background callbacks reach the listener on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnUploadListener {
        void onBeforeUpload();

        void onProgress(long currentBytes, long totalBytes, boolean done);

        void onUploadSuccess(FileUploadNetWordResult result);

        void onUploadFail(String msg);

        void onAfterUpload();
    }

    public OkhttpUploadMultipleFileUtil(OnUploadListener listener) {
        this.listener = listener;
    }

    /**
     * count is the number of files the request says it carries.
     */
    public void upload(String url, File file, int count) {
        listener.onBeforeUpload();
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("count", count + "")
                .addFormDataPart("file", file.getName(), progress(RequestBody.create(file, MediaType.parse("application/octet-stream"))))
                .build();
        NetWorkRequest.client().newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(null, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FileUploadNetWordResult result = null;
                try {
                    // The body is read as a string and then closed in finally; the status code
                    // used below stays readable after the close.
                    result = GsonUtil.GsonToBean(response.body().string(), FileUploadNetWordResult.class);
                } catch (IOException | RuntimeException e) {
                    // cut off or not JSON: told below like an answer without a code
                } finally {
                    response.close();
                }
                if (result == null) {
                    // A body that failed to read or parse ends here, with the HTTP status in the
                    // message.
                    answer(null, "服务器错误(" + response.code() + ")");
                } else if (result.getCode() != NetWorkRequest.SUCCESS) {
                    // Example: a reply with code 500 and no message reports the fallback text
                    // ending in (500).
                    answer(null, result.getMessage() != null ? result.getMessage() : "请求失败(" + result.getCode() + ")");
                } else {
                    answer(result, null);
                }
            }
        });
    }

    private void answer(final FileUploadNetWordResult result, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // One posted task handles both outcomes, so onAfterUpload always follows the
                // success or failure call and never runs alone.
                if (result != null) {
                    listener.onUploadSuccess(result);
                } else {
                    listener.onUploadFail(msg);
                }
                listener.onAfterUpload();
            }
        });
    }

    /**
     * The same body, telling onProgress as it is written.
     */
    private RequestBody progress(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                // Delegating the length lets the multipart body compute its total size, and it
                // gives writeTo the total that it reports.
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Each writeTo call gets its own counter, so if the body is written again,
                // progress starts over from 0.
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long current;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        current += byteCount;
                        final long now = current;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // done is true only when the bytes written equal the part's
                                // length, that is, on the last chunk.
                                listener.onProgress(now, total, now == total);
                            }
                        });
                    }
                });
                body.writeTo(counting);
                // The Okio buffer holds bytes until it is flushed. Without this, bytes could stay
                // behind while the multipart writer appends the closing boundary straight to the
                // outer sink.
                counting.flush();
            }
        };
    }
}
