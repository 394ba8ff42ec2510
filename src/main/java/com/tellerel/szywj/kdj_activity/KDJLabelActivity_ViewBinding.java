/*
 * Connects KDJLabelActivity's views to its fields. backTv and confirmTv are found, cast, assigned
 * and given debouncing click listeners that forward to onViewClicked, and lRlv is bound as a
 * RecyclerView. The one-argument constructor searches from the activity's decor view. The two
 * clickable views are kept so unbind can remove their listeners before it nulls every bound field,
 * and unbind may run only once.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class KDJLabelActivity_ViewBinding implements Unbinder {
  private KDJLabelActivity target;

  private View backTvView;

  private View confirmTvView;

  public KDJLabelActivity_ViewBinding(KDJLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KDJLabelActivity_ViewBinding(final KDJLabelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set on the list here; its item clicks go through the adapter listener set in
    // KDJLabelActivity.
    target.lRlv = Utils.findRequiredViewAsType(source, R.id.lRlv, "field 'lRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KDJLabelActivity target = this.target;
    // A repeat unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.lRlv = null;
    target.confirmTv = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    backTvView.setOnClickListener(null);
    backTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
