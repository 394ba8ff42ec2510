/*
 * Connects KDJIssueActivity's views to its fields and its click handler. The constructor finds
 * each id under the source view, which is the window's decor view when only the activity is given,
 * casts it to the field's type and assigns it. backTv, imgIv and sendTv also get a debouncing
 * click listener that forwards to onViewClicked. Those three views are kept so that unbind can
 * detach their listeners; unbind then nulls every bound field and may run only once.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class KDJIssueActivity_ViewBinding implements Unbinder {
  private KDJIssueActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the same holds for the two fields below.
   */
  private View backTvView;

  private View imgIvView;

  private View sendTvView;

  public KDJIssueActivity_ViewBinding(KDJIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KDJIssueActivity_ViewBinding(final KDJIssueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the id is absent, so every bound id
    // must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv and contentEt have no click handler, so they are bound without keeping an extra view
    // reference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgIv, "field 'imgIv' and method 'onViewClicked'");
    target.imgIv = Utils.castView(view, R.id.imgIv, "field 'imgIv'", ImageView.class);
    imgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KDJIssueActivity target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.contentEt = null;
    target.imgIv = null;
    target.sendTv = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    imgIvView.setOnClickListener(null);
    imgIvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
