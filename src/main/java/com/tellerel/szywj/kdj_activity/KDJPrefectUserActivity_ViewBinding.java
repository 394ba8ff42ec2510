/*
 * Connects the views of the KDJPrefectUserActivity layout to its fields and sends taps on seven of
 * them to its single onViewClicked handler, which branches on the view id. The constructor finds
 * each required view and casts it to the field's type. For clickable views it also keeps a
 * reference and attaches a debouncing listener. unbind may run once: it clears the activity's
 * fields, then detaches and forgets each stored listener.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KDJPrefectUserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a second call.
   */
  private KDJPrefectUserActivity target;

  /**
   * Separate references to the clickable views, kept so unbind can still reach them after clearing
   * the activity's fields.
   */
  private View backTvClickView;
  private View sexTvClickView;
  private View ageTvClickView;
  private View cityTvClickView;
  private View confirmClickView;
  private View faceCivClickView;
  private View sxTvClickView;

  public KDJPrefectUserActivity_ViewBinding(KDJPrefectUserActivity target) {
    // The decor view covers the whole window, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public KDJPrefectUserActivity_ViewBinding(final KDJPrefectUserActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent from the layout, naming both the field and
    // the handler.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvClickView = view;
    // Debouncing suppresses repeated taps in quick succession, so a rapid double tap is less
    // likely to reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv, nickEt and signEt take no clicks, so they are found and cast in one step without
    // keeping a view reference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.nickEt = Utils.findRequiredViewAsType(source, R.id.nickEt, "field 'nickEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sexTv, "field 'sexTv' and method 'onViewClicked'");
    target.sexTv = Utils.castView(view, R.id.sexTv, "field 'sexTv'", TextView.class);
    sexTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ageTv, "field 'ageTv' and method 'onViewClicked'");
    target.ageTv = Utils.castView(view, R.id.ageTv, "field 'ageTv'", TextView.class);
    ageTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityTv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.cityTv, "field 'cityTv'", TextView.class);
    cityTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signEt = Utils.findRequiredViewAsType(source, R.id.signEt, "field 'signEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faceCiv, "field 'faceCiv' and method 'onViewClicked'");
    // The cast checks the view against CircleImageView, the field's declared type, rather than a
    // plain View.
    target.faceCiv = Utils.castView(view, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
    faceCivClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sxTv, "field 'sxTv' and method 'onViewClicked'");
    target.sxTv = Utils.castView(view, R.id.sxTv, "field 'sxTv'", TextView.class);
    sxTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KDJPrefectUserActivity target = this.target;
    // A second call would find the click-view fields already null, so it fails here first.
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

    // Removing each listener drops the anonymous class's captured reference to the activity.
    backTvClickView.setOnClickListener(null);
    backTvClickView = null;
    sexTvClickView.setOnClickListener(null);
    sexTvClickView = null;
    ageTvClickView.setOnClickListener(null);
    ageTvClickView = null;
    cityTvClickView.setOnClickListener(null);
    cityTvClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    faceCivClickView.setOnClickListener(null);
    faceCivClickView = null;
    sxTvClickView.setOnClickListener(null);
    sxTvClickView = null;
  }
}
