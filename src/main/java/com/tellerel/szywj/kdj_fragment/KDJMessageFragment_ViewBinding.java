/*
 * Assigns the fragment's RecyclerView field from the given root view and clears it in unbind.
 * target is nulled on the first unbind, so a second call throws IllegalStateException.
 */
package com.tellerel.szywj.kdj_fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class KDJMessageFragment_ViewBinding implements Unbinder {
  private KDJMessageFragment target;

  public KDJMessageFragment_ViewBinding(KDJMessageFragment target, View source) {
    this.target = target;

    // Throws if the root view holds no mRlv, or if that view is not a RecyclerView.
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.mRlv, "field 'mRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KDJMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlv = null;
  }
}
