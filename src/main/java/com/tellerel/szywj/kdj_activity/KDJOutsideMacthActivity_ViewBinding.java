/*
 * Connects the views of a KDJOutsideMacthActivity layout to that activity's fields and routes taps
 * on five of them to its onViewClicked method. The constructor finds each view by id under the
 * source view and casts it to the field's type. For clickable views it also keeps the view in a
 * field of its own and attaches a debouncing listener. unbind undoes that work once: it clears the
 * activity's fields and detaches each stored listener, and a second call throws.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class KDJOutsideMacthActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind sets it to null and uses that to detect a
   * repeated call.
   */
  private KDJOutsideMacthActivity target;

  /**
   * These five keep each clicked view so unbind can still remove its listener after the activity's
   * own field has been cleared.
   */
  private View backTvClickView;
  private View huodongClickView;
  private View boyClickView;
  private View girlClickView;
  private View matchTvClickView;

  public KDJOutsideMacthActivity_ViewBinding(KDJOutsideMacthActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public KDJOutsideMacthActivity_ViewBinding(final KDJOutsideMacthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvClickView = view;
    // The debouncing listener suppresses repeated taps in quick succession; every clickable view
    // shares onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, with no separate view
    // reference kept.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
    target.aTv = Utils.findRequiredViewAsType(source, R.id.aTv, "field 'aTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huodong, "field 'huodong' and method 'onViewClicked'");
    target.huodong = Utils.castView(view, R.id.huodong, "field 'huodong'", RelativeLayout.class);
    huodongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numEt = Utils.findRequiredViewAsType(source, R.id.numEt, "field 'numEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.boy, "field 'boy' and method 'onViewClicked'");
    target.boy = Utils.castView(view, R.id.boy, "field 'boy'", TextView.class);
    boyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.girl, "field 'girl' and method 'onViewClicked'");
    target.girl = Utils.castView(view, R.id.girl, "field 'girl'", TextView.class);
    girlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.matchTv, "field 'matchTv' and method 'onViewClicked'");
    target.matchTv = Utils.castView(view, R.id.matchTv, "field 'matchTv'", TextView.class);
    matchTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KDJOutsideMacthActivity target = this.target;
    // Rejects a second unbind here, before the click-view fields below, already null by then, are
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.imgIv = null;
    target.aTv = null;
    target.huodong = null;
    target.numEt = null;
    target.boy = null;
    target.girl = null;
    target.matchTv = null;

    backTvClickView.setOnClickListener(null);
    backTvClickView = null;
    huodongClickView.setOnClickListener(null);
    huodongClickView = null;
    boyClickView.setOnClickListener(null);
    boyClickView = null;
    girlClickView.setOnClickListener(null);
    girlClickView = null;
    matchTvClickView.setOnClickListener(null);
    matchTvClickView = null;
  }
}
