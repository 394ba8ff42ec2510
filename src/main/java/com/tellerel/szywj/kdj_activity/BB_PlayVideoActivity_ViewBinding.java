/*
 * Connects the play screen's three views to its fields and its back control to its click handler,
 * and undoes both in unbind, which may run only once.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class BB_PlayVideoActivity_ViewBinding implements Unbinder {
  private BB_PlayVideoActivity target;

  private View backTvView;

  @UiThread
  public BB_PlayVideoActivity_ViewBinding(BB_PlayVideoActivity target) {
    // Uses the window's whole view tree as the place to look up each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BB_PlayVideoActivity_ViewBinding(final BB_PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or holds another view type, and the message names
    // the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backTv, "method 'onViewClicked'");
    backTvView = view;
    // This listener drops clicks that arrive before the previous click's handling has finished,
    // then forwards the view to onViewClicked.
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
    BB_PlayVideoActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.videoView = null;
    target.coverIv = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
