/*
 * Connects a KDJChatRoomFragment to views found under the given root and sends taps on the create
 * button to onViewClicked through a debouncing listener. unbind reverses every step and may run
 * only once.
 */
package com.tellerel.szywj.kdj_fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class KDJChatRoomFragment_ViewBinding implements Unbinder {
  private KDJChatRoomFragment target;

  private View createTvView;

  public KDJChatRoomFragment_ViewBinding(final KDJChatRoomFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.createTv, "field 'createTv' and method 'onViewClicked'");
    target.createTv = Utils.castView(view, R.id.createTv, "field 'createTv'", TextView.class);
    // Kept so unbind can still remove the click listener after the fragment's createTv field has
    // been nulled.
    createTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cRlv = Utils.findRequiredViewAsType(source, R.id.cRlv, "field 'cRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KDJChatRoomFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createTv = null;
    target.cRlv = null;

    createTvView.setOnClickListener(null);
    createTvView = null;
  }
}
