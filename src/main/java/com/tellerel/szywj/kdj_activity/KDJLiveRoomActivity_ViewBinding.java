/*
 * Connects KDJLiveRoomActivity's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each required id and casts it into the matching activity field.
 * For the twelve clickable ids it also installs a listener that forwards to onViewClicked and
 * keeps the view in a field here. unbind reverses this by nulling the activity's fields and
 * removing those listeners, and it may run only once.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KDJLiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private KDJLiveRoomActivity target;

  /**
   * This and the following View fields hold each clickable view, so unbind can still detach its
   * listener after the activity's own fields are nulled.
   */
  private View faceCivView;

  private View followTvView;

  private View quitTvView;

  private View c1View;

  private View c2View;

  private View c3View;

  private View c4View;

  private View c5View;

  private View c6View;

  private View c7View;

  private View c8View;

  private View sendTvView;

  public KDJLiveRoomActivity_ViewBinding(KDJLiveRoomActivity target) {
    // Binds against the window's decor view, so every id must be present in the content set by
    // setContentView; in the activity, setContentView runs before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public KDJLiveRoomActivity_ViewBinding(final KDJLiveRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message;
    // castView throws if the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.faceCiv, "field 'faceCiv' and method 'onViewClicked'");
    target.faceCiv = Utils.castView(view, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
    faceCivView = view;
    // The debouncing listener suppresses rapid repeat clicks and then passes the clicked view to
    // onViewClicked, which identifies the source by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in one call and are not kept here, since
    // unbind has no listener to remove from them.
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.followTv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.followTv, "field 'followTv'", TextView.class);
    followTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quitTv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quitTv, "field 'quitTv'", TextView.class);
    quitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.c1, "field 'c1' and method 'onViewClicked'");
    target.c1 = Utils.castView(view, R.id.c1, "field 'c1'", CircleImageView.class);
    c1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.n1 = Utils.findRequiredViewAsType(source, R.id.n1, "field 'n1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c2, "field 'c2' and method 'onViewClicked'");
    target.c2 = Utils.castView(view, R.id.c2, "field 'c2'", CircleImageView.class);
    c2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.n2 = Utils.findRequiredViewAsType(source, R.id.n2, "field 'n2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c3, "field 'c3' and method 'onViewClicked'");
    target.c3 = Utils.castView(view, R.id.c3, "field 'c3'", CircleImageView.class);
    c3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.n3 = Utils.findRequiredViewAsType(source, R.id.n3, "field 'n3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c4, "field 'c4' and method 'onViewClicked'");
    target.c4 = Utils.castView(view, R.id.c4, "field 'c4'", CircleImageView.class);
    c4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.n4 = Utils.findRequiredViewAsType(source, R.id.n4, "field 'n4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c5, "field 'c5' and method 'onViewClicked'");
    target.c5 = Utils.castView(view, R.id.c5, "field 'c5'", CircleImageView.class);
    c5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.n5 = Utils.findRequiredViewAsType(source, R.id.n5, "field 'n5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c6, "field 'c6' and method 'onViewClicked'");
    target.c6 = Utils.castView(view, R.id.c6, "field 'c6'", CircleImageView.class);
    c6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.n6 = Utils.findRequiredViewAsType(source, R.id.n6, "field 'n6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c7, "field 'c7' and method 'onViewClicked'");
    target.c7 = Utils.castView(view, R.id.c7, "field 'c7'", CircleImageView.class);
    c7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.n7 = Utils.findRequiredViewAsType(source, R.id.n7, "field 'n7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c8, "field 'c8' and method 'onViewClicked'");
    target.c8 = Utils.castView(view, R.id.c8, "field 'c8'", CircleImageView.class);
    c8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.n8 = Utils.findRequiredViewAsType(source, R.id.n8, "field 'n8'", TextView.class);
    // The chat list and input box are required as well; if either is missing, binding throws
    // before initView sets up the list.
    target.lRlv = Utils.findRequiredViewAsType(source, R.id.lRlv, "field 'lRlv'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    // The send button is bound last, and its listener reaches the same onViewClicked switch as the
    // seats and header views.
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KDJLiveRoomActivity target = this.target;
    // A second call finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later use of them from
    // the activity would throw a NullPointerException.
    target.faceCiv = null;
    target.nickTv = null;
    target.followTv = null;
    target.quitTv = null;
    target.c1 = null;
    target.n1 = null;
    target.c2 = null;
    target.n2 = null;
    target.c3 = null;
    target.n3 = null;
    target.c4 = null;
    target.n4 = null;
    target.c5 = null;
    target.n5 = null;
    target.c6 = null;
    target.n6 = null;
    target.c7 = null;
    target.n7 = null;
    target.c8 = null;
    target.n8 = null;
    target.lRlv = null;
    target.contentEt = null;
    target.sendTv = null;

    // Listeners are removed from the kept views because each anonymous listener captures target
    // and would otherwise keep referencing the activity.
    faceCivView.setOnClickListener(null);
    faceCivView = null;
    followTvView.setOnClickListener(null);
    followTvView = null;
    quitTvView.setOnClickListener(null);
    quitTvView = null;
    c1View.setOnClickListener(null);
    c1View = null;
    c2View.setOnClickListener(null);
    c2View = null;
    c3View.setOnClickListener(null);
    c3View = null;
    c4View.setOnClickListener(null);
    c4View = null;
    c5View.setOnClickListener(null);
    c5View = null;
    c6View.setOnClickListener(null);
    c6View = null;
    c7View.setOnClickListener(null);
    c7View = null;
    c8View.setOnClickListener(null);
    c8View = null;
    // The send button is detached last; after this, all twelve kept views are null.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
