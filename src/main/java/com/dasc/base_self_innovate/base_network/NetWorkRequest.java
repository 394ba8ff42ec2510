package com.dasc.base_self_innovate.base_network;

import android.os.Handler;
import android.os.Looper;

import com.dasc.base_self_innovate.mvp.BaseView;
import com.dasc.base_self_innovate.util.GsonUtil;
import com.tellerel.szywj.kdj_constant.Constant;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The presenters' way to the backend: posts a form to Constant.PROXY_SERVER_URL + path and hands
 * the answer back on the main thread, after the view's onFinish. onBegin is called at once.
 */
public class NetWorkRequest {
    public static final int SUCCESS = 1000;
    private static final OkHttpClient client = new OkHttpClient();

    public interface CallBack {
        void onSuccess(NetWordResult result);

        /**
         * result is the backend's answer, or null when none came; message says what went wrong.
         */
        void onFail(NetWordResult result, String message);
    }

    /**
     * The one client of the app, shared by uploads and downloads.
     */
    public static OkHttpClient client() {
        return client;
    }

    /**
     * A form from keys and values in turn: params("page", 1, "size", 20).
     */
    public static Map<String, String> params(Object... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(String.valueOf(keysAndValues[i]), String.valueOf(keysAndValues[i + 1]));
        }
        return params;
    }

    public static void post(String path, Map<String, String> params, final BaseView view, final CallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(Constant.PROXY_SERVER_URL + path).post(body.build()).build();
        final Handler handler = new Handler(Looper.getMainLooper());
        view.onBegin();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(null, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                NetWordResult result = null;
                try {
                    result = GsonUtil.GsonToBean(response.body().string(), NetWordResult.class);
                } catch (IOException | RuntimeException e) {
                    // cut off or not JSON: told below like any answer without a code
                } finally {
                    response.close();
                }
                if (result == null) {
                    answer(null, "服务器错误(" + response.code() + ")");
                } else if (result.getCode() != SUCCESS) {
                    answer(result, result.getMessage() != null ? result.getMessage() : "请求失败(" + result.getCode() + ")");
                } else {
                    answer(result, null);
                }
            }

            private void answer(final NetWordResult result, final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.onFinish();
                        if (message == null) {
                            callBack.onSuccess(result);
                        } else {
                            callBack.onFail(result, message);
                        }
                    }
                });
            }
        });
    }
}
