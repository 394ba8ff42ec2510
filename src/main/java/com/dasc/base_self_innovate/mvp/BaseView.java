package com.dasc.base_self_innovate.mvp;

/**
 * What every presenter's view hears about a request, on the main thread: it starts, it ends,
 * and a message to show.
 */
public interface BaseView {
    void onBegin();

    void onFinish();

    void onMessageShow(String msg);
}
