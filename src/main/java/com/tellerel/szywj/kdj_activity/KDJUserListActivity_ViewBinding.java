/*
 * Connects KDJUserListActivity's back button, title and list to views looked up under the window's
 * decor view. Only the back button gets a listener, which is kept so unbind can remove it before
 * clearing all three fields.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class KDJUserListActivity_ViewBinding implements Unbinder {
  private KDJUserListActivity target;

  private View backTvView;

  public KDJUserListActivity_ViewBinding(KDJUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KDJUserListActivity_ViewBinding(final KDJUserListActivity target, View source) {
    this.target = target;

    View view;
    // backTv is found, cast and given a debouncing listener that passes the click on to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.uRlv = Utils.findRequiredViewAsType(source, R.id.uRlv, "field 'uRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KDJUserListActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.uRlv = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
