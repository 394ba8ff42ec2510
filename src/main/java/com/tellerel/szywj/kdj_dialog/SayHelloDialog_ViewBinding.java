/*
 * Connects SayHelloDialog's two text fields to views by id and disconnects them again. The
 * one-argument constructor searches the dialog itself, and lookup fails at once if either view is
 * missing or of the wrong type. unbind clears the fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.tellerel.szywj.kdj_dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class SayHelloDialog_ViewBinding implements Unbinder {
  private SayHelloDialog target;

  public SayHelloDialog_ViewBinding(SayHelloDialog target) {
    this(target, target);
  }

  public SayHelloDialog_ViewBinding(SayHelloDialog target, View source) {
    this.target = target;

    target.dismissTv = Utils.findRequiredViewAsType(source, R.id.dismissTv, "field 'dismissTv'", TextView.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.sendTv, "field 'sendTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SayHelloDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismissTv = null;
    target.sendTv = null;
  }
}
