/*
 * Connects BB_VideoFragment's banner frame, video grid and refresh layout to views in the given
 * source by id, and fails at once if any is absent or of another type. unbind clears all three
 * fields and the stored target. Calling it a second time throws IllegalStateException.
 */
package com.tellerel.szywj.kdj_fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.tellerel.szywj.R;

public class BB_VideoFragment_ViewBinding implements Unbinder {
  private BB_VideoFragment target;

  public BB_VideoFragment_ViewBinding(BB_VideoFragment target, View source) {
    this.target = target;

    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.videoRCV = Utils.findRequiredViewAsType(source, R.id.videoRCV, "field 'videoRCV'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.fv_refresh, "field 'refresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    BB_VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBanner = null;
    target.videoRCV = null;
    target.refresh = null;
  }
}
