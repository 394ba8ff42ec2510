/*
 * Routes the settings screen's back, feedback and logout controls to one click handler and
 * detaches them again in unbind. It fills no fields.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class KDJSettingActivity_ViewBinding implements Unbinder {
  private KDJSettingActivity target;

  private View backTvView;

  private View feedbackTvView;

  private View logoutTvView;

  @UiThread
  public KDJSettingActivity_ViewBinding(KDJSettingActivity target) {
    // Searches the activity window's whole view tree for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KDJSettingActivity_ViewBinding(final KDJSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the message names the handler.
    view = Utils.findRequiredView(source, R.id.backTv, "method 'onViewClicked'");
    backTvView = view;
    // Each listener drops clicks that arrive before the previous click's handling has finished,
    // then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackTv, "method 'onViewClicked'");
    feedbackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutTv, "method 'onViewClicked'");
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
  }
}
