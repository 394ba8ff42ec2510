/*
 * ButterKnife binding for KDJHomeFragment: the constructor looks up each required view in the
 * inflated layout, casts it into the fragment's fields and wires the avatar and publish views to
 * onViewClicked, and unbind undoes all of it. The two clickable views are kept here so their
 * listeners can be removed later.
 */
package com.tellerel.szywj.kdj_fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.tellerel.szywj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KDJHomeFragment_ViewBinding implements Unbinder {
  private KDJHomeFragment target;

  private View faceCivClickView;

  private View publicTvClickView;

  public KDJHomeFragment_ViewBinding(final KDJHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.faceCiv, "field 'faceCiv' and method 'onViewClicked'");
    target.faceCiv = Utils.castView(view, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
    faceCivClickView = view;
    // The debouncing wrapper drops clicks that arrive before the main thread re-enables clicking,
    // so a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'refresh'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.publicTv, "field 'publicTv' and method 'onViewClicked'");
    target.publicTv = Utils.castView(view, R.id.publicTv, "field 'publicTv'", TextView.class);
    publicTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hRlv = Utils.findRequiredViewAsType(source, R.id.hRlv, "field 'hRlv'", RecyclerView.class);
    target.fl_parent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'fl_parent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    KDJHomeFragment target = this.target;
    // A second unbind throws instead of clearing twice; nulling target first marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceCiv = null;
    target.refresh = null;
    target.publicTv = null;
    target.hRlv = null;
    target.fl_parent = null;

    // Removing the listeners drops the views' hold on the anonymous handlers, which point at the
    // fragment.
    faceCivClickView.setOnClickListener(null);
    faceCivClickView = null;
    publicTvClickView.setOnClickListener(null);
    publicTvClickView = null;
  }
}
