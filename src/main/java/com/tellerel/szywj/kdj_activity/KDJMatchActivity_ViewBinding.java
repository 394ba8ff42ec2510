/*
 * Binds KDJMatchActivity's eight view fields to the layout and wires back, rematch and chat clicks
 * to its onViewClicked. Each required lookup throws an exception naming the field if the id is
 * missing or has the wrong type. unbind clears the fields and the three listeners, and it may be
 * called only once.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_view.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

public class KDJMatchActivity_ViewBinding implements Unbinder {
  private KDJMatchActivity target;

  private View backTvView;
  private View rematchTvView;
  private View chatTvView;

  public KDJMatchActivity_ViewBinding(KDJMatchActivity target) {
    // Searches from the decor view, so binding must happen after setContentView, as in the
    // activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public KDJMatchActivity_ViewBinding(final KDJMatchActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are also kept in fields of this class, so unbind can still remove their
    // listeners after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // Views without click handlers are only looked up and cast into the target's fields.
    target.faceIv = Utils.findRequiredViewAsType(source, R.id.faceIv, "field 'faceIv'", ImageView.class);
    target.faceCv = Utils.findRequiredViewAsType(source, R.id.faceCv, "field 'faceCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.rematchTv, "field 'rematchTv' and method 'onViewClicked'");
    target.rematchTv = Utils.castView(view, R.id.rematchTv, "field 'rematchTv'", TextView.class);
    rematchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatTv, "field 'chatTv' and method 'onViewClicked'");
    target.chatTv = Utils.castView(view, R.id.chatTv, "field 'chatTv'", TextView.class);
    chatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waveV = Utils.findRequiredViewAsType(source, R.id.waveV, "field 'waveV'", WaveView.class);
    target.faceCiv = Utils.findRequiredViewAsType(source, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    KDJMatchActivity target = this.target;
    // Because target is nulled here, a repeat unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.faceIv = null;
    target.faceCv = null;
    target.rematchTv = null;
    target.chatTv = null;
    target.waveV = null;
    target.faceCiv = null;

    // Removing each listener drops the reference from the view back to the activity's handler.
    backTvView.setOnClickListener(null);
    backTvView = null;
    rematchTvView.setOnClickListener(null);
    rematchTvView = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
  }
}
