/*
 * Connects the circle detail screen's views to KDJCircleDetailActivity. It stores the comment
 * list, input box, bar and refresh layout in the activity's fields and sends clicks on the back,
 * more and send views to onViewClicked. The clickable views are also kept here so unbind can
 * detach their listeners after nulling the activity's fields, and unbind may be called only once.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.tellerel.szywj.R;

public class KDJCircleDetailActivity_ViewBinding implements Unbinder {
  private KDJCircleDetailActivity target;

  private View backTvView;

  private View moreTvView;

  private View sendTvView;

  @UiThread
  public KDJCircleDetailActivity_ViewBinding(KDJCircleDetailActivity target) {
    // The window's decor view serves as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KDJCircleDetailActivity_ViewBinding(final KDJCircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes findRequiredView throw with this description instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cRlv = Utils.findRequiredViewAsType(source, R.id.cRlv, "field 'cRlv'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.commentEt, "field 'commentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatLl = Utils.findRequiredViewAsType(source, R.id.chatLl, "field 'chatLl'", LinearLayout.class);
    // The activity field refresh maps to the id cd_refresh, not to an id of the same name.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.cd_refresh, "field 'refresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KDJCircleDetailActivity target = this.target;
    // Calling unbind twice throws, because target is cleared before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.moreTv = null;
    target.cRlv = null;
    target.commentEt = null;
    target.sendTv = null;
    target.chatLl = null;
    target.refresh = null;

    // Listeners are removed through the views saved here, because the activity's fields were
    // already nulled.
    backTvView.setOnClickListener(null);
    backTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
