/*
 * Connects KDJLoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each id under the source view, stores the typed views on the target, and
 * routes clicks on the login button and both document buttons to onViewClicked; unbind reverses
 * this. The target's fields are usable only between construction and unbind.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class KDJLoginActivity_ViewBinding implements Unbinder {
  private KDJLoginActivity target;

  private View loginBtnView;
  private View userAgreementView;
  private View privacyPolicyView;

  public KDJLoginActivity_ViewBinding(KDJLoginActivity target) {
    // Searches from the window's decor view, so the layout must already be set. KDJLoginActivity
    // binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public KDJLoginActivity_ViewBinding(final KDJLoginActivity target, View source) {
    this.target = target;

    target.loginContentTv = Utils.findRequiredViewAsType(source, R.id.loginContentTv, "field 'loginContentTv'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent. The string names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.userAgreement, "field 'userAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'onViewClicked'");
    target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseTv = Utils.findRequiredViewAsType(source, R.id.chooseTv, "field 'chooseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    KDJLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginContentTv = null;
    target.loginBtn = null;
    target.userAgreement = null;
    target.privacyPolicy = null;
    target.chooseTv = null;

    // Listeners are detached as well as the fields nulled, so the views no longer hold the click
    // handlers that call back into the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
