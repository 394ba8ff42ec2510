/*
 * Connects the edit-user screen's views to EditUserActivity. It looks up each view by id under a
 * root, stores it in the activity's fields and routes clicks on eight of them to the single
 * onViewClicked method. The binding keeps its own reference to every clickable view, so unbind can
 * detach their listeners after the activity's fields are nulled. unbind may run once, and the
 * constructor must run on the UI thread before the activity reads any bound field.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private EditUserActivity target;

  private View backTvView;

  private View sexTvView;

  private View ageTvView;

  private View cityTvView;

  private View confirmView;

  private View faceCivView;

  private View sxTvView;

  /**
   * Only this binding holds the personal label row, because the activity has no field for it;
   * without this reference its listener could not be removed.
   */
  private View personalLabelRlView;

  @UiThread
  public EditUserActivity_ViewBinding(EditUserActivity target) {
    // Searches the whole window by using its decor view as the root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description if the layout lacks the
    // id, so a missing or renamed view surfaces here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    // Each clickable view gets a debouncing listener that forwards to onViewClicked, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.nickEt = Utils.findRequiredViewAsType(source, R.id.nickEt, "field 'nickEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sexTv, "field 'sexTv' and method 'onViewClicked'");
    target.sexTv = Utils.castView(view, R.id.sexTv, "field 'sexTv'", TextView.class);
    sexTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ageTv, "field 'ageTv' and method 'onViewClicked'");
    target.ageTv = Utils.castView(view, R.id.ageTv, "field 'ageTv'", TextView.class);
    ageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityTv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.cityTv, "field 'cityTv'", TextView.class);
    cityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signEt = Utils.findRequiredViewAsType(source, R.id.signEt, "field 'signEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faceCiv, "field 'faceCiv' and method 'onViewClicked'");
    target.faceCiv = Utils.castView(view, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
    faceCivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sxTv, "field 'sxTv' and method 'onViewClicked'");
    target.sxTv = Utils.castView(view, R.id.sxTv, "field 'sxTv'", TextView.class);
    sxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only wired for clicks: it is found and given a listener but is never cast or
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.personal_label_rl, "method 'onViewClicked'");
    personalLabelRlView = view;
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
    EditUserActivity target = this.target;
    // A second unbind throws, because target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.nickEt = null;
    target.sexTv = null;
    target.ageTv = null;
    target.cityTv = null;
    target.signEt = null;
    target.confirm = null;
    target.faceCiv = null;
    target.sxTv = null;

    // Listeners are removed through the saved views, because the activity fields were nulled just
    // above and personal_label_rl never had one.
    backTvView.setOnClickListener(null);
    backTvView = null;
    sexTvView.setOnClickListener(null);
    sexTvView = null;
    ageTvView.setOnClickListener(null);
    ageTvView = null;
    cityTvView.setOnClickListener(null);
    cityTvView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    faceCivView.setOnClickListener(null);
    faceCivView = null;
    sxTvView.setOnClickListener(null);
    sxTvView = null;
    personalLabelRlView.setOnClickListener(null);
    personalLabelRlView = null;
  }
}
