package com.dasc.base_self_innovate.mvp.feedback;

import com.dasc.base_self_innovate.mvp.BaseView;

/**
 * A failed send is told through onMessageShow.
 */
public interface FeedbackView extends BaseView {
    void onFeedBakc();
}
