/*
 * Connects the chat screen's five views to its fields and routes the back and send controls to
 * onViewClicked. unbind clears fields and listeners, and throws if it is called twice.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View backTvView;

  private View sendTvView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Looks up every id within the activity window's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws here, with the description in the message, so a layout without backTv
    // or sendTv fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.backTv, "method 'onViewClicked'");
    backTvView = view;
    // Clicks that arrive before the previous click's handling has finished are dropped. Each
    // remaining click calls onViewClicked, which tells the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.cRlv = Utils.findRequiredViewAsType(source, R.id.cRlv, "field 'cRlv'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.chatLl = Utils.findRequiredViewAsType(source, R.id.chatLl, "field 'chatLl'", LinearLayout.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendTv, "method 'onViewClicked'");
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A cleared target marks an earlier unbind, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.cRlv = null;
    target.emptyTv = null;
    target.chatLl = null;
    target.contentEt = null;

    // Detaching the listeners removes the path from each control back to the activity through
    // target.
    backTvView.setOnClickListener(null);
    backTvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
