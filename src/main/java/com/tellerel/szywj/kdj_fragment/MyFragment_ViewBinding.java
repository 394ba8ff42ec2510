/*
 * ButterKnife binding for MyFragment: the constructor finds every required view in the fragment
 * layout and casts it into the matching field. It hooks the four clickable views (add label, edit
 * info, settings and VIP center) to the single onViewClicked handler. Those four views are also
 * kept here, so unbind can take their listeners off after nulling the fragment's fields.
 */
package com.tellerel.szywj.kdj_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View addLabelClickView;

  private View editinfoClickView;

  private View settingClickView;

  private View vipCenterClickView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another type, so a layout change shows up at bind
    // time rather than as a later null.
    target.faceBgIv = Utils.findRequiredViewAsType(source, R.id.faceBgIv, "field 'faceBgIv'", ImageView.class);
    target.faceCiv = Utils.findRequiredViewAsType(source, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.sexBgLl = Utils.findRequiredViewAsType(source, R.id.sexBgLl, "field 'sexBgLl'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    // Clickable views are looked up untyped first, so the error text can name both the field and
    // the method, and are then cast to the field type.
    view = Utils.findRequiredView(source, R.id.addLabel, "field 'addLabel' and method 'onViewClicked'");
    target.addLabel = Utils.castView(view, R.id.addLabel, "field 'addLabel'", TextView.class);
    addLabelClickView = view;
    // The debouncing wrapper ignores repeated clicks until the main thread re-enables clicking, so
    // one tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uRlv = Utils.findRequiredViewAsType(source, R.id.uRlv, "field 'uRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.editinfoTv, "field 'editinfoTv' and method 'onViewClicked'");
    target.editinfoTv = Utils.castView(view, R.id.editinfoTv, "field 'editinfoTv'", TextView.class);
    editinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingTv, "field 'settingTv' and method 'onViewClicked'");
    target.settingTv = Utils.castView(view, R.id.settingTv, "field 'settingTv'", TextView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_center, "field 'vip_center' and method 'onViewClicked'");
    target.vip_center = Utils.castView(view, R.id.vip_center, "field 'vip_center'", LinearLayout.class);
    vipCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vip_time = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vip_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the view tree be collected while the fragment object lives on.
    target.faceBgIv = null;
    target.faceCiv = null;
    target.nickTv = null;
    target.sexTv = null;
    target.ageTv = null;
    target.sexBgLl = null;
    target.cityTv = null;
    target.signTv = null;
    target.addLabel = null;
    target.uRlv = null;
    target.editinfoTv = null;
    target.settingTv = null;
    target.vip_center = null;
    target.vip_time = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous handlers that point at the fragment.
    addLabelClickView.setOnClickListener(null);
    addLabelClickView = null;
    editinfoClickView.setOnClickListener(null);
    editinfoClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    vipCenterClickView.setOnClickListener(null);
    vipCenterClickView = null;
  }
}
