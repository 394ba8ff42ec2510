/*
 * Connects MainActivity's single mEasyBar field to its view in the window, and clears that field
 * in unbind, which may run only once.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // No click handler is attached here, so unbind only has to clear this field.
    target.mEasyBar = Utils.findRequiredViewAsType(source, R.id.mEasyBar, "field 'mEasyBar'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEasyBar = null;
  }
}
