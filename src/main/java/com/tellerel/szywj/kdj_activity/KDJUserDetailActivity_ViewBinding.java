/*
 * Connects KDJUserDetailActivity's annotated fields and its click method to the views in its
 * layout. The one-argument constructor searches the window's decor view, so it only works after
 * the content view is set. Each field is looked up by id and cast to its declared type; the four
 * clickable views are also kept here, so that unbind can detach their listeners later. unbind
 * clears every field and listener and can run only once.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KDJUserDetailActivity_ViewBinding implements Unbinder {
  private KDJUserDetailActivity target;

  private View backTvView;
  private View moreTvView;
  private View chatTvView;
  private View addplView;

  public KDJUserDetailActivity_ViewBinding(KDJUserDetailActivity target) {
    // The decor view is the root of the whole window, so all views from setContentView are found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public KDJUserDetailActivity_ViewBinding(final KDJUserDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has another type, rather than leaving the field null.
    target.faceBgIv = Utils.findRequiredViewAsType(source, R.id.faceBgIv, "field 'faceBgIv'", ImageView.class);
    // Clickable views are looked up and cast in two steps, because the same view is also kept in a
    // field here so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener drops a second click that comes in before the first one has been
    // handled, then passes each accepted click to onViewClicked with the clicked view.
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
    target.faceCiv = Utils.findRequiredViewAsType(source, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.sexBgLl = Utils.findRequiredViewAsType(source, R.id.sexBgLl, "field 'sexBgLl'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.uRlv = Utils.findRequiredViewAsType(source, R.id.uRlv, "field 'uRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chatTv, "field 'chatTv' and method 'onViewClicked'");
    target.chatTv = Utils.castView(view, R.id.chatTv, "field 'chatTv'", TextView.class);
    chatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatRl = Utils.findRequiredViewAsType(source, R.id.chatRl, "field 'chatRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addpl, "field 'addpl' and method 'onViewClicked'");
    target.addpl = Utils.castView(view, R.id.addpl, "field 'addpl'", TextView.class);
    addplView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KDJUserDetailActivity target = this.target;
    // Calling unbind a second time finds target already null and throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves no references from the activity to views of a layout that is
    // being torn down.
    target.faceBgIv = null;
    target.backTv = null;
    target.moreTv = null;
    target.faceCiv = null;
    target.nickTv = null;
    target.sexTv = null;
    target.ageTv = null;
    target.sexBgLl = null;
    target.cityTv = null;
    target.signTv = null;
    target.uRlv = null;
    target.chatTv = null;
    target.chatRl = null;
    target.addpl = null;

    // The listeners are removed because each one refers to the activity; the view fields are then
    // cleared as well.
    backTvView.setOnClickListener(null);
    backTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
    addplView.setOnClickListener(null);
    addplView = null;
  }
}
